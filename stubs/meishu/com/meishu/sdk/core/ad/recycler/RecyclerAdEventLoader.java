// Stand-in for the Meishu ad SDK, which can't be had: the feed loader; loadAd answers 'no fill' on onLoadFail, posted to the main thread.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdError;

public class RecyclerAdEventLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final RecyclerAdLoadListener listener;

    public RecyclerAdEventLoader(Activity activity, MsAdSlot slot, RecyclerAdLoadListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onLoadFail(AdError.noFill()); });
    }

    public void destroy() { }
}
