// Stand-in for the JuTui ad SDK, which can't be had: one loaded template ad; the stand-in never hands one out.
package com.jutui.ads.core.nativeex;

import com.jutui.ads.core.modle.IJuTuiBiddingAdData;

public interface NativeExpressAd extends IJuTuiBiddingAdData {
    void render(JuTuiNativeExpressADListener listener);

    void destroy();
}
