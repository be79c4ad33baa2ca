/*
 * Centers a TextView's text together with its compound drawable by rewriting its padding before
 * each draw. For a side drawable the spare width is split between left and right padding; for a
 * top or bottom drawable, the spare height is split between top and bottom.
 */
package com.bellelin.jigsawgame.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

class CenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Example: width 300, text 100, drawable padding 10 and drawable 40 leave 150 spare, giving 75
     * per side.
     */
    private fun horizontalDrawable(drawable: Drawable) {
        val textWidth =
            paint.measureText(text.toString()) + compoundDrawablePadding + drawable.minimumWidth
        if (layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT)         //宽度不是 wrap_content 时才生效。
            if (paddingRight != ((width - textWidth).toInt() / 2))  //布局需要更新时
                setPadding(
                    ((width - textWidth).toInt() / 2),
                    paddingTop, ((width - textWidth).toInt() / 2), paddingBottom
                )
    }

    /**
     * Block height is the font height, bottom minus top, times lineCount, plus the drawable
     * padding and the drawable height.
     */
    private fun verticalDrawable(drawable: Drawable) {
        val textHeight =
            ((paint.fontMetrics.bottom - paint.fontMetrics.top) * lineCount + compoundDrawablePadding + drawable.minimumHeight)
        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT)
            if (paddingBottom != ((height - textHeight).toInt() / 2))
                setPadding(
                    paddingLeft, ((height - textHeight).toInt() / 2), paddingRight, ((height - textHeight).toInt() / 2)
                )
    }

    /**
     * compoundDrawables is indexed left, top, right, bottom. Padding is set before super.onDraw,
     * so this draw already uses the new values.
     */
    override fun onDraw(canvas: Canvas) {
        var drawable: Drawable? = compoundDrawables[0]
        if (drawable != null) horizontalDrawable(drawable)
        drawable = compoundDrawables[1]
        if (drawable != null) verticalDrawable(drawable)
        drawable = compoundDrawables[2]
        if (drawable != null) horizontalDrawable(drawable)
        drawable = compoundDrawables[3]
        if (drawable != null) verticalDrawable(drawable)
        super.onDraw(canvas)
    }
}
