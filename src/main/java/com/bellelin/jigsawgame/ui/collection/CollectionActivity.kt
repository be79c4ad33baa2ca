/*
 * Shows a paged list of puzzle collections that can be reloaded by pulling to refresh, and opens a
 * collection's puzzle screen when a row is tapped. Each "collections" LiveEventBus event updates
 * the matching row's progress in place and is also written to the database. A main-looper handler
 * is created in initView, and onDestroy clears and nulls it, so delayed tasks posted while it is
 * null are skipped and none run after teardown. The coin counter is reread in onResume and after
 * the coin dialog confirms.
 */
package com.bellelin.jigsawgame.ui.collection

import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import binding.ActivityCollectionBinding

import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.model.dao.PuzzleDao
import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.sendFirebaseEvent
import com.bellelin.jigsawgame.adapter.JigsawLinearAdapter
import com.bellelin.jigsawgame.utils.OnDialogListener
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import com.bellelin.jigsawgame.utils.showHomeCoinDialog

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CollectionActivity : BaseVmDbActivity<CollectionViewModel, ActivityCollectionBinding>() {
    private val puzzleDao: PuzzleDao = PuzzleDatabase.getDatabase(this).puzzleDao()
    private val mAdapter by lazy {
        JigsawLinearAdapter()
    }
    /**
     * Null before initView and after onDestroy, which is why every post goes through a safe call.
     */
    private var mHandler: Handler? = null

    override fun getLayoutId(): Int = R.layout.collection_activity


    override fun initData() {
        lifecycleScope.launch {
            // collectLatest lets a newer PagingData cancel the still-suspended submitData of the
            // previous one.
            mViewModel.getDBRecordsCollectionsList().collectLatest { pagingData ->
                // After new data arrives, end a pending refresh and scroll back to the top
                mHandler?.postDelayed({
                    // This check turns the 800 ms task into a no-op when no pull-to-refresh is
                    // pending, for example on the first load.
                    if (mBinding.refreshLayout.isRefreshing()) {
                        mBinding.refreshLayout.finishRefresh()
                        (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    }
                }, 800)
                mAdapter.submitData(pagingData)
            }
        }
        //更新进度
        LiveEventBus.get<PuzzleCollectionsBean>("collections").observe(this) {
            it?.let { it1 ->
                val position =
                    mAdapter.list!!.indexOfFirst { itItem -> itItem.id == it1.id }
                if (position != -1) {
                    mAdapter.list!![position].isUnlock = it1.isUnlock
                    mAdapter.list!![position].completedNum = it1.completedNum
                    mAdapter.list!![position].count = it1.count
                    mAdapter.list!![position].completedIds = it1.completedIds
                    // Passing the "progress" payload hands it to the adapter's payload-aware bind
                    // instead of requesting a plain full rebind.
                    mAdapter.notifyItemChanged(position, "progress")
                }
                puzzleDao.insertCollectionJigsawBean(it1)
            }
        }
        // Runs 2 s later unless the activity is destroyed first, which removes the pending
        // callback.
        mHandler?.postDelayed({
            sendFirebaseEvent("cate_collections_view")
        }, 2000)
    }

    override fun initView() {
        mHandler = Handler(mainLooper)
        mBinding.apply {
            backButton.setOnClickListener {
                SoundPoolUtil.play(0)
                finish()
            }
            titleText.text = "Collections"
            mAdapter.setOnItemClickListener(object : JigsawLinearAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: PuzzleCollectionsBean) {
                    startActivity(
                        Intent(mActivity, CollectionJigsawActivity::class.java)
                            .putExtra("collectionBean", data)
                    )
                }

            })
            recyclerView.adapter = mAdapter
            refreshLayout.setOnRefreshListener {
                mAdapter.refresh()
            }
            coinText.setOnClickListener {
                // Stays disabled until the dialog reports confirm or dismiss, so repeated taps
                // cannot open it twice.
                coinText.isEnabled = false
                // onResume shows the tip only when coinTips is 1, so storing 2 keeps it hidden
                // from now on.
                SPUtils.coinTips = 2
                coinTipsView.visibility = View.GONE
                sendFirebaseEvent("freeCoin_click")
                showHomeCoinDialog(object : OnDialogListener {
                    override fun onClickConfirm(type: String, value: String) {
                        // Confirming can change the stored coin count, so it is read again here.
                        coinText.text = SPUtils.getIntParams("coinNum").toString()
                        coinText.isEnabled = true
                    }

                    override fun onClickDismiss(type: String, value: String) {
                        coinText.isEnabled = true
                    }
                })
                SoundPoolUtil.play(2, 0)

            }
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun onDestroy() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The count is reread on every resume so that changes made on other screens show up.
        mBinding.coinText.text = SPUtils.getIntParams("coinNum").toString()
        mBinding.coinTipsView.visibility = if (SPUtils.coinTips == 1) View.VISIBLE else View.GONE
    }

}
