/*
 * Confirm and dismiss callbacks for a dialog, where tab defaults to an empty string.
 */
package com.bellelin.jigsawgame.utils

interface OnDialogListener {
    //　点击确认
    fun onClickConfirm(clickAction: String, tab: String = "")

    // 点击取消
    fun onClickDismiss(clickAction: String, tab: String = "")
}
