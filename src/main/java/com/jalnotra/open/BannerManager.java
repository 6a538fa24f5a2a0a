package com.jalnotra.open;

import android.app.Activity;
import com.jalnotra.open.interfaces.AdViewBannerListener;

/** A banner ad of the Jalnotra (KY) ad SDK, whose service can't be had; loading answers 'no fill' on onAdFailedReceived. */
public class BannerManager extends BaseManager {
    private AdViewBannerListener listener;

    public void setBannerListener(AdViewBannerListener listener) { this.listener = listener; }

    public void setRefreshTime(int seconds) { }

    public void setShowCloseBtn(boolean show) { }

    public void loadBannerAd(Activity activity, String appId, String posId, int size) {
        MAIN.post(() -> { if (listener != null) listener.onAdFailedReceived(NO_FILL); });
    }
}
