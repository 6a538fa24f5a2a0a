// Stand-in for the Domob ad SDK, which can't be had: reward video load callbacks.
package com.domob.sdk.platform.interfaces.ad;

public interface DMRewardAdListener {
    void onLoadSuccess(DMTemplateAd ad);
    void onLoadFail(int code, String msg);
    void onRenderSuccess(DMTemplateAd ad);
    void onRenderFail(int code, String msg);
}
