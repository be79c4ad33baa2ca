/*
 * Suppresses clicks that come within 100 ms of the last accepted one, and the timestamp is shared
 * by all implementers.
 */
package com.bellelin.arch.utils

import android.view.View
import java.util.Calendar

/**
 * 点击事件不能重复执行的方法
 */
private var lastClickTime: Long = 0
val MIN_CLICK_DELAY_TIME = 100 //与之前两次点击之间必须超过100毫秒钟
interface NoRepeatClickListener : View.OnClickListener {

    /** 不会被频繁触发的点击回调方法*/
    fun onNoRepeatClick(v: View)

    override fun onClick(v: View?) {
        v?.let {
            val currentTime = Calendar.getInstance().timeInMillis
            // If the last accepted click was at 1000, a click at 1100 is dropped and one at 1101
            // passes; dropped clicks leave the timestamp unchanged.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime
                onNoRepeatClick(v)
            } else {
                loge("重复点击")
            }
        }
    }
}
