/*
 * Shows a list of DateBean items as data-bound rows and reports taps to a single
 * OnItemClickListener. Each row is inflated into a DateViewHolder, whose setContent hands the bean
 * to the layout binding and installs a click handler that plays a sound through SoundPoolUtil
 * before calling the listener. Binds without payloads take the base class's full path; binds with
 * payloads go to setPartContent instead, and only when the item at that position is non-null.
 */
package com.bellelin.jigsawgame.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.DateBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.DateBean
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

/**
 * The nullable context is unwrapped with !!, so passing null throws NullPointerException at
 * construction.
 */
class DailyAdapter(context: Context?) : BaseRecyclerAdapter<DateBean>(context!!) {

    private var listener: OnItemClickListener? = null

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<DateBinding>(mInflater, R.layout.dialog_date_recycler_item, parent, false)
        return DateViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as DateViewHolder).setContent(position, getItem(position)!!)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            if (item != null) {
                (holder as DateViewHolder).setPartContent(position, item)
            }
        }
    }

    inner class DateViewHolder(mItemBinding: DateBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: DateBinding = mItemBinding
        fun setContent(position: Int, data: DateBean) {
            // Any pending binding is flushed first, so its update runs before the new bean is
            // assigned.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setDate(data)
            // The handler captures position and data from this bind, so a tap reports the values
            // from the holder's latest full bind.
            mBinding.root.setOnClickListener {
                SoundPoolUtil.play(0)
                listener?.onItemClick(position, data)
            }
        }

        fun setPartContent(position: Int, data: DateBean) {

        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: DateBean)
    }
}
