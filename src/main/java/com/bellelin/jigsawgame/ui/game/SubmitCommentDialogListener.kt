/*
 * On confirm, sends the package version (empty if null), the type parsed as an integer and the
 * text to submitComment, without waiting for the reply. type must be a numeric string for toInt to
 * succeed, and values below 5 also show a success toast.
 */
package com.bellelin.jigsawgame.ui.game

import com.bellelin.arch.http.RetrofitManager
import com.bellelin.arch.utils.AppUtils
import com.bellelin.jigsawgame.PuzzleApp
import com.bellelin.jigsawgame.utils.OnDialogListener

class SubmitCommentDialogListener(val activity: GameActivity) : OnDialogListener {
    override fun onClickConfirm(type: String, value: String) {
        RetrofitManager.instance!!.apiService.submitComment(
            with(AppUtils) { getPackageVersion(PuzzleApp.mContext) } ?: "",
            type.toInt(), value
        ).enqueue(SubmitCommentCallback())
        if (type.toInt() < 5) {
            activity.showShortToast("successful submission.")
        }
    }

    override fun onClickDismiss(type: String, value: String) {

    }


}
