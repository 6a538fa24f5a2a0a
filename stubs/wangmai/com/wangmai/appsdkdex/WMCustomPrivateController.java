// Stand-in for the Wangmai SDK's privacy controller; the app overrides what it allows.
package com.wangmai.appsdkdex;

import com.wangmai.common.bean.WMLocation;

public abstract class WMCustomPrivateController {
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUseAppList() { return true; }
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUseOaid() { return true; }
    public boolean isCanUseInstallPackages() { return true; }
    public WMLocation getLocation() { return null; }
    public String getDevOaid() { return null; }
    public String getDevImei() { return null; }
}
