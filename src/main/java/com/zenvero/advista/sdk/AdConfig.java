package com.zenvero.advista.sdk;

/**
 * Device and privacy settings the host gives the Advista (JiaTou) ad SDK; the host overrides what
 * it allows.
 */
public abstract class AdConfig {
    public String getImei() { return null; }
    public String getOaid() { return null; }
    public String getGeo() { return null; }
    public boolean isCanGetAndroidId() { return true; }
    public boolean isDebug() { return false; }
    public boolean isCanGetAppList() { return true; }
    public boolean isCanGetImei() { return true; }
    public boolean isCanGetWifiState() { return true; }
    public boolean isCanGetGeo() { return true; }
    public boolean isCanGetOaid() { return true; }
    public String getAndroidId() { return null; }
    public boolean isUsePersonalRecommend() { return true; }
}
