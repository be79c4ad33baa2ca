/*
 * Handles rewarded-video events for the jigsaw completion dialog. onRewardedVideoAdRewarded sets
 * the shared rewarded flag, and onRewardedVideoAdClosed reads it, so only a reward recorded before
 * the close callback pays out. On payout it disables the dialog's controls and saves the tripled
 * bonus. It then animates the title from the old coin count to the new one over 2 s, and 500 ms
 * after the animation ends it dismisses the dialog and reports "receiveCoin". The other callbacks
 * only log.
 */
package com.bellelin.jigsawgame.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import app.binding.ShowJigsawCompleteDialogBinding
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.logi
import com.bellelin.jigsawgame.myLoadRewardVideo
import com.bellelin.jigsawgame.sendFirebaseEvent
import kotlin.jvm.internal.Ref

/**
 * The Ref wrappers let the code that creates this listener share mutable state with it.
 * coinNum.element is read as the balance before the bonus and is never updated here.
 */
class CompleteJigsawVideoListener(val rewarded: Ref.BooleanRef, val resultBinding: ShowJigsawCompleteDialogBinding, val puzzleCoin: Int, val coinNum: Ref.IntRef, val dialog: Ref.ObjectRef<AlertDialog>, val listener: Ref.ObjectRef<OnDialogListener>) : RewardedVideoListener {
    private val TAG = "RewardedVideoListener->"
    override fun onRewardedVideoAdClicked(placement: Placement?) {
        logi("激励视频广告点击", TAG)
    }

    override fun onRewardedVideoAdClosed() {
        // Loads the next video before the result is handled.
        myLoadRewardVideo()
        logi("激励视频广告已关闭", TAG)
        // If no reward was recorded, closing the ad only reloads a video and logs.
        if (rewarded.element) {
            // Both controls are disabled so the dialog cannot be acted on while the count
            // animates.
            resultBinding.hintText.isEnabled = false
            resultBinding.confirmButton.isEnabled = false
            SoundPoolUtil.play(1)
            // With puzzleCoin 10 and coinNum 50, the message shows x30 and 80 is saved before the
            // animation starts.
            resultBinding.messageText.text = "x" + puzzleCoin * 3
            SPUtils.putIntParams("coinNum", coinNum.element + puzzleCoin * 3)
            ValueAnimator.ofInt(coinNum.element, coinNum.element + puzzleCoin * 3).apply {
                duration = 2000
                addUpdateListener {
                    resultBinding.titleText.text = it.animatedValue.toString()
                    loge(it.animatedValue.toString())
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // Handler() posts to the current thread's looper, and the dialog and
                        // listener are read from the refs only when the delayed block runs.
                        Handler().postDelayed(
                            {
                                dialog.element.dismiss()
                                listener.element.onClickConfirm("receiveCoin")
                            }, 500L
                        )
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
                start()
            }
        }
    }

    override fun onRewardedVideoAdEnded() {
        logi("激励视频广告已结束", TAG)
    }

    override fun onRewardedVideoAdOpened() {
        logi("激励视频广告已打开", TAG)
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        logi("激励视频广告已奖励", TAG)
        // This flag is read by onRewardedVideoAdClosed and is never reset in this class.
        rewarded.element = true
        sendFirebaseEvent(
            "multipleCoin_rwd_complete"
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
    }
}
