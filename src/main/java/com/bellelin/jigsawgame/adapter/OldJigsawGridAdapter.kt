/*
 * Shows puzzles in a grid and inserts a collection placeholder entry after each run of 18 puzzles,
 * asking the host for the next page before the user reaches the end. The host hands every loaded
 * page to preloadList. On a first load or a later page, preloadList adds placeholders for entries
 * of mCollectionList; when a refresh arrives while the list is already filled, it prepends only
 * the entries ahead of the current first item. Each full bind runs checkPreload, and isPreloading
 * blocks any further onPreload call until the next preloadList call. View type 1 items get a
 * two-span collection tile only while mCollectionList is non-empty, and payload binds redraw only
 * lock, progress and completion state.
 */
package com.bellelin.jigsawgame.adapter

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.utils.logi
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import databinding.CollectionItemBinding
import app.binding.PuzzleItemBaseBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.max

/**
 * 拼图Grid列表
 *
 * @param context 上下文
 * @param type 类型：category、daily等
 * @param mPreloadNum 定义滑到「倒数第几个item时触发预加载」，默认10
 */
class OldJigsawGridAdapter(
    context: Context?,
    var type: String,
    val mPreloadNum: Int = 10
) : BaseRecyclerAdapter<PuzzleBean>(context!!) {
    var hasMore = true // 表示是否还有更多数据，也就是是否到底部了
    /**
     * Set when onPreload fires and cleared at the end of every preloadList call, so one page
     * request is in flight at a time.
     */
    var isPreloading = false
    var onPreload: (() -> Unit)? = null // 预加载回调，给外面传进来处理的函数，用于调取页面更多数据
    /**
     * Latest RecyclerView scroll state from the listener added in onAttachedToRecyclerView;
     * checkPreload skips while it is idle, so binds during the first layout do not trigger a load.
     */
    private var scrollState: Int = 0
    private var listener: OnItemClickListener? = null
    /**
     * Position in mCollectionList of the last collection given a placeholder; -1 means none yet,
     * and later pages only add collections after it.
     */
    var mLastCollectionIndex: Int = -1
    var mCollectionList = ArrayList<PuzzleCollectionsBean>()
    /**
     * Items missing from the base list fall back to type 0, the plain puzzle tile.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.jType ?: 0
    }

    fun getPreloadItemCount(): Int {
        return mPreloadNum
    }

    /**
     * Assumes the RecyclerView uses a GridLayoutManager, otherwise the cast throws.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Collection rows take two spans and puzzles take one.
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == 1) {
                        2
                    } else {
                        1
                    }
                }
            }
    }

    /**
     * Fires on exactly one position rather than a range, for example itemCount 40 and mPreloadNum
     * 10 gives position 29; with fewer than 11 items the threshold clamps to 0.
     */
    private fun checkPreload(position: Int) {
        // 触发预加载的条件：1、有注册回调 2、「还有更多内容」 3、RecyclerView不处于「静止状态」 4、滑动到「倒数第mPreloadNum个」时触发
        if (onPreload != null
            && hasMore
            && position == max(
                itemCount - 1 - getPreloadItemCount(),
                0
            )
            && scrollState != RecyclerView.SCROLL_STATE_IDLE
            && !isPreloading
        ) {
            isPreloading = true
            onPreload?.invoke()
        }
    }

    override fun onBindCustomerViewHolder(holderParent: BaseRecyclerViewHolder, position: Int) {
        checkPreload(position)
        // The item's id is used as an index into mCollectionList, matching the placeholders built
        // in preloadList; this test must agree with onCreateCustomerViewHolder so the casts hold.
        if (getItemViewType(position) == 1 && mCollectionList.isNotEmpty()) {
            val holder: CollectionViewHolder = holderParent as CollectionViewHolder
            holder.setContent(position, mCollectionList[getItem(position)!!.id])
        } else {
            val holder: PuzzleViewHolder = holderParent as PuzzleViewHolder
            holder.setContent(position, getItem(position)!!)
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        return if (viewType == 1 && mCollectionList.isNotEmpty()) {
            val binding: CollectionItemBinding = DataBindingUtil.inflate(
                mInflater, R.layout.home_collection_list_recycler_item,
                parent, false
            )
            CollectionViewHolder(binding)
        } else {
            val binding: PuzzleItemBaseBinding = DataBindingUtil.inflate(
                mInflater, R.layout.puzzle_grid_list_recycler_item,
                parent, false
            )
            PuzzleViewHolder(binding)
        }

    }

    /**
     * Mutates listDataUiState.listData in place when inserting placeholders, then hands it to the
     * base list.
     */
    fun preloadList(listDataUiState: ListDataUiState<PuzzleBean>) {
        // Updated before the empty check, so an empty last page still stops further preloads.
        hasMore = !listDataUiState.isLastPage
        if (listDataUiState.isEmpty) {
            isPreloading = false
            return
        }
        if (listDataUiState.isRefresh) {
            if (itemCount != 0) {
                // Finds where the current head item sits in the fresh data, for example head id 7
                // and new ids [9, 8, 7, 6] gives 2, so only [9, 8] are prepended; 0 means nothing
                // is new.
                val repeatIndex = listDataUiState.listData.indexOfFirst {
                    it.id == this.list!![0].id
                }
                if (repeatIndex == -1) {
                    appendToTopList(listDataUiState.listData)
                } else if (repeatIndex != 0) {
                    appendToTopList(listDataUiState.listData.subList(0, repeatIndex))
                }
            } else {
                // First fill: collection n (from 0) goes at index (n + 1) * 18 + n, that is 18,
                // 37, 56, so each placeholder follows 18 puzzles once earlier inserts are counted.
                mCollectionList.forEachIndexed { index_, collection ->
                    val index = index_ + 1
                    val collectionIndex = index * 18 + index_
                    // Uses the list size as it grows, for example 40 puzzles take inserts at 18
                    // (size 41) and 37 (size 42) but not at 56.
                    if (collectionIndex <= listDataUiState.listData.size) {
                        val bean =
                            PuzzleBean(
                                index_, 0, 0, 0, collection.id, "", "", 0, 0, "", 1,
                                false, false, false, 0, 0, 0L
                            )
                        listDataUiState.listData.add(collectionIndex, bean)
                        logi("collectionIndex = $collectionIndex  ---mLastCollectionIndex=$index_")
                        mLastCollectionIndex = index_
                    }
                }
                refreshList(listDataUiState.listData)
            }
            isPreloading = false
        } else {
            // Later pages: the same global positions are compared against the items already shown
            // plus this page, and only collections after mLastCollectionIndex are tried.
            mCollectionList.forEachIndexed { index_, collection ->
                val index = index_ + 1
                if (mLastCollectionIndex < index_) {
                    val collectionIndex = index * 18 + index_
                    if (collectionIndex <= itemCount + listDataUiState.listData.size) {
                        val bean =
                            PuzzleBean(
                                index_, 0, 0, 0, collection.id, "", "", 0, 0, "", 1,
                                false, false, false, 0, 0, 0L
                            )
                        // Converts the global position to an index inside the new page, for
                        // example itemCount 42 and index 56 lands at 14 of the page.
                        listDataUiState.listData.add(collectionIndex - itemCount, bean)
                        logi("collectionIndex = $collectionIndex  ---mLastCollectionIndex=$index_")
                        mLastCollectionIndex = index_
                    }
                }
            }
            appendToList(itemCount, listDataUiState.listData)
            isPreloading = false
        }
    }

    /**
     * Keeps the same list instance and does not notify the adapter, so it must be called before
     * the first page arrives for placeholders to be inserted.
     */
    fun setCollectionList(collections: ArrayList<PuzzleCollectionsBean>) {
        mCollectionList.clear()
        mCollectionList.addAll(collections)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class PuzzleViewHolder(private var mBinding: PuzzleItemBaseBinding) :
        BaseRecyclerViewHolder(mBinding.root) {
        fun setContent(position: Int, data: PuzzleBean) {
            // Flushes bindings still queued from an earlier bean before binding the new one.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setBean(data)
            // Tags the thumbnail with its cover URL before Glide loads into it.
            mBinding.thumbnail.tag = data.cover
            mBinding.newBadge.visibility =
                if (position < 6) View.VISIBLE else View.GONE
            Glide.with(mBinding.thumbnail.context)
                .load(data.cover).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.thumbnail)
            mBinding.titleText.visibility =
                if (type == "category") View.VISIBLE else View.GONE
            mBinding.dailyText.visibility =
                if (type == "daily") View.VISIBLE else View.GONE
            // Counts down from the end, for example with 30 items position 0 shows 30 and position
            // 29 shows 1.
            mBinding.dailyText.text = (itemCount - position).toString()
            mBinding.indexText.text = position.toString()
            // Progress 0 and 100 leave the ring value untouched; setPartContent handles ring and
            // completion visibility.
            if (data.progress in 1..99) {
                mBinding.progressRing.progress = data.progress
            }
            // Shrinks the tile on press and restores it on any other action; returning false lets
            // the click listener still fire.
            mBinding.itemContainer.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    mBinding.itemContainer.animate().scaleX(0.9f)
                        .scaleY(0.9f)
                        .setDuration(100)
                        .start()
                } else {
                    mBinding.itemContainer.animate().scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                }
                false
            })
            mBinding.itemContainer.setOnClickListener {
                SoundPoolUtil.play(0)
                // Reports the position captured when this holder was bound.
                listener?.onItemClick(position, data)
            }
        }

        /**
         * Payload redraw of state only, without reloading the image or listeners.
         */
        fun setPartContent(position: Int, data: PuzzleBean) {
            mBinding.lockIcon.visibility =
                if (data.isUnlock) View.GONE else View.VISIBLE
            mBinding.creditText.visibility =
                if (data.isNeedCredit()) View.VISIBLE else View.GONE
            mBinding.completeIcon.visibility =
                if (data.progress == 100) View.VISIBLE else View.GONE
            mBinding.progressRing.visibility =
                if (data.isProgressing()) View.VISIBLE else View.GONE
            if (data.progress in 1..99) {
                mBinding.progressRing.progress = data.progress
            }
        }
    }

    inner class CollectionViewHolder(private var mBinding: CollectionItemBinding) :
        BaseRecyclerViewHolder(mBinding.root) {
        fun setContent(position: Int, data: PuzzleCollectionsBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.bean = data

            mBinding.itemContainer.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    mBinding.itemContainer.animate().scaleX(0.9f)
                        .scaleY(0.9f)
                        .setDuration(100)
                        .start()
                } else {
                    mBinding.itemContainer.animate().scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                }
                false
            })
            mBinding.itemContainer.setOnClickListener {
                SoundPoolUtil.play(0)
                listener?.onItemClick(position, data)
            }
        }

        fun setPartContent(position: Int, data: PuzzleCollectionsBean) {
            mBinding.lockIcon.visibility =
                if (data.isUnlock) View.GONE else View.VISIBLE
            mBinding.progressText.text = "${data.completedNum}/${data.count}"
            // Scales the ring to the collection size, so 3 of 12 done fills a quarter.
            mBinding.progressRing.max = data.count
            mBinding.progressRing.progress = data.completedNum
        }
    }

    /**
     * Without payloads the base adapter does a full bind; with payloads only the setPartContent of
     * the matching holder runs, and checkPreload is not called.
     */
    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (getItemViewType(position) == 1 && mCollectionList.isNotEmpty()) {
                val item = getItem(position)
                if (item != null) {
                    (holder as CollectionViewHolder).setPartContent(
                        position,
                        mCollectionList[item.id]
                    )
                }
            } else {
                val item = getItem(position)
                if (item != null) {
                    (holder as PuzzleViewHolder).setPartContent(position, item)
                }
            }
        }
    }

    /**
     * One overload per tile kind; implementers must handle both.
     */
    interface OnItemClickListener {
        /**
         * RecyclerView item onclick
         *
         * @param position index of click item, start with 0
         * @param bean object of click item
         */
        fun onItemClick(position: Int, bean: PuzzleBean)
        fun onItemClick(position: Int, bean: PuzzleCollectionsBean)
    }
}
