// Stand-in for the AdGain SDK's privacy controller; the app overrides what it allows.
package com.adgain.sdk.api;

public abstract class CustomController {
    public boolean canUsePhoneState() { return true; }
    public boolean canUseWifiState() { return true; }
    public boolean canUseAndroidId() { return true; }
    public boolean canReadLocation() { return true; }
    public String getOaid() { return null; }
}
