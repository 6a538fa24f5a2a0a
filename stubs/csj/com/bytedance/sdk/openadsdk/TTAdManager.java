// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: the ad manager that hands out the loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    static final TTAdManager INSTANCE = new TTAdManager();

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }
}
