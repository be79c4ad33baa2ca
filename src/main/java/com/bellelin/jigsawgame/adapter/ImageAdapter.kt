/*
 * Binds BannerBean items into banner pages for the youth banner library, each showing a title and
 * a cover image. onCreateHolder inflates the data-bound page layout into a BannerViewHolder, and
 * onBindView fills its title text and starts a Glide load of the cover into the page's image view.
 */
package com.bellelin.jigsawgame.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerRecyclerItemBinding
import com.bumptech.glide.Glide
import com.bellelin.arch.model.bean.BannerBean
import com.bellelin.jigsawgame.R
import com.youth.banner.adapter.BannerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageAdapter(data: ArrayList<BannerBean>) : BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder>(data) {
    class BannerViewHolder(var mBinding: BannerRecyclerItemBinding) : RecyclerView.ViewHolder(mBinding.root)
    override fun onBindView(holder: BannerViewHolder, data: BannerBean, position: Int, size: Int) {
        if (holder.mBinding.hasPendingBindings()) {
            holder.mBinding.executePendingBindings()
        }
        /**
         * A null title, an empty title or the literal text "null" all show as empty text; any
         * other title is shown unchanged.
         */
        holder.mBinding.titleText.text = if (data.title == null || data.title!!.isEmpty() || data.title == "null") {
            ""
        } else {
            data.title
        }
        /**
         * Glide shows the icon_home_gif drawable as a thumbnail while the cover loads, and
         * DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
         */
        Glide.with(holder.mBinding.cover.context)
            .load(data.cover)
            .thumbnail(Glide.with(holder.mBinding.cover.context).load(R.drawable.icon_home_gif))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.mBinding.cover)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder? {
        val binding = DataBindingUtil.inflate<BannerRecyclerItemBinding>(LayoutInflater.from(parent.context), R.layout.banner_recycler_item, parent, false)
        return BannerViewHolder(binding)
    }


}
