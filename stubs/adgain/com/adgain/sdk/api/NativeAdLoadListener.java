// Stand-in for the AdGain ad SDK, which can't be had: feed load callbacks.
package com.adgain.sdk.api;

import java.util.List;

public interface NativeAdLoadListener {
    void onAdLoad(List<NativeAdData> ads);
    void onAdError(AdError error);
}
