package com.zenvero.advista.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.mob.ad.listener.RewardAdListener;

/**
 * Entry of the Advista (JiaTou) ad SDK, whose service can't be had: init succeeds and every load
 * reports no fill.
 */
public final class AdvistaSdk {
    private static final AdvistaSdk INSTANCE = new AdvistaSdk();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NO_FILL = 204;
    private static final String NO_FILL_MSG = "no fill";
    private AdConfig config;

    public static AdvistaSdk getInstance() {
        return INSTANCE;
    }

    public void init(String appId, Application application, AdConfig config, InitListener listener) {
        this.config = config;
        if (listener != null) listener.onInitSuccess();
    }

    // Every load answers 'no fill' on onLoadError, posted to the main thread.
    public void loadSplashAd(Activity activity, AdLoadParams params, AdListener listener) {
        MAIN.post(() -> listener.onLoadError(NO_FILL, NO_FILL_MSG));
    }

    public void loadNativeAd(Activity activity, AdLoadParams params, AdListener listener) {
        MAIN.post(() -> listener.onLoadError(NO_FILL, NO_FILL_MSG));
    }

    public void loadInterstitialAd(Activity activity, AdLoadParams params, AdListener listener) {
        MAIN.post(() -> listener.onLoadError(NO_FILL, NO_FILL_MSG));
    }

    public void loadRewardVideoAd(Activity activity, AdLoadParams params, RewardAdListener listener) {
        MAIN.post(() -> listener.onLoadError(NO_FILL, NO_FILL_MSG));
    }
}
