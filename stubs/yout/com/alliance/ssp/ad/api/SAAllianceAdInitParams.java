// Stand-in for the YouT (alliance ssp) SDK's init parameters.
package com.alliance.ssp.ad.api;

public final class SAAllianceAdInitParams {
    /**
     * Each setter drops its argument, so the built params carry none of these choices, unlike the
     * real SDK's builder, which keeps them.
     */
    public static final class Builder {
        public Builder setCustomMacAddress(String mac) { return this; }
        public Builder setEnablePersonalized(boolean enable) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setCanUseIMei(boolean v) { return this; }
        public Builder setCanUseInstallAppList(boolean v) { return this; }
        public Builder setCanUseLocation(boolean v) { return this; }
        public Builder setCanUseMac(boolean v) { return this; }
        public Builder setCanUseOaid(boolean v) { return this; }
        public Builder setCanUseWifiState(boolean v) { return this; }
        public Builder setCustomImei(String v) { return this; }
        public Builder setCustomOaid(String v) { return this; }
        public Builder setCustomLocation(double[] v) { return this; }
        public SAAllianceAdInitParams build() { return new SAAllianceAdInitParams(); }
    }
}
