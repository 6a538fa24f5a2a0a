// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: a loaded banner ad.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public interface KsBannerAd extends KsAd {
    interface BannerAdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClose();
        void onAdShowError(int code, String msg);
    }

    View getView(Activity activity, BannerAdInteractionListener listener, KsAdVideoPlayConfig config);
}
