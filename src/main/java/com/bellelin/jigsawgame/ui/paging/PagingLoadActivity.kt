/*
 * Shows the paged puzzle grid. initView attaches the adapter, collects the view model's stream in
 * lifecycleScope and submits each PagingData to the adapter. A load-state listener logs refresh
 * changes and shows a toast when a refresh fails.
 */
package com.bellelin.jigsawgame.ui.paging

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState

import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.dao.PuzzleDao
import com.bellelin.arch.utils.logi
import com.bellelin.jigsawgame.PuzzleApp
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

import databinding.PagingLoadActivityBinding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PagingLoadActivity : BaseVmDbActivity<PagingJigsawViewModel, PagingLoadActivityBinding>() {

    var adapter = PagingJigsawAdapter()
    val puzzleDao: PuzzleDao = PuzzleDatabase.getDatabase(PuzzleApp.mContext).puzzleDao()

    /**
     * Passed to getJigsawList when collection starts, then set to false once the first PagingData
     * arrives.
     */
    var isFirstLoad:Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.paging_load_activity
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun initData() {
    }

    override fun initView() {
        mBinding.titleBar.backButton.setOnClickListener {
            SoundPoolUtil.play(0)
            finish()
        }
        mBinding.rvPuzzle.adapter = adapter

        // collectLatest cancels an unfinished submitData when newer data arrives, and the
        // collection ends with the activity's lifecycle.
        lifecycleScope.launch {
            mViewModel.getJigsawList(0,isFirstLoad).collectLatest { data ->
                isFirstLoad = false
                //每次接收到新的PagingData时，都要调用adapter.submitData(data)
                adapter.submitData(data)
            }
        }
        // Only the refresh state is checked, so append or prepend errors produce no toast.
        adapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> logi("LoadState.NotLoading", TAG);
                is LoadState.Loading -> logi("LoadState.Loading", TAG);
                is LoadState.Error -> {
                    logi("LoadState.Error", TAG);
                    showShortToast("Load failed")
                }
            }
        }
    }
}
