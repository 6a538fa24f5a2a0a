package com.welbetia.sdk.api;

/**
 * Init config of the HX ad SDK; it carries the values it is given.
 */
public final class HXConfig {
    public String appId;
    public boolean debug;
    public HXCustomController customController;

    public static final class Builder {
        private final HXConfig config = new HXConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setDebug(boolean debug) { config.debug = debug; return this; }
        public Builder setCustomController(HXCustomController controller) { config.customController = controller; return this; }
        public HXConfig build() { return config; }
    }
}
