/*
 * Composites a source bitmap through an atlas bitmap's shape; both lateinit bitmaps must be
 * assigned before clipSourceToAtlas runs.
 */
package com.bellelin.jigsawgame.ui.library

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View

import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity

import app.binding.ImageCompareBaseBinding

import com.bellelin.jigsawgame.R

class ImageTestActivity : BaseVmDbActivity<BaseViewModel, ImageCompareBaseBinding>() {

    private var intArray: IntArray? = null
    private lateinit var bitmapSRC: Bitmap
    private lateinit var bitmapAtlas: Bitmap

    /**
     * SRC_IN keeps bitmapSRC pixels only where the atlas already drew alpha, sized to the atlas;
     * bitmapSRC beyond atlas bounds is cropped, and a null atlas config throws.
     */
    private fun clipSourceToAtlas(): Bitmap {

        //建一个与原图大小宽高一样的图片
        val bitmap = Bitmap.createBitmap(
            bitmapAtlas.width, bitmapAtlas.height,
            bitmapAtlas.config!!
        )
        //创建画布
        val canvas = Canvas(bitmap)
        //画笔
        val mPaint = Paint()
        //把原图画上去
        canvas.drawBitmap(bitmapAtlas, 0f, 0f, mPaint)
        //关键，设置重叠效果
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        //把特效图画上去
        canvas.drawBitmap(bitmapSRC, 0f, 0f, mPaint)
        //清空
        mPaint.xfermode = null
        // Save then immediate restore leaves the canvas state unchanged.
        canvas.save()
        canvas.restore()
        return bitmap
    }

    override fun initData() {
    }

    override fun initView() {
    }

    /**
     * The layout resource supplies the bound ImageCompareBaseBinding.
     */
    override fun getLayoutId(): Int = R.layout.image_test_activity

    override fun onNoRepeatClick(v: View) {
    }

}
