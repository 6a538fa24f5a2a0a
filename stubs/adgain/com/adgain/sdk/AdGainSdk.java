// Stand-in for the AdGain ad SDK's entry class, which can't be had: init reports success and nothing is loaded.
package com.adgain.sdk;

import android.content.Context;
import com.adgain.sdk.api.AdGainSdkConfig;

public final class AdGainSdk {
    private static final AdGainSdk INSTANCE = new AdGainSdk();

    public static AdGainSdk getInstance() { return INSTANCE; }

    public void setPersonalizedAdvertisingOn(boolean on) { }

    public void init(Context context, AdGainSdkConfig config) {
        if (config != null && config.initCallback != null) config.initCallback.onSuccess();
    }
}
