/*
 * Shows a main string followed by a sub string in one TextView, with only the sub part styled by
 * its own color and size spans. All three constructors route into init, which reads the styleable
 * attributes. setMySpannableString builds the same spans from code. Either path replaces the
 * view's text with the styled string.
 */
package com.bellelin.arch.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.arch.R

class DoubleTextView : AppCompatTextView {
    constructor(context: Context) : super(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    // 从XML属性读取主文字、副文字，以及副文字部分的颜色和大小
    fun init(context: Context, attributeSet: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.DoubleTextView)
        val mMainStr = ta.getString(R.styleable.DoubleTextView_mainText) ?: ""
        val mSubStr = ta.getString(R.styleable.DoubleTextView_subText)
        val mMainColor = ta.getColor(R.styleable.DoubleTextView_mainColor, -0x1)
        val mSubSize = ta.getDimensionPixelSize(R.styleable.DoubleTextView_subSize, -0x1)
        val mStr = mMainStr + mSubStr
        // The attributes are recycled before the early return below, so the TypedArray is released
        // on every path.
        ta.recycle()
        // Without sub text no spans are built and the text is left as it was, so a mainText
        // attribute alone has no effect.
        if (mSubStr == null || mSubStr.isEmpty()) return
        val styledText = SpannableString(mStr)
        // Both spans run from the end of the main text to the end of the string, covering only the
        // sub part: with main "Total " and sub "12" they span 6 to 8. A value of -0x1 is treated
        // as an unset color here. EXCLUSIVE_INCLUSIVE lets text added at the end take the style.
        if (mMainColor != -0x1) styledText.setSpan(
            ForegroundColorSpan(mMainColor),
            mMainStr!!.length,
            mStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The size from XML is in raw pixels, and a missing or zero size skips the span.
        if (mSubSize > 0) styledText.setSpan(
            AbsoluteSizeSpan(mSubSize),
            mMainStr!!.length,
            mStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        setText(styledText)
    }

    fun setMySpannableString(mainText: String, subText: String, mainColor: Int, subSize: Int) {
        val mStr = mainText + subText
        val styledText = SpannableString(mStr)
        if (mainColor != -0x1) styledText.setSpan(
            ForegroundColorSpan(mainColor),
            mainText.length,
            mStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Unlike init, the true flag makes subSize density-independent pixels, so the same number
        // renders larger on dense screens than the XML attribute does.
        if (subSize > 0) styledText.setSpan(
            AbsoluteSizeSpan(subSize, true),
            mainText.length,
            mStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        setText(styledText)
    }
}
