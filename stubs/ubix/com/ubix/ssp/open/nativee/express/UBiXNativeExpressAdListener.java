// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: template ad load callbacks.
package com.ubix.ssp.open.nativee.express;

import com.ubix.ssp.open.AdError;
import java.util.List;

public interface UBiXNativeExpressAdListener {
    void onAdLoadSucceed(List<NativeExpressAd> ads);
    void onAdLoadFailed(AdError error);
}
