// Stand-in for the StarsAds SDK's init config; it only carries the values it is given.
package com.starsads.core.bean;

import com.starsads.core.api.PrivacyConfig;

public final class StarsAdsConfig {
    public int appId;
    public String appSecret;
    public PrivacyConfig privacyConfig;

    public static final class Builder {
        private final StarsAdsConfig config = new StarsAdsConfig();

        public Builder appId(int appId) { config.appId = appId; return this; }
        public Builder appSecret(String appSecret) { config.appSecret = appSecret; return this; }
        public Builder privacyConfig(PrivacyConfig privacyConfig) { config.privacyConfig = privacyConfig; return this; }
        public Builder logEnabled(boolean enabled) { return this; }
        public StarsAdsConfig build() { return config; }
    }
}
