// Stand-in for the StarsAds SDK's privacy settings; plain fields the app fills.
package com.starsads.core.api;

import com.starsads.core.bean.LocationBean;

public class PrivacyConfig {
    public boolean canUseLocation;
    public LocationBean location;
    public boolean canUsePhoneState;
    public String devImei;
    public boolean canUseAndroidId;
    public String androidId;
    public boolean canUseOaid;
    public String oaid;
    public boolean canUseAppList;
    public String[] appList;
}
