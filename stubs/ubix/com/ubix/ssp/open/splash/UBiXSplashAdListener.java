// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: splash callbacks.
package com.ubix.ssp.open.splash;

import com.ubix.ssp.open.AdError;

public interface UBiXSplashAdListener {
    void onAdLoadSucceed();
    void onAdLoadFailed(AdError error);
    void onAdExposed();
    void onAdExposeFailed(AdError error);
    void onAdClicked();
    void onAdSkipped();
    void onAdClosed();
}
