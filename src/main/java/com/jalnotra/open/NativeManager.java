package com.jalnotra.open;

import android.content.Context;
import com.jalnotra.open.interfaces.AdViewNativeListener;

/** The feed loader of the Jalnotra (KY) ad SDK, whose service can't be had; requestAd answers 'no fill' on onNativeAdReceiveFailed. */
public class NativeManager extends BaseManager {
    private AdViewNativeListener listener;

    public void setNativeListener(AdViewNativeListener listener) { this.listener = listener; }

    public void loadNativeAd(Context context, String appId, String posId) { }

    public void setAdSize(int width, int height) { }

    public void requestAd(int count) {
        MAIN.post(() -> { if (listener != null) listener.onNativeAdReceiveFailed(NO_FILL); });
    }
}
