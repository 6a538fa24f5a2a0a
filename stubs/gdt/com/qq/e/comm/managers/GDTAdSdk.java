// Stand-in for the Tencent GDT ad SDK's entry class, which can't be had: start succeeds and nothing is loaded.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        if (listener != null) listener.onStartSuccess();
    }
}
