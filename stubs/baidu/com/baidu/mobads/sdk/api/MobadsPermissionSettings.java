// Stand-in for the Baidu Mobads SDK's permission switches; values are kept and not read.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    public static void setPermissionLocation(boolean allow) { }
    public static void setPermissionStorage(boolean allow) { }
    public static void setPermissionAppList(boolean allow) { }
    public static void setPermissionReadDeviceID(boolean allow) { }
    public static void setLimitPersonalAds(boolean limit) { }
}
