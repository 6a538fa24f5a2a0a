// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK, which can't be had: an interstitial ad.
package com.tuoxin.adsdk.lib.interf;

import android.app.Activity;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgInteractionAd extends PtgAd {
    interface AdInteractionListener {
        void onRenderError(AdError error);
        void onAdShow();
        void onAdClicked();
        void onAdDismiss();
    }

    void setAdInteractionListener(AdInteractionListener listener);

    void showInteractionAd(Activity activity);
}
