package com.jalnotra.open.interfaces;

/** Interstitial events of the Jalnotra (KY) ad SDK, whose service can't be had. */
public interface AdViewInstlListener {
    void onAdReceived();
    void onAdFailedReceived(String error);
    void onAdDisplayed();
    void onAdClicked();
    void onAdClosed();
}
