// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: the callbacks every ad shares.
package com.wangmai.common.Ilistener;

public interface XAdBaseListener {
    void onAdRequest();
    void onNoAd(String error);
    void onExposure();
    void onClick();
    void onAdDownloadSuccess();
    void onAdDownloadFail(String error);
}
