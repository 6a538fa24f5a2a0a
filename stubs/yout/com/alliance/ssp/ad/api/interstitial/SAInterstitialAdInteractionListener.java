// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: interstitial events.
package com.alliance.ssp.ad.api.interstitial;

public interface SAInterstitialAdInteractionListener {
    void onAdShow();
    void onAdClick();
    void onAdDismiss();
    void onAdError(int code, String msg);
    void onSkippedVideo();
}
