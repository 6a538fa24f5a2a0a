// Stand-in for the Ptg (MiPai) SDK's privacy controller; the app overrides what it allows.
package com.tuoxin.adsdk.lib.interf;

import java.util.List;

public abstract class PtgCustomController {
    public boolean isAllowSDKObtainAndroidId() { return true; }
    public boolean isAllowSDKInstallList() { return true; }
    public List<String> getMediaInstalledPackages() { return null; }
    public boolean isAllowSDKObtainWifiState() { return true; }
    public boolean isAllowSDKObtainOaId() { return true; }
    public boolean isAllowSDKObtainWriteExternal() { return true; }
    public String getMediaAndroidId() { return null; }
    public String getMediaDeviceOaId() { return null; }
}
