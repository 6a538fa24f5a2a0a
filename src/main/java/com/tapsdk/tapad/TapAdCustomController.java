package com.tapsdk.tapad;

/**
 * Privacy controller of the TapTap ad SDK; the host overrides what it allows.
 */
public abstract class TapAdCustomController {
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean alist() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public String getDevOaid() { return null; }
    public String getDevImei() { return null; }
    public TapAdLocation getTapAdLocation() { return null; }
    public CustomUser provideCustomUser() { return null; }
}
