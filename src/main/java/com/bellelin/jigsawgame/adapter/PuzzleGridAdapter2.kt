/*
 * Shows puzzle entries in a paged grid, matching rows by id and by full equality so only changed
 * rows rebind. A full bind loads the rounded cover through Glide, sets the progress ring, and
 * installs a click handler that plays a sound and passes the row's live position and bean to the
 * listener. A rebind that carries payloads refreshes only the bean and the progress, so the cover
 * and click handler from the last full bind stay in place. The listener is optional; with none
 * set, a click only plays the sound.
 */
package com.bellelin.jigsawgame.adapter

import androidx.databinding.DataBindingUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import app.binding.PuzzleItemBaseBinding

import com.bumptech.glide.Glide
import com.bellelin.arch.BaseApp
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.bumptech.glide.request.RequestOptions

class PuzzleGridAdapter2() : BaseDbPagingAdapter<PuzzleBean>(diffCallback) {
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        listener = onItemClickListener
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<PuzzleItemBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.puzzle_grid_list_recycler_item, parent, false)
        return PuzzleViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, pos: Int) {
        val viewHolder = holder as PuzzleViewHolder
        viewHolder.setContent(pos, getItem(pos)!!)
    }

    /**
     * A non-empty payload list means a partial update, so the row goes through setPartContent and
     * the Glide load is skipped. If the item at pos is null, the partial rebind does nothing.
     */
    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        pos: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) { //如果有效荷载为空
            super.onBindViewHolder(holder, pos, payloads)
        } else {
            val item = getItem(pos)
            item?.let {
                (holder as PuzzleViewHolder).setPartContent(pos, it)
            }
        }
    }

    inner class PuzzleViewHolder(dataBinding: PuzzleItemBaseBinding) :
        BaseRecyclerViewHolder(dataBinding.root) {
        private val mBinding: PuzzleItemBaseBinding = dataBinding

        fun setContent(pos: Int, data: PuzzleBean) {
            // Runs any bindings still queued for the previous bean now, so they are applied before
            // the new bean replaces it.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.bean = data
            mBinding.titleText.visibility = View.GONE
            mBinding.dailyText.visibility = View.GONE
            // The ring only takes progress values from 1 to 99; a value of 0 or 100 leaves the
            // ring at whatever it last showed.
            if (data.progress >= 1 && data.progress < 100) {
                mBinding.progressRing.progress = data.progress
            }

            // A null cover loads an empty string. The GIF request shows while the cover loads. The
            // result is cropped to fill, given 12dp corners converted to pixels, and requested at
            // 512 by 512.
            Glide.with(mBinding.thumbnail.context)
                .load(data.cover ?: "")
                .thumbnail(Glide.with(mBinding.thumbnail.context).load(R.drawable.icon_home_gif))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(BaseApp.mContext, 12f))))
                .override(512, 512)
                .into(mBinding.thumbnail)

            // The position is read at click time, so rows moved by inserts above report their own.
            mBinding.root.setOnClickListener {
                SoundPoolUtil.play(0)
                listener?.onItemClick(bindingAdapterPosition, data)
            }
        }

        /**
         * Payload path: updates only the bean and the ring, with the same 1 to 99 rule, and leaves
         * the image and click listener as they were.
         */
        fun setPartContent(pos: Int, data: PuzzleBean) {
            mBinding.bean = data
            if (data.progress >= 1 && data.progress < 100) {
                mBinding.progressRing.progress = data.progress
            }
        }

    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PuzzleBean>() {
            override fun areItemsTheSame(
                oldItem: PuzzleBean,
                newItem: PuzzleBean,
            ): Boolean {
                // Rows with the same id count as the same item, so a changed id shows as a removal
                // plus an insertion rather than an update.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PuzzleBean,
                newItem: PuzzleBean,
            ): Boolean {
                // Compares every field, so a changed progress or cover rebinds the row.
                return oldItem == newItem
            }
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(pos: Int, bean: PuzzleBean)
    }
}
