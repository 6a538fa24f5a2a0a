// Stand-in for the Baidu Mobads SDK's init config, which can't be had: init reports success and nothing is loaded.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    private BDAdInitListener initListener;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    /**
     * Calls success at once on the calling thread and never calls fail; nothing is initialised,
     * whereas the real SDK starts up and can report fail.
     */
    public void init() {
        if (initListener != null) initListener.success();
    }

    public static final class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) { return this; }
        public Builder setAppsid(String appsid) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setDialogParams(BDDialogParams params) { return this; }
        public Builder setWXAppid(String wxAppId) { return this; }
        public Builder setBDAdInitListener(BDAdInitListener listener) { config.initListener = listener; return this; }
        public BDAdConfig build(Context context) { return config; }
    }
}
