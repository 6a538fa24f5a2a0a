// Stand-in for the YouT (alliance ssp) ad SDK's entry class, which can't be had: init reports success and nothing is loaded.
package com.alliance.ssp.ad.api;

import android.content.Context;

public final class SAAllianceAdSdk {
    private static final Manager MANAGER = new Manager();

    public static final class Manager {
        public SAAllianceAd createSAAllianceAd(android.app.Activity activity) { return new SAAllianceAd(); }
    }

    public static Manager getSAAllianceAdManager() { return MANAGER; }

    public static void init(String appId, Context context, SAAllianceAdInitParams params, YTAdInitSdkListener listener) {
        if (listener != null) listener.initResult(true, null);
    }
}
