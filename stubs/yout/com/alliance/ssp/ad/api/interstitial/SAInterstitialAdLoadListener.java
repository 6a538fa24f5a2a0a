// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: interstitial load callbacks.
package com.alliance.ssp.ad.api.interstitial;

public interface SAInterstitialAdLoadListener {
    void onError(int code, String message);
    void onInterstitialAdLoad(SAInterstitialAd ad);
    void onResourceLoad();
}
