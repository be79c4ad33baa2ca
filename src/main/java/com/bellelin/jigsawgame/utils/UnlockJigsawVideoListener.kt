/*
 * Handles rewarded-video events for the unlock dialog. A reward sets the shared flag. When the ad
 * closes with the flag set, the dialog is dismissed and the listener receives confirm action "2"
 * with the puzzle, and a new video is requested either way. When a video becomes available, the
 * secondary text switches to "Watch Video" and gets a trailing icon unless type is 0.
 */
package com.bellelin.jigsawgame.utils

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AlertDialog
import app.binding.ShowUnlockDialogBinding
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.logi
import com.bellelin.jigsawgame.myLoadRewardVideo
import com.bellelin.jigsawgame.sendFirebaseEvent
import kotlin.jvm.internal.Ref

class UnlockJigsawVideoListener(
    val rewarded: Ref.BooleanRef,
    val dialog: Ref.ObjectRef<AlertDialog>,
    val listener: Ref.ObjectRef<OnUnlockJigsawListener>,
    val puzzleBean: PuzzleBean,
    val cardBinding: ShowUnlockDialogBinding,
    val type: Ref.IntRef,
    val drawable: Drawable
) : RewardedVideoListener {
    private val TAG = "RewardedVideoListener->"
    override fun onRewardedVideoAdClicked(placement: Placement?) {
        logi("激励视频广告点击", TAG)
    }

    override fun onRewardedVideoAdClosed() {
        logi("激励视频广告已关闭", TAG)
        // Only a reward recorded before the close unlocks the puzzle, and the flag is never
        // cleared here.
        if (rewarded.element) {
            dialog.element.dismiss()
            listener.element.onClickConfirm("2", puzzleBean)
        }
        // A new video is loaded whether or not the reward was given.
        myLoadRewardVideo()
    }

    override fun onRewardedVideoAdEnded() {
        logi("激励视频广告已结束", TAG)
    }

    override fun onRewardedVideoAdOpened() {
        logi("激励视频广告已打开", TAG)
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        logi("激励视频广告已奖励", TAG)
        // This flag is read by onRewardedVideoAdClosed.
        rewarded.element = true
        sendFirebaseEvent(
            "unlockJig_rwd_complete"
        )
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        logi("激励视频广告展示失败-" + error?.errorMessage, TAG)
    }

    override fun onRewardedVideoAdStarted() {
        logi("激励视频广告已开始", TAG)
    }

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        logi("激励视频广告可用性 $available", TAG)
        // If the video becomes unavailable, the text is left as it was.
        if (available) {
            cardBinding.secondaryText.isSelected = true
            cardBinding.secondaryText.text = "Watch Video"
            // setCompoundDrawables uses the drawable's existing bounds, so the drawable must
            // already have bounds set to appear; when type is 0 no icon is shown.
            cardBinding.secondaryText.setCompoundDrawables(null, null, if (type.element == 0) null else drawable, null)
        }
    }
}
