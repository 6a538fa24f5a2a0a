// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK's entry class, which can't be had: init does nothing and nothing is loaded.
package com.tuoxin.adsdk.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tuoxin.adsdk.lib.model.AdError;
import com.tuoxin.adsdk.lib.model.AdSlot;
import com.tuoxin.adsdk.lib.provider.PtgAdNative;

public final class PtgAdSdk {
    private static final PtgAdSdk INSTANCE = new PtgAdSdk();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, PtgSDKConfig config) {
    }

    public static PtgAdSdk get() { return INSTANCE; }

    // Every load answers 'no fill' on onError, posted to the main thread like the SDK's callbacks.
    public void loadNativeExpressAd(Context context, AdSlot slot, PtgAdNative.NativeExpressAdListener listener) {
        MAIN.post(() -> listener.onError(AdError.noFill()));
    }

    public void loadBannerExpressAd(Context context, AdSlot slot, PtgAdNative.NativeExpressAdListener listener) {
        MAIN.post(() -> listener.onError(AdError.noFill()));
    }

    public void loadSplashAd(Context context, AdSlot slot, PtgAdNative.SplashAdListener listener) {
        MAIN.post(() -> listener.onError(AdError.noFill()));
    }

    public void loadInteractionExpressAd(Context context, AdSlot slot, PtgAdNative.InteractionExpressAdListener listener) {
        MAIN.post(() -> listener.onError(AdError.noFill()));
    }

    public void loadRewardVideoAd(Context context, AdSlot slot, PtgAdNative.RewardVideoAdListener listener) {
        MAIN.post(() -> listener.onError(AdError.noFill()));
    }
}
