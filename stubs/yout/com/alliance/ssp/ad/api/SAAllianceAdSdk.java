// Stand-in for the YouT (alliance ssp) ad SDK's entry class, which can't be had: init reports success and nothing is loaded.
package com.alliance.ssp.ad.api;

import android.content.Context;

public final class SAAllianceAdSdk {
    public static void init(String appId, Context context, SAAllianceAdInitParams params, YTAdInitSdkListener listener) {
        if (listener != null) listener.initResult(true, null);
    }
}
