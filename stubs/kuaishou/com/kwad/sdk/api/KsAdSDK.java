// Stand-in for the Kuaishou (KS) ad SDK's entry class, which can't be had: start reports success to the
// start callback of the config and nothing is loaded.
package com.kwad.sdk.api;

import android.content.Context;
import com.kwad.sdk.liteapi.InputParamHolder;

public final class KsAdSDK {
    private static Context mOriginalAppContext;

    public static void init(Context context, SdkConfig config) {
        mOriginalAppContext = context;
        InputParamHolder.setSDKConfig(config);
    }

    public static void setPersonalRecommend(boolean personal) {
    }

    public static KsLoadManager getLoadManager() {
        return KsLoadManager.INSTANCE;
    }

    public static void start() {
        SdkConfig config = InputParamHolder.getSDKConfig();
        if (config != null && config.ksStartCallback != null) config.ksStartCallback.onSuccess();
    }
}
