package com.tapsdk.tapad;

import android.content.Context;

/** Hands out the loader of the TapTap ad SDK, whose service can't be had. */
public final class TapAdManager {
    private static final TapAdManager INSTANCE = new TapAdManager();

    public static TapAdManager get() { return INSTANCE; }

    public TapAdNative createAdNative(Context context) { return new TapAdNative(); }
}
