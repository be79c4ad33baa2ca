/*
 * Shows PuzzleBean items in a RecyclerView grid of data-bound cells, numbered by counting down
 * from the item count. Unlike the paged adapters, it extends BaseRecyclerAdapter, which is built
 * from a Context and supplies mInflater, and it declares no diff callback. Full binds go through
 * setContent. Binds that carry payloads only refresh the done icon and the progress bar.
 */
package com.bellelin.jigsawgame.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.BasePuzzleItemBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

class MonthJigsawGridAdapter(ctx: Context) : BaseRecyclerAdapter<PuzzleBean>(ctx) {

    /**
     * Null until setOnItemClickListener is called; while it is null, a click still plays the sound
     * but reports nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: BasePuzzleItemBinding = DataBindingUtil.inflate(
            mInflater,
            R.layout.month_jigsaw_grid_list_recycler_item,
            parent,
            false
        )
        return PuzzleViewHolder(binding)
    }

    /**
     * The !! throws NullPointerException if getItem returns null here, whereas the payload path
     * below skips null items.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as PuzzleViewHolder).setContent(position, getItem(position)!!)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class PuzzleViewHolder(private val mBinding: BasePuzzleItemBinding) : BaseRecyclerViewHolder(mBinding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun setContent(position: Int, data: PuzzleBean) {
            mBinding.run {
                if (hasPendingBindings()) {
                    executePendingBindings()
                }
                setPuzzleBean(data)

                // Items are numbered in reverse order
                percentText.text = (itemCount - position).toString()

                // Values of 0, 100 or anything outside 1..99 leave the bar's current progress
                // unchanged.
                if (data.progress in 1..99) {
                    progressBar.progress = data.progress
                }

                // Shrink the item while it is pressed
                rootLayout.setOnTouchListener { v, event ->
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
                    // Reports the position and item captured when this cell was bound.
                    listener?.onItemClick(position, data)
                }
            }
        }

        fun setPartContent(position: Int, data: PuzzleBean) {
            mBinding.run {
                // The done icon shows only at exactly 100, and the bar shows only while
                // isProgressing() is true.
                doneIcon.visibility = if (data.progress == 100) View.VISIBLE else View.GONE
                progressBar.visibility = if (data.isProgressing()) View.VISIBLE else View.GONE
                if (data.progress in 1..99) {
                    progressBar.progress = data.progress
                }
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
                (holder as PuzzleViewHolder).setPartContent(position, puzzle)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PuzzleBean)
    }
}
