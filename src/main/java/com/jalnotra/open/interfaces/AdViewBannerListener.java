package com.jalnotra.open.interfaces;

/** Banner events of the Jalnotra (KY) ad SDK, whose service can't be had. */
public interface AdViewBannerListener {
    void onAdReceived();
    void onAdFailedReceived(String error);
    void onAdDisplayed();
    void onAdClicked();
    void onAdClosed();
}
