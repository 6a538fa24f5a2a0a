package com.zenvero.advista.sdk;

import android.app.Application;

/**
 * Entry of the Advista (JiaTou) ad SDK, whose service can't be had: init succeeds and every load
 * reports no fill.
 */
public final class AdvistaSdk {
    private static final AdvistaSdk INSTANCE = new AdvistaSdk();
    private AdConfig config;

    public static AdvistaSdk getInstance() {
        return INSTANCE;
    }

    public void init(String appId, Application application, AdConfig config, InitListener listener) {
        this.config = config;
        if (listener != null) listener.onInitSuccess();
    }
}
