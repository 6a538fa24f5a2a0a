/*
 * Collects SDK init settings through a builder whose setters write straight into one config
 * object. Fields that are never set stay null or false.
 */
package cn.evvitra.ad.inland.base.util.init;

/**
 * Init config of the RuiShi ad SDK; it carries the values it is given.
 */
public final class EvvitraSdkConfig {
    public String appId;
    public String appKey;
    public boolean enableLog;
    public EvvitraPrivateController privateController;

    public static final class Builder {
        private final EvvitraSdkConfig config = new EvvitraSdkConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setAppKey(String appKey) { config.appKey = appKey; return this; }
        public Builder setEnableLog(boolean enableLog) { config.enableLog = enableLog; return this; }
        public Builder setPrivateController(EvvitraPrivateController controller) { config.privateController = controller; return this; }
        /**
         * Returns the same object the setters wrote to, not a copy, so a setter called after build
         * still changes a config already handed out.
         */
        public EvvitraSdkConfig build() { return config; }
    }
}
