/*
 * After a coin dialog is confirmed, reloads the coin label from the stored coinNum. When the
 * stored completion count is 3 (3 − 1 == 2), it also opens the rate-us dialog, whose confirm
 * submits a comment.
 */
package com.bellelin.jigsawgame.ui.game

import com.bellelin.arch.utils.SPUtils
import com.bellelin.jigsawgame.utils.OnDialogListener
import com.bellelin.jigsawgame.utils.showRateUsDialog

class CoinUpdateDialogListener(val activity: GameActivity) : OnDialogListener {
    override fun onClickConfirm(type: String, value: String) {
        activity.mBinding.coinText.text = SPUtils.getIntParams("coinNum").toString()
        if (SPUtils.getIntParams("gameCompleteNum") - 1 == 2) {
            activity.showRateUsDialog(SubmitCommentDialogListener(activity))
        }
    }

    override fun onClickDismiss(type: String, value: String) {

    }

}
