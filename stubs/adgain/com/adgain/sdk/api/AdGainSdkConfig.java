// Stand-in for the AdGain SDK's init config; it only carries the values it is given.
package com.adgain.sdk.api;

public final class AdGainSdkConfig {
    public String appId;
    public CustomController customController;
    public InitCallback initCallback;

    public static final class Builder {
        private final AdGainSdkConfig config = new AdGainSdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder showLog(boolean show) { return this; }
        public Builder customController(CustomController controller) { config.customController = controller; return this; }
        public Builder setInitCallback(InitCallback callback) { config.initCallback = callback; return this; }
        public AdGainSdkConfig build() { return config; }
    }
}
