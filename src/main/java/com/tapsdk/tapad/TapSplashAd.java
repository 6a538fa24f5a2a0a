package com.tapsdk.tapad;

import android.view.ViewGroup;

/** A loaded splash ad of the TapTap ad SDK, whose service can't be had; never handed out. */
public interface TapSplashAd {
    interface AdInteractionListener {
        void onAdShow();
        void onAdValidShow();
        void onAdClick();
        void onAdSkip();
        void onAdTimeOver();
    }

    boolean isValid();
    void setSplashInteractionListener(AdInteractionListener listener);
    void show(ViewGroup container);
}
