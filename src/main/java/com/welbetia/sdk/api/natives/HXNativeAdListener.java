package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.AdError;
import java.util.List;

/** Feed load callbacks of the HX ad SDK, whose service can't be had. */
public interface HXNativeAdListener {
    void onAdLoadSuccess(List<HXNativeAdResponse> ads);
    void onAdLoadError(AdError error);
}
