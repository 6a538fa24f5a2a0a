// Stand-in for the Kuaishou (KS) SDK's init config; it only carries the values it is given.
package com.kwad.sdk.api;

public final class SdkConfig {
    public String appId;
    public String appName;
    public boolean debug;
    public KsCustomController ksCustomController;
    public KsInitCallback ksStartCallback;

    public static final class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        /**
         * The flag is dropped here; the real builder keeps it in the config it builds.
         */
        public Builder showNotification(boolean show) { return this; }
        public Builder customController(KsCustomController controller) { config.ksCustomController = controller; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder setStartCallback(KsInitCallback callback) { config.ksStartCallback = callback; return this; }
        public SdkConfig build() { return config; }
    }
}
