package com.welbetia.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the HX ad SDK, whose service can't be had: init keeps the config and its loaders fill
 * nothing. getOnInitListeners is read by AdSdkCleaner.
 */
public final class HXSdk {
    private static final HXSdk INSTANCE = new HXSdk();
    private final List<Object> onInitListeners = new ArrayList<>();
    private HXConfig config;

    public static HXSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, HXConfig config) {
        this.config = config;
    }

    public List<Object> getOnInitListeners() {
        return onInitListeners;
    }
}
