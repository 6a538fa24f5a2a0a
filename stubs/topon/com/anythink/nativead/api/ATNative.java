// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: a native placement; every request answers 'no fill' on onNativeAdLoadFail.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.api.Reporter;
import java.util.Map;

public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) { }

    public void makeAdRequest() {
        Reporter.post(() -> { if (listener != null) listener.onNativeAdLoadFail(AdError.noFill()); });
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public NativeAd getNativeAd() { return null; }

    public NativeAd getNativeAd(ATShowConfig config) { return null; }
}
