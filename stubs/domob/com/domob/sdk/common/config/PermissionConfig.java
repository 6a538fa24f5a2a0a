// Stand-in for the Domob SDK's privacy controller; the app overrides what it allows.
package com.domob.sdk.common.config;

public abstract class PermissionConfig {
    public boolean isCanGetLocation() { return true; }
    public boolean isCanGetAndroidId() { return true; }
    public String getAndroidId() { return null; }
    public boolean isCanGetAppList() { return true; }
    public boolean isCanGetOAID() { return true; }
    public String getOAID() { return null; }
}
