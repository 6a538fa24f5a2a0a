// Stand-in for the StarsAds (ZC) ad SDK's entry class, which can't be had: init reports success and nothing is loaded.
package com.starsads.sa.api;

import android.content.Context;
import com.starsads.core.api.InitCallback;
import com.starsads.core.bean.StarsAdsConfig;

public final class SAAdSDK {
    public static void init(Context context, StarsAdsConfig config, InitCallback callback) {
        if (callback != null) callback.onSuccess();
    }
}
