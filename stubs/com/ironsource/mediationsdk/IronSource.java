/*
 * Stand-in for the ironSource mediation SDK (an ad service that no registry here serves). It shows no
 * ads: it only keeps the state the app asks about and reports the callbacks the app listens for.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

public final class IronSource {

    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static String appKey;
    private static AD_UNIT[] adUnits = new AD_UNIT[0];
    private static LogListener logListener;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialLoaded;
    private static boolean rewardedVideoLoaded;

    private IronSource() {
    }

    /**
     * Unlike the real SDK, which begins its own setup when initialised, this stub only stores the
     * key and ad units and logs them.
     */
    public static void init(Activity activity, String key, AD_UNIT... units) {
        appKey = key;
        adUnits = units.clone();
        log("init appKey=" + appKey + " adUnits=" + Arrays.toString(adUnits));
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    /**
     * Empty in this stub, while the real SDK uses these activity lifecycle calls.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * Always reports the banner as loaded and never fails, whereas the real SDK fetches an ad and
     * can report onBannerAdLoadFailed.
     */
    public static void loadBanner(final IronSourceBannerLayout banner) {
        log("loadBanner");
        onMain(new Runnable() {
            @Override
            public void run() {
                if (banner.getBannerListener() != null) banner.getBannerListener().onBannerAdLoaded();
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Always marks the interstitial ready and reports onInterstitialAdReady, never
     * onInterstitialAdLoadFailed, unlike the real SDK, whose load can fail.
     */
    public static void loadInterstitial() {
        log("loadInterstitial");
        interstitialLoaded = true;
        final InterstitialListener listener = interstitialListener;
        onMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialAdReady();
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialLoaded;
    }

    /** Reports opened, show succeeded and closed; with nothing loaded, show failed. */
    public static void showInterstitial() {
        log("showInterstitial");
        final boolean loaded = interstitialLoaded;
        interstitialLoaded = false;
        final InterstitialListener listener = interstitialListener;
        onMain(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (!loaded) {
                    listener.onInterstitialAdShowFailed(new IronSourceError("No interstitial loaded"));
                    return;
                }
                listener.onInterstitialAdOpened();
                listener.onInterstitialAdShowSucceeded();
                listener.onInterstitialAdClosed();
            }
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Availability always becomes true here; with the real SDK it depends on whether an ad could
     * be fetched.
     */
    public static void loadRewardedVideo() {
        log("loadRewardedVideo");
        rewardedVideoLoaded = true;
        final RewardedVideoListener listener = rewardedVideoListener;
        onMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRewardedVideoAvailabilityChanged(true);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoLoaded;
    }

    /** Reports opened, started, ended, rewarded (with its Placement) and closed; with nothing loaded, show failed. */
    public static void showRewardedVideo() {
        log("showRewardedVideo");
        final boolean loaded = rewardedVideoLoaded;
        rewardedVideoLoaded = false;
        final RewardedVideoListener listener = rewardedVideoListener;
        onMain(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (!loaded) {
                    listener.onRewardedVideoAdShowFailed(new IronSourceError("No rewarded video loaded"));
                    return;
                }
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdStarted();
                listener.onRewardedVideoAdEnded();
                listener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    private static void onMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static void log(String message) {
        if (logListener != null) logListener.onLog(LogListener.IronSourceTag.API, message, 0);
    }
}
