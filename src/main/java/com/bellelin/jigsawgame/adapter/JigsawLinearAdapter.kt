/*
 * Shows puzzle collections as a paged RecyclerView list, one data-bound row per
 * PuzzleCollectionsBean. The base adapter drives creation and full binds through the
 * onCreate/onBindCustomer hooks. Binds that carry payloads skip those hooks and refresh only the
 * lock and progress views. Rows match by id, and their contents are compared on completed count,
 * lock state and total count. One click listener, set after construction, receives the bound
 * position and item.
 */
package com.bellelin.jigsawgame.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding.PuzzleCollectionBaseBinding
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

class JigsawLinearAdapter : BaseDbPagingAdapter<PuzzleCollectionsBean>(diffCallback) {

    /**
     * Null until setOnItemClickListener is called; while it is null, a click still plays the sound
     * but reports nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: PuzzleCollectionBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.puzzle_linear_list_recycler_item,
            parent,
            false
        )
        return CollectionViewHolder(binding)
    }

    /**
     * The !! throws NullPointerException if getItem returns null here, whereas the payload path
     * below skips null items.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as CollectionViewHolder).setContent(position, getItem(position)!!)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class CollectionViewHolder(private val mBinding: PuzzleCollectionBaseBinding) : BaseRecyclerViewHolder(mBinding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun setContent(position: Int, data: PuzzleCollectionsBean) {
            mBinding.run {
                // Flushes bindings still queued from the item this recycled row showed before, so
                // they are not applied after the new item is set.
                if (hasPendingBindings()) {
                    executePendingBindings()
                }
                setCollection(data)

                // Shrink the item while it is pressed
                rootLayout.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        rootLayout.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                    } else {
                        // Any action other than ACTION_DOWN, including move, up and cancel,
                        // animates back to full scale.
                        rootLayout.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    }
                    // Returning false leaves the event unconsumed, so the click listener below
                    // still fires.
                    false
                }

                rootLayout.setOnClickListener {
                    SoundPoolUtil.play(0)
                    // Reports the position and item captured when this row was bound.
                    listener?.onItemClick(position, data)
                }
            }
        }

        /**
         * Refreshes only the lock and progress views, without setting the binding variable again.
         */
        fun setPartContent(position: Int, data: PuzzleCollectionsBean) {
            mBinding.run {
                creditText.visibility = if (data.isUnlock) View.GONE else View.VISIBLE
                // For completedNum 3 and count 10 this shows "3/10", and the bar below gets max 10
                // and progress 3, so it is drawn 30% full.
                countText.text = "${data.completedNum}/${data.count}"
                progressBar.max = data.count
                progressBar.progress = data.completedNum
            }
        }
    }

    /**
     * Any non-empty payload list takes the partial path; the payload contents are not inspected,
     * and the item is read again from getItem.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial update: only refresh the progress related views
            getItem(position)?.let { puzzle ->
                (holder as CollectionViewHolder).setPartContent(position, puzzle)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PuzzleCollectionsBean)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PuzzleCollectionsBean>() {
            // The same id means the same row, so a change in other fields becomes a content update
            // rather than a remove and insert.
            override fun areItemsTheSame(oldItem: PuzzleCollectionsBean, newItem: PuzzleCollectionsBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PuzzleCollectionsBean, newItem: PuzzleCollectionsBean): Boolean {
                // A change in completedNum, the lock or the total count redraws a row.
                return oldItem.id == newItem.id && oldItem.completedNum == newItem.completedNum &&
                    oldItem.isUnlock == newItem.isUnlock && oldItem.count == newItem.count
            }
        }
    }
}
