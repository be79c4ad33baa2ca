/*
 * Receives IronSource interstitial ad lifecycle callbacks and writes one fixed log message per
 * event through the logi extension, holding no state and starting no further action.
 */
package com.bellelin.jigsawgame.listener

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.bellelin.arch.utils.logi

class MyInterstitialVideoListener : InterstitialListener {

    /**
     * Tag shared by every logi call here, so all of this listener's messages can be filtered
     * together.
     */
    private val TAG = "MyInterstitialVideoListener->"

    override fun onInterstitialAdReady() {
        "插屏广告已准备完毕".logi(TAG)
    }

    /**
     * Logs a constant message only; the error argument is not read.
     */
    override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
        "插屏广告加载失败".logi(TAG)
    }

    override fun onInterstitialAdOpened() {
        "插屏广告已打开".logi(TAG)
    }

    override fun onInterstitialAdShowSucceeded() {
        "插屏广告展示成功".logi(TAG)
    }

    override fun onInterstitialAdShowFailed(error: IronSourceError?) {
        "插屏广告展示失败".logi(TAG)
    }

    override fun onInterstitialAdClicked() {
        "插屏广告点击".logi(TAG)
    }

    override fun onInterstitialAdClosed() {
        "插屏广告已关闭".logi(TAG)
    }

}
