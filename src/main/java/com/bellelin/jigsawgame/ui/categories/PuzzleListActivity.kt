/*
 * Shows the puzzles of one category, taken from the "categoryBean" intent extra, and loads them
 * page by page through JigsawViewModel. Results come back on dbPuzzleResult, which ends the
 * refresh or load-more state and passes each successful page to the adapter. Tapping a locked
 * puzzle opens an unlock dialog that calls back into onClickConfirm or onClickDismiss.
 * unlockJigsaw may charge coins from the SPUtils "coinNum" value, then marks the bean unlocked,
 * posts it on the "library" event bus, saves it to the database and opens the game. The observer
 * in initData listens on that same "library" channel and patches the matching row.
 */
package com.bellelin.jigsawgame.ui.categories

import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.RefreshListHeaderBaseBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.adapter.CategoryJigsawAdapter
import com.bellelin.jigsawgame.jumpToGameActivity
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.utils.OnUnlockJigsawListener
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import com.bellelin.jigsawgame.utils.showUnlockDialog

/**
 * 列表页面
 */
class PuzzleListActivity : BaseVmDbActivity<JigsawViewModel, RefreshListHeaderBaseBinding>(),
    OnUnlockJigsawListener {
    /**
     * The adapter calls onPreload to ask for the next page, and preloadList hands each loaded page
     * back to it.
     */
    private val mAdapter by lazy { CategoryJigsawAdapter(mActivity, 20) }
    private val puzzleDB by lazy { PuzzleDatabase.getDatabase(mActivity) }
    /**
     * Holds the "jumpType" extra, or empty when it is absent; "banner" picks the banner view event
     * instead of the category one.
     */
    private var mClickType = ""
    /**
     * Stays true until the first result arrives, whether it succeeded or failed, and is passed to
     * every list request.
     */
    private var mFirstLoad = true
    /**
     * Kept so that a second tap cannot open another unlock dialog while one is still showing.
     */
    private var mDialog: AlertDialog? = null
    /**
     * Runs on the main looper for the delayed analytics posts; onDestroy clears it so pending
     * posts never run after that.
     */
    private var handler: Handler? = null
    /**
     * Must come from the intent extra; without it the read of title in initView throws.
     */
    lateinit var mCategoryBean: PuzzleCategoryBean
    override fun getLayoutId(): Int = R.layout.puzzle_list_activity

    override fun initView() {
        handler = Handler(mainLooper)
        intent.getSerializableExtra("categoryBean")?.let {
            mCategoryBean = it as PuzzleCategoryBean
        }
        mClickType = intent.getStringExtra("jumpType") ?: ""
        mBinding.apply {
            icon.setOnClickListener {
                SoundPoolUtil.play(0)
                finish()
            }
            subtitleText.text = mCategoryBean.title

            // Category id 703 is requested as 0, here and in the other two calls. The last
            // argument is false for preload and true for pull-to-refresh and the first load.
            mAdapter.onPreload = {
                mViewModel.getCategoryJigsawList(
                    if (mCategoryBean.id == 703) 0 else mCategoryBean.id,
                    mFirstLoad,
                    false
                )
            }
            mAdapter.setOnItemClickListener(object : CategoryJigsawAdapter.OnItemClickListener {
                override fun onItemClick(i: Int, data: PuzzleBean) {
                    // Unlocked puzzles open directly. openType 1 always shows the dialog; any
                    // other openType shows it only when credit > 0, so openType 0 with credit 0
                    // opens the game for free.
                    if (data.isUnlock) {
                        jumpToGameActivity(
                            this@PuzzleListActivity,
                            "library",
                            data,
                            1
                        )
                        return
                    }
                    if (data.openType == 1) {
                        // 弹窗正在显示时不再重复弹出
                        if (mDialog?.isShowing == true) return
                        mDialog =
                            showUnlockDialog(
                                SPUtils.getIntParams("coinNum"),
                                data.credit,
                                data,
                                this@PuzzleListActivity
                            )
                    } else {
                        if (data.credit > 0) {
                            if (mDialog?.isShowing == true) return
                            mDialog =
                                showUnlockDialog(
                                    SPUtils.getIntParams("coinNum"),
                                    data.credit,
                                    data,
                                    this@PuzzleListActivity
                                )
                        } else {
                            jumpToGameActivity(
                                this@PuzzleListActivity,
                                "library",
                                data,
                                1
                            )
                        }
                    }
                }
            })
            list.adapter = mAdapter
            refreshLayout.setOnRefreshListener {
                mViewModel.getCategoryJigsawList(
                    if (mCategoryBean.id == 703) 0 else mCategoryBean.id,
                    mFirstLoad,
                    true
                )
            }
            // After 2 s, the event is sent only when hasRepeatParams returns false. For example,
            // bannerPosition 3 checks "B3;" and sends "L_banner3_view".
            if (mClickType == "banner") {
                handler?.let {
                    it.postDelayed({
                        if (!SPUtils.hasRepeatParams("bannerViewId", "B${intent.getIntExtra("bannerPosition", 0)};")) {
                            mBinding.sendFirebaseEvent(
                                "L_banner" + "${intent.getIntExtra("bannerPosition", 0)}" + "_view"
                            )
                        }
                    }, 2000)
                }
            } else {
                handler?.let {
                    it.postDelayed({
                        // Category id 12 titled Animals checks "C12;" and sends
                        // "cate_Animals_view".
                        if (!SPUtils.hasRepeatParams("categoryViewId", "C${mCategoryBean.id};")) {
                            mBinding.sendFirebaseEvent("cate" + "_" + "${mCategoryBean.title}" + "_view")
                        }
                    }, 2000)
                }
            }
        }
    }

    override fun initData() {
        mViewModel.dbPuzzleResult.observe(this) {
            mFirstLoad = false
            it?.apply {
                // Refresh is checked first, so a refresh result that is also the last page only
                // ends the refresh.
                when {
                    isRefresh -> {
                        mBinding.refreshLayout.finishRefresh()
                    }
                    isLastPage -> {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        mBinding.refreshLayout.resetNoMoreData()
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
                if (isSuccess) {
                    // Only successful pages reach the adapter; failures just show errMessage.
                    mAdapter.preloadList(this)
                } else {
                    showShortToast(errMessage)
                }
            }
        }
        mViewModel.getCategoryJigsawList(
            if (mCategoryBean.id == 703) 0 else mCategoryBean.id,
            mFirstLoad,
            true
        )
        // Receives updates from any sender on "library", including unlockJigsaw below. The bean is
        // saved to the database even when it is not in the current list.
        LiveEventBus.get<PuzzleBean>("library")
            .observe(this) { result: PuzzleBean? ->
                result?.let {
                    // 根据id更新实体 不管是不是从本页面进入的游戏 都应该更新
                    val index =
                        mAdapter.list!!.indexOfFirst { obj: PuzzleBean -> obj.id == result.id }
                    if (index != -1) {
                        mAdapter.list!![index].isUnlock = result.isUnlock
                        mAdapter.list!![index].progress = result.progress
                        mAdapter.list!![index].difficulty = result.difficulty
                        // Completion sticks once it is set: a row already completed stays
                        // completed, and progress 100 marks it completed.
                        mAdapter.list!![index].isCompleted =
                            mAdapter.list!![index].isCompleted || (result.progress == 100)
                        // The "progress" payload lets the adapter rebind only that part of the
                        // row.
                        mAdapter.notifyItemChanged(index, "progress")
                    }

                    // 插入数据库
                    puzzleDB.puzzleDao().insertJigsawBean(it)
                }

            }
    }

    override fun onClickConfirm(type: String, value: PuzzleBean) {
        // Types "1" and "2" both unlock, but only "1" charges coins, because unlockJigsaw deducts
        // only for "1".
        when (type) {
            "0" -> {
                showShortToast("Play this puzzle")
            }
            "1", "2" -> {
                unlockJigsaw(value, type)
            }
            "3", "4" -> {
                showShortToast("Watch the video")
            }
            else -> {
            }
        }
    }

    override fun onClickDismiss(type: String, value: PuzzleBean) {
        when (type) {
            "0", "2" -> {
            }
            "3" -> {
                showShortToast("Insufficient coins to unlock")
            }
            "4" -> {
                // Unlocks with the default "1", so coins are charged here too.
                unlockJigsaw(value)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so the counter shows any coins spent or earned elsewhere.
        mBinding.titleText.text = "${SPUtils.getIntParams("coinNum")}"
    }

    override fun onNoRepeatClick(v: View) {

    }

    private fun unlockJigsaw(bean: PuzzleBean, from: String = "1") {
        // With 50 coins and credit 80, this shows a toast and returns with nothing changed. With
        // 100 coins it stores and shows 20.
        val myCoin = SPUtils.getIntParams("coinNum")
        if ("1" == from) {
            if (myCoin < bean.credit) {
                showShortToast("Unlock failed, please try again")
                return
            }
            SPUtils.putIntParams("coinNum", myCoin - bean.credit)
            mBinding.titleText.text = "${myCoin - bean.credit}"
        }
        bean.isUnlock = true
        // The posted bean also reaches this activity's own "library" observer, which updates the
        // row and inserts the bean again.
        LiveEventBus.get<PuzzleBean>("library").postAcrossProcess(bean)
        Thread()
        puzzleDB.puzzleDao().insertJigsawBean(bean)
        jumpToGameActivity(this, "library", bean, 1)

    }
}
