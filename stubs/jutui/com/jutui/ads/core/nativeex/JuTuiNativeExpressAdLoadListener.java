// Stand-in for the JuTui ad SDK, which can't be had: template ad load callbacks.
package com.jutui.ads.core.nativeex;

import com.jutui.ads.core.modle.AdError;
import java.util.List;

public interface JuTuiNativeExpressAdLoadListener {
    void onAdLoadSuccess(List<NativeExpressAd> ads);
    void onAdLoadFail(AdError error);
}
