package com.jalnotra.open;

import android.view.View;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;

/** One loaded feed ad of the Jalnotra (KY) ad SDK, whose service can't be had; never handed out. */
public interface NativeAd {
    View getView();
    long getPrice();
    void renderExpressNativeAd(AdNativeInteractionListener listener);
    void notifyWinPrice(int price);
    void notifyLossReason(AdLossInfo info);
}
