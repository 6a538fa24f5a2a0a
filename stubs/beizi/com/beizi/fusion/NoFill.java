// Stand-in for the BeiZi ad SDK, which can't be had: the 'no fill' answer every load gets, posted on the main thread.
package com.beizi.fusion;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int CODE = 3;

    private NoFill() {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
