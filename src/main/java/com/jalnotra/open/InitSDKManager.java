package com.jalnotra.open;

import android.content.Context;

/**
 * Init entry of the Jalnotra (KY) ad SDK, whose service can't be had: init succeeds and its
 * loaders fill nothing.
 */
public final class InitSDKManager {
    private static final InitSDKManager INSTANCE = new InitSDKManager();
    private AdViewPrivacyConfig config;

    public interface InitCallback {
        void success();

        void fail();
    }

    public static InitSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdViewPrivacyConfig config, InitCallback callback) {
        this.config = config;
        if (callback != null) callback.success();
    }
}
