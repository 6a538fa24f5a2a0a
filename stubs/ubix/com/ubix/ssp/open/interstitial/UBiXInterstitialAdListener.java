// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: interstitial callbacks.
package com.ubix.ssp.open.interstitial;

import com.ubix.ssp.open.AdError;

public interface UBiXInterstitialAdListener {
    void onAdLoadSucceed();
    void onAdLoadFailed(AdError error);
    void onAdExposed();
    void onAdExposeFailed(AdError error);
    void onAdClicked();
    void onAdClosed();
}
