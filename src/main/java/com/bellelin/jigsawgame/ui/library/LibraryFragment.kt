/*
 * Shows the puzzle library screen: a banner carousel above a paged grid of puzzles and
 * collections, both first filled from the local PuzzleDatabase and then refreshed through the
 * activity-scoped MainViewModel. initView fills the banner from cached rows and wires the grid,
 * initData starts the network requests and subscribes to LiveEventBus updates, and initViewModel's
 * observers apply results, rewrite the banner cache and close the refresh layout. Banner taps
 * store the tapped slot in mBannerPosition and ask the view model for a puzzle or collection; the
 * matching observer then opens the game or collection screen with that slot. Progress updates sent
 * from other screens patch adapter rows in place and are saved to the database.
 */
package com.bellelin.jigsawgame.ui.library

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.BannerBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.logi
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.adapter.ImageAdapter
import com.bellelin.jigsawgame.adapter.OldJigsawGridAdapter
import com.bellelin.jigsawgame.jumpToGameActivity
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.ui.categories.PuzzleListActivity
import com.bellelin.jigsawgame.ui.collection.CollectionJigsawActivity
import com.bellelin.jigsawgame.ui.main.MainActivity
import com.bellelin.jigsawgame.ui.main.MainViewModel
import com.bellelin.jigsawgame.utils.showUnlockDialog
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import binding.LibraryFragmentBinding

class LibraryFragment : BaseVmDbFragment<BaseViewModel, LibraryFragmentBinding>() {


    override fun initView() {
        val binding = mBinding
        imageAdapter = ImageAdapter(list)
        // The adapter is built on the shared list field, so later in-place changes to list plus
        // setDatas are what refresh the carousel.
        binding.banner.addBannerLifecycleObserver(this).setAdapter(imageAdapter)
            .setIndicator(CircleIndicator(mActivity))
        binding.banner.setOnBannerListener(object : OnBannerListener<BannerBean> {
            override fun OnBannerClick(data: BannerBean?, position: Int) {
                // The event key is 1-based: the first banner is checked as "B1;" and sent as
                // L_banner1_click. The event is only sent when SPUtils.hasRepeatParams returns
                // false for that key.
                if (!SPUtils.hasRepeatParams("bannerClickId", "B${position + 1};")) {
                    this.sendFirebaseEvent("L_banner${position + 1}_click")
                }
                data?.let {
                    // Kept in a field because the jump does not happen here for types 0, 2 and 3;
                    // the bannerJigsawResult and bannerCollectionBean observers read it later and
                    // pass it on to the next screen.
                    mBannerPosition = position + 1
                    // Types 0 and 3 both go through getJigsawById, with jigsawId and 0 or with the
                    // banner's own id and 2. Type 1 opens the category list at once. Type 2 waits
                    // for getCollectionById. Any other rType does nothing.
                    when (it.rType) {
                        //  0 普通拼图
                        0 -> {
                            mainVM.getJigsawById(it.jigsawId, 0)
                        }
                        //  1 分类
                        1 -> {
                            startActivity(
                                Intent(
                                    mActivity,
                                    PuzzleListActivity::class.java
                                ).putExtra("bannerPosition", mBannerPosition)
                                    .putExtra("jumpType", "banner")
                                    .putExtra(
                                        "categoryBean", PuzzleCategoryBean(
                                            it.classificationId,
                                            it.title,
                                            it.cover
                                        )
                                    )
                            )
                        }
                        //  2 拼图集合
                        2 -> {
                            mBannerPosition = position + 1
                            mainVM.getCollectionById(it.collectionId)
                        }
                        //  3 单个拼图
                        3 -> {
                            mainVM.getJigsawById(it.id, 2)
                        }
                    }
                }
            }
        })
        // Cached banners are shown at once, so the carousel is not empty while the network request
        // from initData is pending.
        list.addAll(puzzleDB.puzzleDao().getRecommendBanner())
        binding.banner.setDatas(list)
        initPuzzlesRv(binding)
    }

    override fun initData() {
        mainVM.getBanner()
        // The second argument is true here and on pull-to-refresh, and false from the adapter's
        // preload callback.
        mainVM.getJigsawList(mFirstLoad, true)
        LiveEventBus.get<PuzzleBean>("library").observe(this) {
            it?.let { _data ->
                val index = mAdapter.list!!.indexOfFirst { it.id == _data.id }
                if (index != -1) {
                    mAdapter.list!![index].isUnlock = _data.isUnlock
                    mAdapter.list!![index].progress = _data.progress
                    mAdapter.list!![index].difficulty = _data.difficulty
                    // Completion is sticky: a row already completed stays completed, and progress
                    // of exactly 100 marks it completed even if the incoming bean does not.
                    mAdapter.list!![index].isCompleted =
                        mAdapter.list!![index].isCompleted || _data.progress == 100
                    // The "progress" payload is passed to the adapter with the change, so it can
                    // rebind only part of the row.
                    mAdapter.notifyItemChanged(index, "progress")
                }
                Thread()
                puzzleDB.puzzleDao().insertJigsawBean(_data)
            }
        }
        LiveEventBus.get<PuzzleCollectionsBean>("collections").observe(this) {
            it?.let { _data ->
                val index = mAdapter.mCollectionList.indexOfFirst { it.id == _data.id }
                if (index != -1) {
                    mAdapter.mCollectionList[index].isUnlock = _data.isUnlock
                    mAdapter.mCollectionList[index].completedNum = _data.completedNum
                    mAdapter.mCollectionList[index].count = _data.count
                    mAdapter.mCollectionList[index].completedIds = _data.completedIds
                    // Collection rows are addressed as 19 * index + 18, so index 0 maps to 18, 1
                    // to 37 and 2 to 56; the notify is skipped when that position lies past the
                    // last row.
                    val position = index * 18 + 18 + index
                    if (position < mAdapter.itemCount)
                        mAdapter.notifyItemChanged(position, "progress")
                }
                puzzleDB.puzzleDao().insertCollectionJigsawBean(_data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Wires grid paging, item clicks, the cached collection rows and pull-to-refresh. It must run
     * after mAdapter can be created, because the lazy adapter needs mActivity.
     */
    private fun initPuzzlesRv(binding: LibraryFragmentBinding) {
        // Paging is driven by the adapter's preload hook, not by the refresh layout's load-more,
        // which is turned off below.
        mAdapter.onPreload = {
            mainVM.getJigsawList(mFirstLoad, false)
        }
        mAdapter.setOnItemClickListener(object : OldJigsawGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: PuzzleBean) {
                loge("onclick" + SPUtils.getIntParams("coinNum"), "GameActivity->")
                // As with banners, the analytics event fires once per puzzle id, keyed "P<id>;".
                if (!SPUtils.hasRepeatParams("noRepeatPid", "P${data.id};"))
                    this.sendFirebaseEvent("L_pic_click")
                // Locked puzzles with openType 1 always get the unlock dialog. Other locked
                // puzzles get it only when credit > 0; with credit 0 they open directly, the same
                // as unlocked ones. The mDialog check keeps a second dialog from stacking on one
                // that is still showing.
                if (!data.isUnlock) {
                    when (data.openType) {
                        1 -> {
                            if ((mDialog == null || !mDialog!!.isShowing)) {
                                mDialog = mActivity.showUnlockDialog(
                                    SPUtils.getIntParams("coinNum"),
                                    data.credit,
                                    data,
                                    mActivity as MainActivity
                                )
                            }
                        }
                        else -> {
                            if (data.credit > 0) {
                                if ((mDialog == null || !mDialog!!.isShowing)) {
                                    mDialog = mActivity.showUnlockDialog(
                                        SPUtils.getIntParams("coinNum"),
                                        data.credit,
                                        data,
                                        mActivity as MainActivity
                                    )
                                }
                            } else
                                jumpToGameActivity(mActivity, "library", data, 0)
                        }
                    }
                } else
                    jumpToGameActivity(mActivity, "library", data, 0)
            }

            // Collections open without any unlock check; the whole bean is passed as the
            // "collectionBean" extra.
            override fun onItemClick(position: Int, data: PuzzleCollectionsBean) {
                if (!SPUtils.hasRepeatParams("noRepeatLCid", "C${data.id};"))
                    this.sendFirebaseEvent("L_collection_click")
                startActivity(
                    Intent(
                        mActivity,
                        CollectionJigsawActivity::class.java
                    ).putExtra(
                        "jumpType",
                        "library"
                    ).putExtra("collectionBean", data)
                )
            }
        })
        // Collection rows come only from the database here, read with getCollectionList(0, 100).
        // The cast requires the DAO to return an ArrayList, or it throws ClassCastException.
        mAdapter.setCollectionList(puzzleDB.puzzleDao().getCollectionList(0, 100) as ArrayList<PuzzleCollectionsBean>)
        binding.recyclerView.adapter = mAdapter
        // With no item animator, the notifyItemChanged calls above rebind rows without the default
        // change animation.
        binding.recyclerView.itemAnimator = null

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
            }

            // Offline, the spinner closes after 500 ms and nothing is requested. Online, it stays
            // open until the dbPuzzleResult observer sees a result.
            override fun onRefresh(layout: RefreshLayout) {
                logi((mAdapter.list?.size ?: -1).toString(), TAG)
                if (isNetworkConnected()) {
                    mainVM.getBanner()
                    mainVM.getJigsawList(mFirstLoad, true)
                } else {
                    binding.refreshLayout.finishRefresh(500)
                    showShortToast("Please check if your network is available")
                }
            }
        })
    }

    override fun initViewModel() {
        mainVM.dbPuzzleResult.observe(viewLifecycleOwner) {
            // After the first result, every later getJigsawList call passes false as its first
            // argument.
            mFirstLoad = false
            it?.let { data ->
                if (it.isRefresh) mBinding.refreshLayout.finishRefresh()
                else if (it.isLastPage) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                else {
                    mBinding.refreshLayout.setNoMoreData(false)
                    mBinding.refreshLayout.finishLoadMore()
                }
                if (data.isSuccess) {
                    mAdapter.preloadList(data)
                } else showShortToast(data.errMessage)
            }
        }
        mainVM.bannerResult.observe(viewLifecycleOwner) { result ->
            if (list.isNullOrEmpty()) {
                result.forEach {
                    list.add(it)
                }
                mBinding.banner.setDatas(list)
                Thread()
                puzzleDB.puzzleDao().deleteAllBanner()
                puzzleDB.puzzleDao().insertBannerList(list)
                // Each banner's nested object is saved by rType: 2 stores its collection, 1 its
                // category, and every other type its jigsaw. A null nested object is skipped.
                list.forEach {
                    when (it.rType) {
                        2 -> {
                            it.collection?.let { bean ->
                                puzzleDB.puzzleDao().insertIgnoreCollectionJigsawBean(bean)
                            }
                        }
                        1 -> {
                            it.classification?.let { bean ->
                                puzzleDB.puzzleDao().insertPuzzleCategoryBean(bean)
                            }
                        }
                        else -> {
                            it.jigsaw?.let { bean ->
                                puzzleDB.puzzleDao().insertIgnoreJigsawBean(bean)
                            }
                        }
                    }
                }
            } else {
                list.clear()
                Thread()
                puzzleDB.puzzleDao().deleteAllBanner()
                puzzleDB.puzzleDao().insertBannerList(result)

                list.addAll(puzzleDB.puzzleDao().getRecommendBanner())
                mBinding.banner.setDatas(list)
                list.forEach {
                    when (it.rType) {
                        2 -> {
                            it.collection?.let { bean ->
                                puzzleDB.puzzleDao().insertIgnoreCollectionJigsawBean(bean)
                            }
                        }
                        1 -> {
                            it.classification?.let { bean ->
                                puzzleDB.puzzleDao().insertPuzzleCategoryBean(bean)
                            }
                        }
                        else -> {
                            it.jigsaw?.let { bean ->
                                puzzleDB.puzzleDao().insertIgnoreJigsawBean(bean)
                            }
                        }
                    }
                }
            }
        }
        // Handles the puzzle requested by a banner tap. The source is "daily" when jType is
        // non-zero and "library" otherwise, and mBannerPosition goes along as the banner slot.
        mainVM.bannerJigsawResult.observe(viewLifecycleOwner) {
            it?.let { data ->
                if (data.isSuccess) {
                    if (data.data == null) {
                        showShortToast("Puzzle not found")
                    } else {
                        data.data!!.let {
                            if (it.isUnlock)
                                jumpToGameActivity(
                                    mActivity,
                                    if (it.jType != 0) "daily" else "library",
                                    it,
                                    0,
                                    mBannerPosition
                                )
                            else {
                                when (it.openType) {
                                    1 -> {
                                    }
                                    else -> {
                                        // Same rule as a grid tap: credit > 0 shows the unlock
                                        // dialog, and credit 0 opens the game directly.
                                        if (it.credit > 0) {
                                            if (mDialog == null || !mDialog!!.isShowing)
                                                mDialog = mActivity.showUnlockDialog(
                                                    SPUtils.getIntParams("coinNum"),
                                                    it.credit,
                                                    it,
                                                    mActivity as MainActivity
                                                )
                                        } else
                                            jumpToGameActivity(
                                                mActivity,
                                                if (it.jType != 0) "daily" else "library",
                                                it,
                                                0,
                                                mBannerPosition
                                            )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showShortToast(data.errMessage)
                }
            }
        }

        // A success without data shows "Puzzle not found" instead of opening the collection.
        mainVM.bannerCollectionBean.observe(viewLifecycleOwner) {
            it?.let { data ->
                if (data.isSuccess)
                    data.data?.let {
                        startActivity(
                            Intent(
                                mActivity,
                                CollectionJigsawActivity::class.java
                            ).putExtra(
                                "jumpType",
                                "banner"
                            ).putExtra("bannerPosition", mBannerPosition)
                                .putExtra("collectionBean", it)
                        )
                    } ?: showShortToast("Puzzle not found")
                else {
                    showShortToast(data.errMessage)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.library_fragment
    }

    /**
     * Scoped to the activity, so these LiveData results and requests are shared with the host
     * MainActivity.
     */
    private val mainVM by activityViewModels<MainViewModel>()
    private var mBannerPosition = 0
    /**
     * Lazy because mActivity is only usable once the fragment is attached.
     */
    private val puzzleDB by lazy { PuzzleDatabase.getDatabase(mActivity) }
    private val mAdapter by lazy { OldJigsawGridAdapter(mActivity, "library") }
    lateinit var imageAdapter: ImageAdapter
    /**
     * Backing list for both imageAdapter and the carousel. It is cleared and refilled in place,
     * never replaced.
     */
    private val list: ArrayList<BannerBean> = ArrayList()
    private val mCollectionList: ArrayList<PuzzleCollectionsBean> = ArrayList()
    /**
     * True only until the first dbPuzzleResult arrives. It is passed as the first argument to
     * every getJigsawList call.
     */
    private var mFirstLoad = true
    /**
     * The one unlock dialog this fragment may show; it is reused as a guard by both the grid and
     * banner paths.
     */
    private var mDialog: AlertDialog? = null
    override fun onNoRepeatClick(v: View) {
    }
}
