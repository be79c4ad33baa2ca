/*
 * Shows short or long toasts and keeps the most recent one so that cancel can dismiss it.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.widget.Toast

/**
 * 统一管理Toast
 */
object ToastUtils {

    /**
     * Each show call replaces this reference with the new toast.
     */
    private var mToast: Toast? = null

    fun showShortToast(context: Context?, message: String?) {
        mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        mToast?.show()
    }

    fun showLongToast(context: Context?, message: String?) {
        mToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        mToast?.show()
    }

    fun cancel() {
        if (null != mToast) {
            mToast?.cancel()
            // Clearing the reference makes a repeated cancel do nothing.
            mToast = null
        }
    }
}
