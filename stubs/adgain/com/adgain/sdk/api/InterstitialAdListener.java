// Stand-in for the AdGain ad SDK, which can't be had: interstitial callbacks.
package com.adgain.sdk.api;

public interface InterstitialAdListener {
    void onInterstitialAdLoadSuccess();
    void onInterstitialAdLoadCached();
    void onInterstitialAdLoadError(AdError error);
    void onInterstitialAdShow();
    void onInterstitialAdShowError(AdError error);
    void onInterstitialAdClick();
    void onInterstitialAdPlayEnd();
    void onInterstitialAdClosed();
}
