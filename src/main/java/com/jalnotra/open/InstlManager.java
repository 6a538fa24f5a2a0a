package com.jalnotra.open;

import android.app.Activity;
import com.jalnotra.open.interfaces.AdViewInstlListener;

/** An interstitial ad of the Jalnotra (KY) ad SDK, whose service can't be had; loading answers 'no fill' on onAdFailedReceived. */
public class InstlManager extends BaseManager {
    private AdViewInstlListener listener;

    public void setInstlListener(AdViewInstlListener listener) { this.listener = listener; }

    public void loadInstlAd(Activity activity, String appId, String posId, boolean autoShow) {
        MAIN.post(() -> { if (listener != null) listener.onAdFailedReceived(NO_FILL); });
    }

    public void showInstl(Activity activity) { }
}
