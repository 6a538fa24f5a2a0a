// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: the loader; every load answers 'no fill' on the error callback, posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoFillAdNative implements TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NO_FILL = 20001;
    private static final String NO_FILL_MSG = "no fill";

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        // Every load ignores the slot and timeout and reports error 20001 "no fill", whereas the
        // SDK requests an ad over the network.
        MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG)));
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }
}
