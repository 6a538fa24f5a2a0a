// Stand-in for the FunLink ad SDK, which can't be had: feed load callbacks.
package com.fl.saas.adx.api.mixNative;

import com.fl.saas.adx.base.exception.FLError;
import java.util.List;

public interface NativeAdLoadListener {
    void onAdLoaded(List<NativeAd> ads);
    void onAdFailed(FLError error);
}
