// Stand-in for the JuTui SDK's privacy controller; the app overrides what it allows.
package com.jutui.ads.core;

import java.util.List;

public abstract class JuTuiPrivacyController {
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanGetAppList() { return true; }
    public boolean isCanGetOaid() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public List<String> getAppList() { return null; }
    public String getAndroidId() { return null; }
    public String getOaid() { return null; }
}
