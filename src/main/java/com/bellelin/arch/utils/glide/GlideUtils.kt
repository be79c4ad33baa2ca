/*
 * Loads images into ImageViews with Glide, optionally through a blur. The blur shrinks the bitmap
 * by the radius and scales it back with filtering.
 */
package com.bellelin.arch.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

object GlideUtils {

    fun LoadImage(view: ImageView, url: String) {
        Glide.with(view.context).load(url).into(view)
    }

    /**
     * 高斯模糊加载: the picture is scaled down by the radius and drawn back up filtered.
     */
    fun loadVagueImage(context: Context, url: String, radius: Int, view: ImageView) {
        Glide.with(context).load(url).transform(BlurTransformation(radius)).into(view)
    }

    private class BlurTransformation(private val radius: Int) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // maxOf keeps each side at least 1 pixel: width 3 with radius 8 divides to 0 and
            // becomes 1.
            val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / radius),
                maxOf(1, toTransform.height / radius), true)
            // Scaled back to the input size, not to outWidth/outHeight.
            return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The radius is part of the cache key, so each radius is cached separately.
            messageDigest.update("blur$radius".toByteArray())
        }
    }
}
