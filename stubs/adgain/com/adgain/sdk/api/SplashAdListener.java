// Stand-in for the AdGain ad SDK, which can't be had: splash callbacks.
package com.adgain.sdk.api;

public interface SplashAdListener {
    void onAdLoadSuccess();
    void onAdCacheSuccess();
    void onSplashAdLoadFail(AdError error);
    void onSplashAdShow();
    void onSplashAdShowError(AdError error);
    void onSplashAdClick();
    void onSplashAdClose(boolean skipped);
}
