package com.tapsdk.tapad;

import android.view.View;

/** A loaded banner ad of the TapTap ad SDK, whose service can't be had; never handed out. */
public interface TapBannerAd {
    interface BannerInteractionListener {
        void onAdShow();
        void onAdValidShow();
        void onAdClick();
        void onAdClose();
    }

    boolean isValid();
    View getBannerView();
    void setBannerInteractionListener(BannerInteractionListener listener);
}
