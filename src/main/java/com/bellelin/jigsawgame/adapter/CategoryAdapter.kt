/*
 * Shows puzzle categories in a RecyclerView, binding each PuzzleCategoryBean to an inflated
 * data-binding row. A full bind sets the bean and attaches a press-scale animation. It also
 * attaches a click handler that plays a sound and calls the registered OnItemClickListener. Binds
 * that carry payloads go through setPartContent instead.
 */
package com.bellelin.jigsawgame.adapter

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import databinding.CategoryItemBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

/**
 * A null context throws NullPointerException at construction because of !!.
 */
class CategoryAdapter(context: Context?) : BaseRecyclerAdapter<PuzzleCategoryBean>(context!!) {

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PuzzleCategoryBean)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        // getItem is asserted non-null, so a missing item at this position throws.
        val item = getItem(position)!!
        viewHolder.setContent(position, item)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: CategoryItemBinding =
            DataBindingUtil.inflate(mInflater, R.layout.category_recycler_item, parent, false)
        return CategoryViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind through the base class. Any payload takes the
        // partial path, which is skipped when the item is null.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            if (item != null) {
                (holder as CategoryViewHolder).setPartContent(position, item)
            }
        }
    }

    inner class CategoryViewHolder constructor(mItemBinding: CategoryItemBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: CategoryItemBinding = mItemBinding

        fun setContent(position: Int, data: PuzzleCategoryBean) {
            // Flushes any bindings left pending from the row's previous item before the new bean
            // is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setBean(data)
            // Returning false leaves the event unconsumed, so the click listener still fires. Any
            // event other than ACTION_DOWN, moves included, restores full scale.
            mBinding.itemLayout.setOnTouchListener { v: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    //缩放
                    mBinding.itemLayout.animate().scaleX(.9f).scaleY(.9f).setDuration(100).start()
                } else {
                    mBinding.itemLayout.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }
                false
            }
            mBinding.itemLayout.setOnClickListener {
                SoundPoolUtil.play(0)
                // Position and data are captured at bind time; with no listener set, only the
                // sound plays.
                listener?.onItemClick(position, data)
            }
        }

        fun setPartContent(position: Int, data: PuzzleCategoryBean) {

        }

    }

}
