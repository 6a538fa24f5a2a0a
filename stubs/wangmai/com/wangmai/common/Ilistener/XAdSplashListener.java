// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: splash callbacks.
package com.wangmai.common.Ilistener;

public interface XAdSplashListener extends XAdBaseListener {
    void onExposureFailed(String reason);
    void onAdDismissed();
    void onAdZoomOut();
    void onAdZoomOutClick();
    void onAdZoomOutDismissed();
}
