// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: splash events.
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdInteractionListener {
    void onAdShow();
    void onAdClick();
    void onAdSkip();
    void onAdTimeOver();
}
