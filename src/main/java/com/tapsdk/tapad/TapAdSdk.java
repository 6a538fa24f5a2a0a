package com.tapsdk.tapad;

import android.content.Context;

/**
 * Entry of the TapTap ad SDK, whose service can't be had: init keeps the config and its loaders
 * fill nothing.
 */
public final class TapAdSdk {
    private static TapAdConfig config;

    public static void init(Context context, TapAdConfig tapAdConfig) {
        config = tapAdConfig;
    }
}
