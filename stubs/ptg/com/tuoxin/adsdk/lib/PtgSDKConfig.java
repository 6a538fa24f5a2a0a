// Stand-in for the Ptg (MiPai) SDK's init config; it only carries the values it is given.
package com.tuoxin.adsdk.lib;

import com.tuoxin.adsdk.lib.interf.PtgCustomController;

public final class PtgSDKConfig {
    public String appName;
    public String mediaId;
    public String mediaSecret;
    public PtgCustomController customController;

    public static final class Builder {
        private final PtgSDKConfig config = new PtgSDKConfig();

        public Builder setAppName(String appName) { config.appName = appName; return this; }
        public Builder setMediaId(String mediaId) { config.mediaId = mediaId; return this; }
        public Builder setMediaSecret(String mediaSecret) { config.mediaSecret = mediaSecret; return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setPtgCustomController(PtgCustomController controller) { config.customController = controller; return this; }
        public PtgSDKConfig build() { return config; }
    }
}
