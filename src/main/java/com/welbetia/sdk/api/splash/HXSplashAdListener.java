package com.welbetia.sdk.api.splash;

import com.welbetia.sdk.api.AdError;

/** Splash load callbacks of the HX ad SDK, whose service can't be had. */
public interface HXSplashAdListener {
    void onAdLoadSuccess(HXSplashAd ad);
    void onAdLoadError(AdError error);
}
