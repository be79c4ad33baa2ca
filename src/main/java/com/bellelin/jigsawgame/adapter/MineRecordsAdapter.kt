/*
 * Lists the player's puzzle records as a paged RecyclerView of data-bound rows, one per
 * PuzzleBean. Full binds go through the base adapter's hooks into setContent, which sets the
 * binding variable, the progress bar, the press animation and click handling. Binds that carry
 * payloads only refresh the completion icon and the progress bar. Rows match by id and count as
 * changed when progress or completion differs.
 */
package com.bellelin.jigsawgame.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding.MineRecordsListRecyclerItemBinding
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

class MineRecordsAdapter : BaseDbPagingAdapter<PuzzleBean>(diffCallback) {

    /**
     * Null until setOnItemClickListener is called; while it is null, a click still plays the sound
     * but reports nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: MineRecordsListRecyclerItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.mine_records_list_recycler_item,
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

    inner class PuzzleViewHolder(private val mBinding: MineRecordsListRecyclerItemBinding) : BaseRecyclerViewHolder(mBinding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun setContent(position: Int, data: PuzzleBean) {
            mBinding.run {
                // Flushes bindings still queued from the item this recycled row showed before, so
                // they are not applied after the new puzzle is set.
                if (hasPendingBindings()) {
                    executePendingBindings()
                }
                setPuzzle(data)

                // Only partial progress is written to the bar: 45 sets it to 45, while 0, 100 or
                // any value outside 1..99 leaves the bar's current value unchanged.
                if (data.progress in 1..99) {
                    progressBar.progress = data.progress
                }

                // Shrink the item while it is pressed
                rootLayout.setOnTouchListener{ _, event ->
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

                rootLayout.setOnClickListener{
                    SoundPoolUtil.play(0)
                    // Reports the position and item captured when this row was bound.
                    listener?.onItemClick(position, data)
                }
            }
        }

        fun setPartContent(position: Int, data: PuzzleBean) {
            mBinding.run {
                // The complete icon is shown only at exactly 100.
                completeIcon.visibility = if (data.progress == 100) View.VISIBLE else View.GONE
                // Bar visibility depends only on isProgressing(); its value is updated under the
                // same 1..99 rule as in setContent.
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

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PuzzleBean>() {
            override fun areItemsTheSame(oldItem: PuzzleBean, newItem: PuzzleBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PuzzleBean, newItem: PuzzleBean): Boolean {
                // Only id, progress and isCompleted are compared, so a change in any other
                // PuzzleBean field alone does not redraw the row.
                return oldItem.id == newItem.id && oldItem.progress == newItem.progress && oldItem.isCompleted == newItem.isCompleted
            }
        }
    }
}
