// Stand-in for the Tencent GDT ad SDK, which can't be had: posts the 'no fill' answer to the main thread, the way SDK callbacks arrive.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

public final class Reporter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) { MAIN.post(runnable); }
}
