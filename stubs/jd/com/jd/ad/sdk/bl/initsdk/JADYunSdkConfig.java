// Stand-in for the JD ad SDK's init config; it only carries the values it is given.
package com.jd.ad.sdk.bl.initsdk;

public final class JADYunSdkConfig {
    public String appId;
    public JADPrivateController privateController;

    public static final class Builder {
        private final JADYunSdkConfig config = new JADYunSdkConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setEnableLog(boolean enable) { return this; }
        public Builder setPrivateController(JADPrivateController controller) { config.privateController = controller; return this; }
        public Builder setSupportMultiProcess(boolean support) { return this; }
        public JADYunSdkConfig build() { return config; }
    }
}
