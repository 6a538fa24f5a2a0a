// Stand-in for the YouT (alliance ssp) SDK's init parameters.
package com.alliance.ssp.ad.api;

public final class SAAllianceAdInitParams {
    public static final class Builder {
        public Builder setCustomMacAddress(String mac) { return this; }
        public Builder setEnablePersonalized(boolean enable) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public SAAllianceAdInitParams build() { return new SAAllianceAdInitParams(); }
    }
}
