package com.tapsdk.tapad;

import android.app.Activity;

/** A loaded interstitial ad of the TapTap ad SDK, whose service can't be had; never handed out. */
public interface TapInterstitialAd {
    interface InterstitialAdInteractionListener {
        void onAdShow();
        void onAdValidShow();
        void onAdClick();
        void onAdClose();
        void onAdError();
    }

    boolean isValid();
    void dispose();
    int getPrice();
    void setInteractionListener(InterstitialAdInteractionListener listener);
    void show(Activity activity);
}
