// Stand-in for the BeiZi ad SDK, which can't be had: interstitial ad events.
package com.beizi.fusion;

public interface InterstitialAdListener {
    void onAdClick();

    void onAdClosed();

    void onAdFailed(int code);

    void onAdLoaded();

    void onAdShown();
}
