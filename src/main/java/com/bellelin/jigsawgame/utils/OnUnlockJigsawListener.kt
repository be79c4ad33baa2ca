/*
 * Confirm and dismiss callbacks, each of which passes the action string and the PuzzleBean
 * involved.
 */
package com.bellelin.jigsawgame.utils

import com.bellelin.arch.model.bean.PuzzleBean

interface OnUnlockJigsawListener {
    //　点击确认
    fun onClickConfirm(clickAction: String, puzzleBean: PuzzleBean)

    // 点击取消
    fun onClickDismiss(clickAction: String, puzzleBean: PuzzleBean)
}
