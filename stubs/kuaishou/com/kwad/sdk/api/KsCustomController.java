// Stand-in for the Kuaishou (KS) SDK's privacy controller; the app overrides what it allows.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadLocation() { return true; }
    public KsLocation getKsLocation() { return null; }
    public boolean canUsePhoneState() { return true; }
    public String getImei() { return null; }
    public String[] getImeis() { return null; }
    public String getAndroidId() { return null; }
    public boolean canUseOaid() { return true; }
    public String getOaid() { return null; }
    public boolean canReadInstalledPackages() { return true; }
}
