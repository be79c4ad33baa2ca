/*
 * Lists JigsawBgBean choices as rows showing a drawable with a check mark on the selected entry,
 * and reports taps to one OnItemClickListener. Each row is inflated into a JigsawBgViewHolder;
 * setContent sets the image and check mark directly on the binding's views rather than through a
 * bound variable, then installs a click handler that plays a sound through SoundPoolUtil and calls
 * the listener. Binds without payloads take the base class's full path, and payload binds reach
 * setPartContent only for non-null items.
 */
package com.bellelin.jigsawgame.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.JigsawBgBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.JigsawBgBean
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

/**
 * The context is unwrapped with !!, so null throws at construction.
 */
class JigsawBgAdapter(context: Context?) : BaseRecyclerAdapter<JigsawBgBean>(context!!) {
    private var listener: OnItemClickListener? = null

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<JigsawBgBinding>(mInflater, R.layout.jigsaw_bg_recycler_item, parent, false)
        return JigsawBgViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as JigsawBgViewHolder).setContent(position, getItem(position)!!)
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
                (holder as JigsawBgViewHolder).setPartContent(position, item)
            }
        }
    }

    inner class JigsawBgViewHolder(mItemBinding: JigsawBgBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: JigsawBgBinding = mItemBinding
        fun setContent(position: Int, data: JigsawBgBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.image.setImageResource(data.drawableId)
            // The check mark follows the bean's select flag only when the row is fully rebound;
            // changing select alone does not redraw it.
            mBinding.checkMark.visibility = if (data.select) View.VISIBLE else View.GONE
            // The handler keeps the position and bean from this bind, so taps report the holder's
            // last full bind.
            mBinding.root.setOnClickListener {
                SoundPoolUtil.play(0)
                listener?.onItemClick(position, data)
            }
        }

        fun setPartContent(position: Int, data: JigsawBgBean) {

        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: JigsawBgBean)
    }
}
