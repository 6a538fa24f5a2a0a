package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.AdError;

/** Feed ad events of the HX ad SDK, whose service can't be had. */
public interface HXNativeAdInteractionListener {
    void onAdShow();
    void onAdShowError(AdError error);
    void onAdClick();
    void onAdClose();
}
