// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK, which can't be had: a splash ad.
package com.tuoxin.adsdk.lib.interf;

import android.view.ViewGroup;

public interface PtgSplashAd extends PtgAd {
    interface SplashInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdDismiss();
    }

    void setSplashInteractionListener(SplashInteractionListener listener);

    void showAd(ViewGroup container);
}
