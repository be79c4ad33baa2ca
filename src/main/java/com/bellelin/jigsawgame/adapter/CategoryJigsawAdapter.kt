/*
 * Displays the puzzles of a category in a RecyclerView and asks for the next page before the user
 * reaches the end. Each full bind checks whether the bound position is the preload trigger. If the
 * list is scrolling, more pages exist and no load is running, it sets isPreloading and calls
 * onPreload. The caller then hands the result to preloadList, which replaces or appends rows and
 * clears isPreloading. A scroll listener attached in onAttachedToRecyclerView keeps scrollState
 * current for that check.
 */
package com.bellelin.jigsawgame.adapter

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PuzzleItemBaseBinding
import com.bumptech.glide.Glide
import com.bellelin.arch.BaseApp
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import kotlin.math.max
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class CategoryJigsawAdapter(context: Context?, val mPreloadNum: Int = 10) :
    BaseRecyclerAdapter<PuzzleBean>(context!!) {

    private var listener: OnItemClickListener? = null

    /**
     * Callback that loads the next page; while it is null, preloading is disabled.
     */
    var onPreload: (() -> Unit)? = null
    /**
     * Blocks duplicate requests between a call to onPreload and the matching preloadList call.
     */
    var isPreloading = false
    var hasMore = true

    val preloadItemCount: Int
        get() {
            return mPreloadNum
        }

    //加载更多
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PuzzleBean)
    }

    private fun checkPreload(position: Int) {
        if (onPreload == null || !hasMore)
            return
        // The trigger is a single position, mPreloadNum rows before the last. With 30 items and
        // the default of 10, binding row 19 fires; with 5 items, max clamps the trigger to row 0.
        if (position == max(itemCount - 1 - preloadItemCount, 0)) {
            // Binds made while idle, such as the first layout or a refresh, do not start loading;
            // only binds during a drag or fling do.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE || isPreloading)
                return
            isPreloading = true
            onPreload?.invoke()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                super.onScrollStateChanged(recyclerView, newState)
            }

        })
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        checkPreload(position)
        val viewHolder = holder as PuzzleViewHolder
        val item = getItem(position)!!
        viewHolder.setContent(position, item)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: PuzzleItemBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.puzzle_grid_list_recycler_item, parent, false)
        return PuzzleViewHolder(binding)
    }

    fun preloadList(listDataUiState: ListDataUiState<PuzzleBean>) {
        // isLastPage turns hasMore off, which stops checkPreload until a later result sets it
        // back.
        hasMore = !listDataUiState.isLastPage
        if (listDataUiState.isRefresh) {
            //这里的判断场景定义，用于预加载
            if (itemCount == 0) {
                refreshList(listDataUiState.listData)
            } else {
                // When both the first and the last ids match the current rows, the list is kept as
                // is and no redraw happens. A different first id or a different last id replaces
                // the list. For example, with current ids 1..20, new ids 1..20 are kept, while new
                // ids 1..40 replace the list.
                if (list!![0].id == listDataUiState.listData[0].id) {
                    if (list!![itemCount - 1].id != listDataUiState.listData[listDataUiState.listData.size - 1].id) {
                        refreshList(listDataUiState.listData)
                    }
                } else {
                    refreshList(listDataUiState.listData)
                }
            }
            isPreloading = false
        } else {
            // A non-refresh result is treated as the next page and appended after the current last
            // row.
            appendToList(itemCount, listDataUiState.listData)
            isPreloading = false
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            if (item != null) {
                (holder as PuzzleViewHolder).setPartContent(position, item)
            }
        }
    }

    inner class PuzzleViewHolder(mItemBinding: PuzzleItemBaseBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: PuzzleItemBaseBinding = mItemBinding

        fun setContent(position: Int, data: PuzzleBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setBean(data)
            // Badge, title and daily label are always hidden in this grid, whatever the bean
            // holds.
            mBinding.newBadge.setVisibility(View.GONE)
            mBinding.titleText.setVisibility(View.GONE)
            mBinding.dailyText.setVisibility(View.GONE)
            // The ring is set only for progress 1 to 99; other values leave it untouched here.
            if (data.progress in 1..99) {
                mBinding.progressRing.progress = data.progress
            }
            // Loads the cover, caching both the source and the transformed result on disk. The
            // image is center-cropped, rounded by 12 dp and sized to a 512 by 512 target.
            Glide.with(mBinding.thumbnail.context)
                .load(data.cover ?: "")
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(BaseApp.mContext, 12f))))
                .override(512, 512)
                .into(mBinding.thumbnail)

            //触摸效果
            mBinding.root.setOnTouchListener { v: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    //缩放
                    mBinding.root.animate().scaleX(.9f).scaleY(.9f).setDuration(100).start()
                } else {
                    mBinding.root.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }
                false
            }
            mBinding.root.setOnClickListener {
                SoundPoolUtil.play(0)
                listener?.onItemClick(position, data)
            }
        }

        /**
         * A payload rebind refreshes only the bean and the progress ring, keeping the loaded image
         * and the listeners.
         */
        fun setPartContent(position: Int, data: PuzzleBean) {
            mBinding.setBean(data)
            if (data.progress in 1..99) {
                mBinding.progressRing.progress = data.progress
            }
        }


    }

}
