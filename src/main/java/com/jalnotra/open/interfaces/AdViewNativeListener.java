package com.jalnotra.open.interfaces;

import com.jalnotra.open.NativeAd;
import java.util.ArrayList;

/** Feed load callbacks of the Jalnotra (KY) ad SDK, whose service can't be had. */
public interface AdViewNativeListener {
    void onNativeAdReceived(ArrayList<NativeAd> ads);
    void onNativeAdReceiveFailed(String error);
}
