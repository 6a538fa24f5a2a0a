// Stand-in for the FunLink ad SDK, which can't be had: the feed loader; every load answers 'no fill' on onAdFailed.
package com.fl.saas.adx.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.fl.saas.adx.api.mixNative.NativeAdLoadListener;
import com.fl.saas.adx.base.exception.FLError;

public final class FLSDK {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadMixNative(Context context, AdParams params, NativeAdLoadListener listener) {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(FLError.noFill()); });
    }
}
