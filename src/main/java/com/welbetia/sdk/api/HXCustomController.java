/*
 * Default privacy answers: every isCanUse check returns true and every value getter returns null.
 * A host subclass must override a getter to supply a value, and a check to deny access.
 */
package com.welbetia.sdk.api;

import android.content.pm.PackageInfo;
import android.location.Location;
import java.util.List;

/**
 * Privacy controller of the HX ad SDK; the host overrides what it allows.
 */
public abstract class HXCustomController {
    public boolean isCanUsePhoneState() { return true; }
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
    public boolean isCanUseLocation() { return true; }
    public Location getLocation() { return null; }
    public boolean isCanUseAndroidId() { return true; }
    public String getAndroidId() { return null; }
    public boolean isCanUseOaid() { return true; }
    public boolean isCanUseAppList() { return true; }
    public List<PackageInfo> getInstallPackageInfoList() { return null; }
}
