// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: a banner placement view; every load answers 'no fill' on onBannerFailed.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.Reporter;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) { super(context); }

    public void setPlacementId(String placementId) { }

    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    public void loadAd() {
        Reporter.post(() -> { if (listener != null) listener.onBannerFailed(AdError.noFill()); });
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public void destroy() { }
}
