/*
 * Shows LevelBean items as data-bound rows and forwards row taps, with position and bean, to one
 * OnItemClickListener. Each row is inflated into a LevelViewHolder, whose setContent gives the
 * bean to the binding and sets the click handler; unlike the other list adapters here, a tap plays
 * no sound. Binds without payloads take the base class's full path, while payload binds are routed
 * to setPartContent for non-null items only.
 */
package com.bellelin.jigsawgame.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.LevelBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.LevelBean
import com.bellelin.jigsawgame.R

/**
 * Passing a null context throws NullPointerException because of the !! unwrap.
 */
class DifficultyLevelAdapter(context: Context?): BaseRecyclerAdapter<LevelBean>(context!!) {
    private var listener :OnItemClickListener? =null

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<LevelBinding>(mInflater, R.layout.difficulty_level_recycler_item, parent, false)
        return LevelViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as LevelViewHolder).setContent(position, getItem(position)!!)
    }

    /**
     * Only one listener is kept; a later call replaces it, and null silences taps because clicks
     * use a safe call.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            if (item != null) {
                (holder as LevelViewHolder).setPartContent(position, item)
            }
        }
    }

    inner class LevelViewHolder(mItemBinding: LevelBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: LevelBinding = mItemBinding
        fun setContent(position: Int, data: LevelBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setLevel(data)
            // Position and data are captured at bind time, so the callback reports what this
            // holder last fully bound.
            mBinding.root.setOnClickListener {
                listener?.onItemClick(position, data)
            }
        }

        fun setPartContent(position: Int, data: LevelBean) {

        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: LevelBean)
    }
}
