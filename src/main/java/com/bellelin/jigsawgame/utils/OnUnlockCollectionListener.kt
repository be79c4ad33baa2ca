/*
 * A single callback that reports a confirm click with an action string.
 */
package com.bellelin.jigsawgame.utils

interface OnUnlockCollectionListener {
    //　点击确认
    fun onClickConfirm(clickAction: String)
}
