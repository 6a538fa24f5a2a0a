package com.welbetia.sdk.api.splash;

import com.welbetia.sdk.api.AdError;

/** Splash events of the HX ad SDK, whose service can't be had. */
public interface HXSplashAdInteractionListener {
    void onAdShow();
    void onAdShowError(AdError error);
    void onAdClick();
    void onAdSkip();
    void onAdClose();
}
