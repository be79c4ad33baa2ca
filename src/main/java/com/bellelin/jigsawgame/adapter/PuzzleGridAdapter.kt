/*
 * Shows a plain grid of puzzles with a single tile layout and no paging or collection rows. A full
 * bind loads the cover, marks position 0 with the free badge, hides the title and daily labels and
 * wires a press animation and click callback. A bind with payloads only refreshes the completion
 * icon and progress ring through setPartContent, leaving the image and listeners as they were.
 */
package com.bellelin.jigsawgame.adapter

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import app.binding.PuzzleItemBaseBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PuzzleGridAdapter(ctx: Context) :
    BaseRecyclerAdapter<PuzzleBean>(ctx) {

    private var listener : OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holderParent: BaseRecyclerViewHolder, position: Int) {
        val holder: PuzzleViewHolder = holderParent as PuzzleViewHolder
        // Throws if the base list has no item at this position.
        holder.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        // Only one layout is created, so every holder is a PuzzleViewHolder and the casts in
        // binding always hold.
        val binding: PuzzleItemBaseBinding = DataBindingUtil.inflate(
            mInflater, R.layout.puzzle_grid_list_recycler_item,
            parent, false
        )
        return PuzzleViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Empty payloads mean a full rebind through the base adapter; any payload triggers only
        // the partial state update.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            if (item != null) {
                (holder as PuzzleViewHolder).setPartContent(position, item)
            }
        }
    }

    inner class PuzzleViewHolder(private var mBinding: PuzzleItemBaseBinding) :
        BaseRecyclerViewHolder(mBinding.root) {
        fun setContent(position: Int, data: PuzzleBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setBean(data)
            // Only the first tile gets the badge, which is set to the free icon on every bind.
            mBinding.newBadge.visibility = if (position == 0) View.VISIBLE else View.GONE
            mBinding.newBadge.setImageResource(R.drawable.icon_free)
            mBinding.titleText.visibility = View.GONE
            mBinding.dailyText.visibility = View.GONE
            // Progress 0 and 100 leave the ring value untouched, since ring visibility is handled
            // by setPartContent.
            if (data.progress in 1..99) {
                mBinding.progressRing.progress = data.progress
            }
            // A null cover loads an empty string, and images are requested at 512 by 512 pixels to
            // bound decoding size.
            Glide.with(mBinding.thumbnail.context)
                .load(data.cover ?: "")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(512,512)
                .into(mBinding.thumbnail)
            // Shrinks the tile on press and restores it on any other action; returning false lets
            // the click listener still run.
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
                // Reports the position captured at bind time to the adapter's listener.
                this@PuzzleGridAdapter.listener?.onItemClick(position, data)
            }
        }

        /**
         * Payload update: shows the completion icon at progress 100 and the ring while in
         * progress.
         */
        fun setPartContent(position: Int, data: PuzzleBean) {
            mBinding.completeIcon.visibility =
                if (data.progress == 100) View.VISIBLE else View.GONE
            mBinding.progressRing.visibility =
                if (data.isProgressing()) View.VISIBLE else View.GONE
            if (data.progress in 1..99) {
                mBinding.progressRing.progress = data.progress
            }
        }
    }


    interface OnItemClickListener {
        /**
         * RecyclerView item onclick
         *
         * @param position index of click item, start with 0
         * @param bean object of click item
         */
        fun onItemClick(position: Int, bean: PuzzleBean)
    }
}
