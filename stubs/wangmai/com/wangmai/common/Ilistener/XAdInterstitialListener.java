// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: interstitial callbacks.
package com.wangmai.common.Ilistener;

public interface XAdInterstitialListener extends XAdBaseListener {
    void onExposureFailed(String reason);
    void onAdClose();
}
