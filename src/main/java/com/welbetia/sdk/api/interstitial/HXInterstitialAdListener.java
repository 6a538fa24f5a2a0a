package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.AdError;

/** Interstitial load callbacks of the HX ad SDK, whose service can't be had. */
public interface HXInterstitialAdListener {
    void onAdLoadSuccess(HXInterstitialAd ad);
    void onAdLoadError(AdError error);
}
