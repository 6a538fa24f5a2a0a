/*
 * Loads no ad: each of the four load methods ignores its request and posts the listener's onError
 * with NO_FILL and "no fill" to the main looper. The failure therefore arrives after the load call
 * returns, even on the main thread, and no load or cached callback is ever called, so no ad object
 * comes out of here.
 */
package com.tapsdk.tapad;

import android.os.Handler;
import android.os.Looper;

/** The loader of the TapTap ad SDK, whose service can't be had; every load answers 'no fill' on the error callback, on the main thread. */
public class TapAdNative {
    /**
     * One handler shared by every instance, bound to the main looper when the class is first
     * initialised.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NO_FILL = 204;
    private static final String NO_FILL_MSG = "no fill";

    public interface SplashAdListener {
        void onError(int code, String message);
        void onSplashAdLoad(TapSplashAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);
        void onBannerAdLoad(TapBannerAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TapRewardVideoAd ad);
        void onRewardVideoCached(TapRewardVideoAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);
        void onInterstitialAdLoad(TapInterstitialAd ad);
    }

    public void loadSplashAd(AdRequest request, SplashAdListener listener) {
        // A null listener does not fail in this call; it fails only when the posted task runs on
        // the main thread.
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadBannerAd(AdRequest request, BannerAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadInterstitialAd(AdRequest request, InterstitialAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }
}
