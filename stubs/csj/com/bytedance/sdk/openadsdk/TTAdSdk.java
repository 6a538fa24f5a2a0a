// Stand-in for the Pangle (CSJ) ad SDK's entry class, which can't be had: init and start succeed and nothing is loaded.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initialized;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    public static void start(Callback callback) {
        if (callback != null) callback.success();
    }

    public static void updateConfigAuth(TTAdConfig config) {
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return TTAdManager.INSTANCE;
    }
}
