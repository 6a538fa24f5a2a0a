// Stand-in for the UBiX SDK's privacy settings; they only carry the values they are given.
package com.ubix.ssp.open;

import java.util.List;

/**
 * Every setter drops its argument and build() returns an empty manager, unlike the UBiX SDK, whose
 * builder keeps these privacy choices for the SDK to apply.
 */
public final class UBiXAdPrivacyManager {
    public static final class Builder {
        public Builder setCanUseWriteExternal(boolean can) { return this; }
        public Builder setCanUseLocation(boolean v) { return this; }
        public Builder setCanUseWifiState(boolean v) { return this; }
        public Builder setCanUseMacAddress(boolean v) { return this; }
        public Builder setCanUseOaid(boolean v) { return this; }
        public Builder setCanUsePhoneState(boolean v) { return this; }
        public Builder setCanGetAppList(boolean v) { return this; }
        public Builder setCanUseAndroidId(boolean v) { return this; }
        public Builder setDevImei(String v) { return this; }
        public Builder setDevOaid(String v) { return this; }
        public Builder setAndroidId(String v) { return this; }
        public Builder setLocation(double longitude, double latitude) { return this; }
        public Builder setAppList(List<String> appList) { return this; }
        public Builder setMacAddress(String mac) { return this; }
        public Builder setPersonalizedState(int state) { return this; }
        public Builder setProgrammaticRecommendState(boolean state) { return this; }
        public UBiXAdPrivacyManager build() { return new UBiXAdPrivacyManager(); }
    }
}
