/*
 * Shows one tab of saved puzzle records, and the "recordType" argument picks the mode:
 * "Collections" lists collections in one column, and any other value shows puzzles in a two-column
 * grid. initView reads that argument, sets up the matching adapter, clicks and pull-to-refresh,
 * and creates the handler that initData then uses, so initView must run first. initData collects
 * the view model's paging flow into the adapter, ends a running refresh and queues a delayed
 * empty-view check. Sticky LiveEventBus events reload the adapters. In "My Puzzles", a puzzle
 * event also updates its collection's progress and passes the collection on to the "collections"
 * tab.
 */
package com.bellelin.jigsawgame.ui.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.RecordsFragmentBinding
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.utils.logi
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.adapter.JigsawLinearAdapter
import com.bellelin.jigsawgame.adapter.MineRecordsAdapter
import com.bellelin.jigsawgame.jumpToActivity
import com.bellelin.jigsawgame.jumpToGameActivity
import com.bellelin.jigsawgame.ui.collection.CollectionActivity
import com.bellelin.jigsawgame.ui.collection.CollectionJigsawActivity
import com.bellelin.jigsawgame.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecordsFragment : BaseVmDbFragment<RecordsViewModel, RecordsFragmentBinding>() {
    /**
     * Stays empty when the fragment has no arguments, and an empty value falls into the
     * puzzle-grid branches with record type 1.
     */
    private var mRecordType: String = ""

    internal val mRecordsAdapter by lazy { MineRecordsAdapter() }
    internal val mCollectionAdapter by lazy { JigsawLinearAdapter() }

    /**
     * Set in initView and read in initData's collectors, so it must exist before any page is
     * collected.
     */
    lateinit var handler: Handler

    companion object {
        /**
         * The argument is read back in initView. Only "Collections" and "My Puzzles" are compared
         * anywhere, and every other value behaves like a non-"My Puzzles" library tab.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            RecordsFragment().apply {
                arguments = Bundle().apply {
                    putString("recordType", param1)
                }
            }
    }

    override fun initData() {
        if (mRecordType == "Collections") {
            //Collections
            lifecycleScope.launch {
                mViewModel.dbRecordsCollectionsList.collectLatest {
                    if(mBinding.refreshLayout.isRefreshing){
                        mBinding.refreshLayout.finishRefresh()
                    }
                    // Posting before submitData and waiting 500 ms lets the new page reach the
                    // adapter before the handler reads itemCount. Message 1 checks the collection
                    // adapter.
                    handler.sendEmptyMessageDelayed(1,500)
                    mCollectionAdapter.submitData(it)
                }
            }
        }else {
            //Library: "My Puzzles" loads type 0, other record types load type 1
            lifecycleScope.launch {
                mViewModel.getDBRecordsJigsawList(if(mRecordType != "My Puzzles") 1 else 0).collectLatest {
                    if(mBinding.refreshLayout.isRefreshing){
                        mBinding.refreshLayout.finishRefresh()
                    }
                    // Message 2, or any value other than 1, makes the handler check the records
                    // adapter.
                    handler.sendEmptyMessageDelayed(2,500)
                    mRecordsAdapter.submitData(it)
                }
            }
        }

        // This listener is attached in both modes, but only the records adapter is observed, so a
        // failed collections load shows no toast.
        mRecordsAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    logi("LoadState.NotLoading",TAG)
                }
                is LoadState.Loading -> {
                    logi("LoadState.Loading",TAG)
                }
                is LoadState.Error -> {
                    logi("LoadState.Error",TAG)
                    showShortToast("Load failed")
                }
            }
        }

        //如果是My puzzles
        if(mRecordType != "Collections") {
            // Being sticky, the last posted bean is delivered again when this fragment subscribes,
            // so a new fragment refreshes once on creation and may rerun the progress update
            // below.
            LiveEventBus.get<PuzzleBean>("mineJigsaw").observeSticky(this) { bean: PuzzleBean? ->
                bean?.apply {
                    mRecordsAdapter.refresh()
                    if (mRecordType == "My Puzzles" && jType == 1) {//普通拼图完成时，需要更新合集中的进度
                        Thread()
                        // This lookup shadows the event bean; the id, collectionId and isCompleted
                        // used below still come from the event.
                        val bean = puzzleDao.getCollectionById(collectionId)
                        if (bean != null) {
                            // completedIds holds entries of the form "<id>,", so completing ids 3
                            // and 7 gives "3,7,". An entry needs no digit before it (13 is not 3).
                            val entry = Regex("(?<![0-9])${id},")
                            if(isCompleted){
                                // The contains check keeps a repeated completion from counting
                                // twice.
                                if(!entry.containsMatchIn(bean.completedIds)){
                                    bean.completedIds += "${id},"
                                    bean.completedNum += 1
                                }
                            }else{
                                if(entry.containsMatchIn(bean.completedIds)){
                                    // Removing id 7 from "3,7," leaves "3,". The lookbehind keeps
                                    // "13," intact when 3 is removed.
                                    bean.completedIds = bean.completedIds.replace(entry,"")
                                    // The count never goes below zero, even if completedIds and
                                    // completedNum disagree.
                                    bean.completedNum = if(bean.completedNum != 0) bean.completedNum - 1 else 0
                                }
                            }
                            // The collection is written back whether or not either branch changed
                            // it.
                            puzzleDao.insertCollectionJigsawBean(bean)
                            // Only unlocked collections are forwarded. The "Collections" tab
                            // observes this key and refreshes its list.
                            if(bean.isUnlock) LiveEventBus.get<PuzzleCollectionsBean>("collections").postAcrossProcess(bean)
                        }
                    }
                }
            }
        }else{
            LiveEventBus.get<PuzzleCollectionsBean>("collections").observeSticky(this) { bean: PuzzleCollectionsBean? ->
                bean?.apply {
                    mCollectionAdapter.refresh()
                }
            }
        }
    }

    override fun initView() {
        arguments?.let {
            // If arguments exist but lack the key, the non-null assertion throws here.
            mRecordType = it.getString("recordType")!!
        }
        handler = Handler(Looper.getMainLooper(), Handler.Callback {
            when(it.what){
                // Either way the empty view is hidden when the checked adapter has items and shown
                // when it has none.
                1-> mBinding.emptyView.visibility = if(mCollectionAdapter.itemCount > 0) View.GONE else View.VISIBLE
                else-> mBinding.emptyView.visibility = if(mRecordsAdapter.itemCount > 0) View.GONE else View.VISIBLE
            }
            // Returning true marks the message as handled.
            true
        })

        if(mRecordType == "Collections"){
            Glide.with(this).load(R.drawable.icon_collections_empty).into(mBinding.emptyImage)
            mBinding.titleText.text = "Collections"
            mBinding.titleText.setOnClickListener{
                jumpToActivity(CollectionActivity::class.java)
            }
            mBinding.emptyImage.setOnClickListener{
                jumpToActivity(CollectionActivity::class.java)
            }

            mCollectionAdapter.setOnItemClickListener(object : JigsawLinearAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: PuzzleCollectionsBean) {
                    startActivity(
                        Intent(
                            mActivity,
                            CollectionJigsawActivity::class.java
                        ).putExtra("collectionBean", data)
                    )
                }
            })

            mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
            mBinding.recyclerView.adapter = mCollectionAdapter
        }else {
            mBinding.titleText.text = "Library"
            mBinding.titleText.setOnClickListener{
                startActivity(Intent(mActivity, MainActivity::class.java).putExtra("index", 0))
            }
            mBinding.emptyImage.setOnClickListener{
                startActivity(Intent(mActivity, MainActivity::class.java).putExtra("index", 0))
            }
            Glide.with(this).load(R.drawable.icon_jigsaw_empty).into(mBinding.emptyImage)

            mRecordsAdapter.setOnItemClickListener(object : MineRecordsAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: PuzzleBean) {
                    // Puzzles with jType 2 open in "daily" mode and every other type in "library"
                    // mode.
                    jumpToGameActivity(
                        mActivity,
                        if(data.jType == 2) "daily" else "library",
                        data,
                        4
                    )
                }
            })

            mBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
            mBinding.recyclerView.adapter = mRecordsAdapter
        }

        // Paging loads further items by itself. A pull only invalidates the adapter, and the
        // refreshed PagingData then reaches the collector in initData, which ends the refresh
        // animation.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {

            if(mRecordType == "Collections"){
                mCollectionAdapter.refresh()
            }else {
                mRecordsAdapter.refresh()
            }
        }
    }

    override fun onDestroy() {
        // Drops pending empty-view checks so none reaches the binding after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initViewModel() {

    }

    /**
     * Created on first use, which happens in the "mineJigsaw" observer, once mActivity is
     * available.
     */
    private val puzzleDao by lazy {
        PuzzleDatabase.getDatabase(mActivity).puzzleDao()
    }

    override fun getLayoutId(): Int = R.layout.records_fragment

    override fun onNoRepeatClick(v: View) {}
}
