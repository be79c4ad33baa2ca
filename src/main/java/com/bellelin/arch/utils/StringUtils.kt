/*
 * Formats prices, countdown parts and masked phone numbers, and builds SpannableStrings for
 * coloured or resized text. escapeExprSpecialWord feeds matcherSearchTitle so that a search
 * keyword is matched literally, not as a regex. No function keeps state, and each returns a new
 * String or SpannableString.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

object StringUtils {
    @JvmStatic
    fun setDoublePriceFormat(price: Int): String {
        val df = DecimalFormat("0.00")
        return df.format(price / 100.0)
    }

    @JvmStatic
    fun setPayTimeShow(needTime: Long): List<String>? {
        val time: MutableList<String> = ArrayList()
        var hour = (needTime / (60 * 60)).toInt()
        var minute = ((needTime % (60 * 60)) / 60).toInt()
        var second = (needTime % 60).toInt()
        if (needTime > 0) {
            second -= 1
            // Borrows from minutes when seconds drop below zero, and from hours when minutes do
            // too. In the 3600 case, hour 1 becomes 0 and minute and second both become 59.
            if (second < 0) {
                minute -= 1
                if (minute < 0) {
                    hour -= 1
                    minute = 59
                    second = 59
                } else {
                    second = 59
                }
            }
            val hourStr = if (hour < 10) "0$hour" else hour.toString() + ""
            val minuteStr = if (minute < 10) "0$minute" else minute.toString() + ""
            val secondStr = if (second < 10) "0$second" else second.toString() + ""

            time.add(hourStr)
            time.add(minuteStr)
            time.add(secondStr)
        } else {
            time.add("00")
            time.add("00")
            time.add("00")
        }
        return time
    }

    @JvmStatic
    fun setPhoneFormat(phone: String?): String {
        var phoneNum = ""
        if (!phone.isNullOrEmpty() && phone.length >= 7) {
            val pre3 = phone.substring(0, 3)
            val post4 = phone.substring(phone.length - 4)
            phoneNum = "$pre3****$post4"
        }else{
            if (!phone.isNullOrEmpty()) phoneNum = phone
        }
        return phoneNum
    }

    @JvmStatic
    fun setPriceFormat(price: Any): String? {
        val df = DecimalFormat("0.00")
        val str = df.format(price)
        return if (null != str && str.isNotEmpty()) str else ""
    }

    /**
     * 特殊字符转义
     */
    fun escapeExprSpecialWord(keyword: String): String {
        // Puts a backslash before each regex metacharacter, so "a.b" becomes "a\.b". The backslash
        // comes first in the list so that the backslashes added for later characters are not
        // escaped again.
        var s = keyword
        if (keyword.isNotEmpty()) {
            val fbsArr = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
            for (key in fbsArr) {
                if (s.contains(key)) {
                    s = s.replace(key, "\\" + key)
                }
            }
        }
        return s
    }

    /**
     * 获取台词的纯台词文本
     */
    fun getDubbingPureText(text: String): String {
        // Returns the text between the first '>' and the last '<', e.g. "<a>hi</a>" gives "hi".
        // With no '>' it starts at 0. With no '<' it runs to the end of the text.
        var startIndex = -1
        var endIndex = text.length
        var length = text.length
        for (i in 0 until length) {
            if (">" == text[i].toString()) {
                startIndex = i
                break
            }
        }
        startIndex++ //过滤>
        length = text.length
        var i = length - 1
        while (i >= 0) {
            if ("<" == text[i].toString()) {
                endIndex = i
                break
            }
            i--
        }
        return text.substring(startIndex, endIndex)
    }

    /**
     * 获得 文本中的 数字。
     */
    fun getNumberInTxt(str: String): String {
        var result = ""
        val p: Pattern = Pattern.compile("\\d+")
        val m: Matcher = p.matcher(str)
        if (m.find()) {
            result = m.group()
        }
        return result
    }

    /**
     * 关键字高亮变色
     *
     * @param color  变化的色值
     */
    fun matcherSearchTitle(color: String, text: String, keyword: String): SpannableString {
        val spannableString = SpannableString(text)
        val keywordReplace: String = escapeExprSpecialWord(keyword)
        if (escapeExprSpecialWord(text).contains(keywordReplace) && keywordReplace.isNotEmpty()) {
            try {
                val pattern = Pattern.compile(keywordReplace)
                val matcher = pattern.matcher(spannableString)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor(color)), start,
                        end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } catch (e: Exception) {
            }
        }
        return spannableString
    }

    /**
     * start and end are character offsets into text, with end exclusive.
     */
    fun setSizeSpanSpToPx(text: String?, start: Int, end: Int, sp: Int): SpannableString {
        val spannableString = SpannableString(text)
        // The size is converted from sp to pixels, so it follows the density and font scale.
        spannableString.setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(),
            Resources.getSystem().displayMetrics).toInt()), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * An end of -1 colours from start through the end of text. For example, start 6 on
     * "Price:9.99" colours "9.99".
     */
    fun setTextColorSpan(contxt: Context?, text: String?, start: Int, end: Int, color: String?) :
            SpannableString {
        val spannableString = SpannableString(text)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(color))
        spannableString.setSpan(
            foregroundColorSpan, start, if (end == -1) text!!.length else end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }


}
