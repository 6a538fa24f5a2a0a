// Stand-in for the Baidu Mobads ad SDK, which can't be had: posts the 'no fill' answer to the main thread, the way SDK callbacks arrive.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class Reporter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable runnable) { MAIN.post(runnable); }
}
