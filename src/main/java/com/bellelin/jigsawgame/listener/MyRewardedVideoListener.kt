/*
 * Receives the IronSource rewarded-video ad callbacks and only writes a log line for each one,
 * tagged with TAG. No callback keeps state, grants a reward or calls anything beyond logi.
 */
package com.bellelin.jigsawgame.listener

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.bellelin.arch.utils.logi

class MyRewardedVideoListener : RewardedVideoListener {
    private val TAG = "MyRewardedVideoListener->"
    override fun onRewardedVideoAdOpened() {
        logi("激励视频广告已打开", TAG)
    }

    override fun onRewardedVideoAdClosed() {
        logi("激励视频广告已关闭", TAG)
    }

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        logi("激励视频广告可用性 $available", TAG)
    }

    override fun onRewardedVideoAdStarted() {
        logi("激励视频广告已开始", TAG)
    }

    override fun onRewardedVideoAdEnded() {
        logi("激励视频广告已结束", TAG)
    }

    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        logi("激励视频广告已奖励", TAG)
    }

    /**
     * error is nullable, so the safe call writes the text null into the log when the SDK passes no
     * error object.
     */
    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        logi("激励视频广告展示失败-${error?.errorMessage}", TAG)
    }

    override fun onRewardedVideoAdClicked(placement: Placement?) {
        logi("激励视频广告点击", TAG)
    }

}
