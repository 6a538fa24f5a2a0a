// Stand-in for the Meishu ad SDK, which can't be had: the shared loader; loadAd answers 'no fill' on onLoadFail, posted to the main thread.
package com.meishu.sdk.core.ad;

import android.os.Handler;
import android.os.Looper;
import com.meishu.sdk.core.utils.AdError;

public abstract class EventLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final AdLoadListener listener;

    protected EventLoader(AdLoadListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onLoadFail(AdError.noFill()); });
    }

    public void destroy() { }
}
