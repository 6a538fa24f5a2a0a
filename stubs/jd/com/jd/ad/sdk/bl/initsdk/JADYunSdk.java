// Stand-in for the JD ad SDK's entry class, which can't be had: init reports success and nothing is loaded.
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

public final class JADYunSdk {
    public static void syncInit(Context context, JADYunSdkConfig config, JADInitCallback callback) {
        if (callback != null) callback.onInitSuccess();
    }
}
