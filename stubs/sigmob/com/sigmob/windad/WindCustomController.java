// Stand-in for the Sigmob SDK's privacy controller; the app overrides what it allows.
package com.sigmob.windad;

import android.content.pm.PackageInfo;
import android.location.Location;
import java.util.List;

public abstract class WindCustomController {
    public boolean isCanUsePhoneState() { return true; }
    public String getDevImei() { return null; }
    public boolean isCanUseLocation() { return true; }
    public Location getLocation() { return null; }
    public String getDevSimOperatorCode() { return null; }
    public String getDevSimOperatorName() { return null; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUseSimOperator() { return true; }
    public boolean isCanUseOaid() { return true; }
    public String getAndroidId() { return null; }
    public String getDevOaid() { return null; }
    public boolean isCanUseAppList() { return true; }
    public List<PackageInfo> getInstallPackageInfoList() { return null; }
}
