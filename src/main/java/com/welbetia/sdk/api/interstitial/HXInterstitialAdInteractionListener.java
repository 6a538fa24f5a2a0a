package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.AdError;

/** Interstitial events of the HX ad SDK, whose service can't be had. */
public interface HXInterstitialAdInteractionListener {
    void onAdShow();
    void onAdShowError(AdError error);
    void onAdClick();
    void onAdClose();
}
