// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: a loaded interstitial ad.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd extends KsAd {
    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    void setAdInteractionListener(AdInteractionListener listener);
    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
