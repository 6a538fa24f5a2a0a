package com.welbetia.sdk.api.natives;

import android.view.View;

/** One loaded feed ad of the HX ad SDK, whose service can't be had; never handed out. */
public interface HXNativeAdResponse {
    double getECPM();
    View getExpressAdView();
    void setInteractionListener(HXNativeAdInteractionListener listener);
}
