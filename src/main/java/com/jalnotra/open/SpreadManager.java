package com.jalnotra.open;

import android.content.Context;
import android.view.ViewGroup;
import com.jalnotra.open.interfaces.AdViewSpreadListener;

/** A splash ad of the Jalnotra (KY) ad SDK, whose service can't be had; loading answers 'no fill' on onAdFailedReceived. */
public class SpreadManager extends BaseManager {
    private AdViewSpreadListener listener;

    public void setSpreadListener(AdViewSpreadListener listener) { this.listener = listener; }

    public void loadSpreadAd(Context context, String appId, String posId) {
        MAIN.post(() -> { if (listener != null) listener.onAdFailedReceived(NO_FILL); });
    }

    public void showAd(ViewGroup container) { }
}
