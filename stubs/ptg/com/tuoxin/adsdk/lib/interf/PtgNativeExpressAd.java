// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK, which can't be had: a template (express) ad.
package com.tuoxin.adsdk.lib.interf;

import android.view.View;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgNativeExpressAd extends PtgAd {
    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdDismiss();
        void onRenderFail(AdError error);
        void onRenderSuccess(View view);
    }

    View getExpressAdView();

    void setExpressInteractionListener(AdInteractionListener listener);

    boolean isSelfRender();

    void render();
}
