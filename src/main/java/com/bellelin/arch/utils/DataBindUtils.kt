/*
 * Data binding adapters that let layout XML load an image with Glide, centre-cropped with rounded
 * corners, and switch a view between visible and gone from a boolean.
 */
package com.bellelin.arch.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bellelin.arch.BaseApp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.bumptech.glide.request.RequestOptions

class DataBindUtils {

    companion object {

        /**
         * With requireAll false, any attribute may be left out. A missing radius arrives as 0f and
         * becomes 12 before dip2px converts it, and a null url becomes an empty string. The holder
         * drawable loads as a thumbnail shown until the main image arrives, and
         * DiskCacheStrategy.ALL caches both source and transformed images.
         */
        @JvmStatic
        @BindingAdapter(value = ["image_url", "place_holder", "radius"], requireAll = false)
        fun loadImage(
            view: ImageView,
            imageUrl: String?,
            holder: Drawable?,
            radius: Float
        ) {
            val options: RequestBuilder<Drawable> = Glide.with(view.context)
                .load(imageUrl ?: "")
                .thumbnail(Glide.with(view.context).load(holder))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(BaseApp.mContext, if (radius == 0f) 12f else radius))))
            options.into(view)
        }

        @JvmStatic
        @BindingAdapter(value=["visible"])
        fun visible(view: View, visible: Boolean){
            // GONE also frees the view's layout space, unlike INVISIBLE.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
