// Stand-in for the TopOn (AnyThink) ad SDK's entry class, which can't be had: init does nothing and nothing is loaded.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    public static void init(Context context, String appId, String appKey) { }

    public static void start() { }

    public static void setNetworkLogDebug(boolean debug) { }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) { }
}
