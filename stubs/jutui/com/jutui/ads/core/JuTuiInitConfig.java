// Stand-in for the JuTui SDK's init config; it only carries the values it is given.
package com.jutui.ads.core;

public final class JuTuiInitConfig {
    public String appId;
    public String token;
    public JuTuiPrivacyController privateController;

    public static final class Builder {
        private final JuTuiInitConfig config = new JuTuiInitConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setToken(String token) { config.token = token; return this; }
        /**
         * These three setters drop their values in this stub; the real SDK's builder keeps them.
         */
        public Builder setEnable(boolean enable) { return this; }
        public Builder setCanUseSensor(boolean canUse) { return this; }
        public Builder setNeedPersonalRecommend(boolean need) { return this; }
        public Builder setPrivateController(JuTuiPrivacyController controller) { config.privateController = controller; return this; }
        public JuTuiInitConfig build() { return config; }
    }
}
