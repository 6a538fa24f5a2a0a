// Stand-in for the Pangle (CSJ) SDK's init config; it only carries the values it is given.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    public String appId;
    public String appName;
    public boolean debug;
    public TTCustomController customController;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        /**
         * Setters other than app id, name, debug and controller drop their argument, whereas the
         * SDK applies each one at init.
         */
        public Builder data(String data) { return this; }
        public Builder setMediationConfig(MediationConfig mediationConfig) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder useMediation(boolean use) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder customController(TTCustomController controller) { config.customController = controller; return this; }
        public TTAdConfig build() { return config; }
    }
}
