/*
 * Shows PuzzleBean items from BaseDbPagingAdapter as grid cells whose look depends on the type
 * string given at construction, and reports taps to one OnItemClickListener. A full bind assigns
 * the bean to the binding, shows the title or a countdown number by type, updates the progress
 * ring and installs a click handler that plays a sound before calling the listener. A payload bind
 * only refreshes the lock, credit, completion and ring indicators, and diffCallback decides which
 * rows are rebound.
 */
package com.bellelin.jigsawgame.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding.PuzzleItemBaseBinding
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

/**
 * Only the values "category" and "daily" change the layout; any other type hides both the title
 * and the daily number.
 */
class JigsawGridAdapter(var type: String) :
    BaseDbPagingAdapter<PuzzleBean>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PuzzleBean>() {
            // Items are matched by id; contents compare every field, so a changed lock, credit or
            // progress rebinds the row.
            override fun areContentsTheSame(oldItem: PuzzleBean, newItem: PuzzleBean): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: PuzzleBean, newItem: PuzzleBean): Boolean =
                oldItem.id == newItem.id
        }
    }

    /**
     * One listener at a time; clicks use a safe call, so null disables them.
     */
    private var listener: OnItemClickListener? = null
    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<PuzzleItemBaseBinding>(LayoutInflater.from(parent.context), R.layout.puzzle_grid_list_recycler_item, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BindingViewHolder).setContent(position, getItem(position)!!)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            getItem(position)?.let {
                (holder as BindingViewHolder).setPartContent(position, it)
            }
        }
    }

    inner class BindingViewHolder(mItemBinding: PuzzleItemBaseBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: PuzzleItemBaseBinding = mItemBinding
        fun setContent(position: Int, data: PuzzleBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.bean = data
            mBinding.titleText.visibility = if (type == "category") View.VISIBLE else View.GONE
            mBinding.dailyText.visibility = if (type == "daily") View.VISIBLE else View.GONE
            // The number counts down from the item count, for example with 10 items position 0
            // shows "10" and position 9 shows "1".
            mBinding.dailyText.text = (itemCount - position).toString()

            // Only progress from 1 through 99 is written to the ring; 0 and 100 leave its current
            // value as it was.
            if(data.progress in 1..99){
                mBinding.progressRing.progress = data.progress
            }
            // Position and data are captured at bind time, so the callback reports what this
            // holder last fully bound.
            mBinding.root.setOnClickListener {
                SoundPoolUtil.play(0)
                listener?.onItemClick(position, data)
            }
        }

        /**
         * Called for payload binds only; it updates the indicators without reassigning bean or the
         * click listener, so a completed puzzle (progress 100) shows the complete icon.
         */
        fun setPartContent(position: Int, data: PuzzleBean) {
            mBinding.lockIcon.visibility =
                if (data.isUnlock) View.GONE
                else View.VISIBLE
            mBinding.creditText.visibility =
                if (data.isNeedCredit()) View.VISIBLE
                else View.GONE
            mBinding.completeIcon.visibility =
                if (data.progress == 100) View.VISIBLE
                else View.GONE
            mBinding.progressRing.visibility =
                if (data.isProgressing()) View.VISIBLE
                else View.GONE

            if(data.progress in 1..99){
                mBinding.progressRing.progress = data.progress
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: PuzzleBean)
    }
}
