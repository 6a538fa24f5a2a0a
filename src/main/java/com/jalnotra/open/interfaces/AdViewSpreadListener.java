package com.jalnotra.open.interfaces;

/** Splash events of the Jalnotra (KY) ad SDK, whose service can't be had. */
public interface AdViewSpreadListener {
    void onAdReceived();
    void onAdFailedReceived(String error);
    void onRenderSuccess();
    void onAdDisplayed();
    void onAdClicked();
    void onAdSpreadPrepareClosed();
}
