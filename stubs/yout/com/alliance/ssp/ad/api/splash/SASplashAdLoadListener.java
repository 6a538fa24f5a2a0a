// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: splash load callbacks.
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdLoadListener {
    void onError(int code, String message);
    void onResourceLoad();
    void onSplashAdLoad(SASplashAd ad);
    void onTimeOut();
}
