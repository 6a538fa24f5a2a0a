// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: one loaded template ad; the stand-in never hands one out.
package com.ubix.ssp.open.nativee.express;

import com.ubix.ssp.open.UBiXAdLossInfo;

public interface NativeExpressAd {
    long getPrice();
    void renderExpressNativeAd(UBiXNativeExpressInteractionListener listener);
    void winNotice(long price);
    void lossNotice(UBiXAdLossInfo info);
    void destroy();
}
