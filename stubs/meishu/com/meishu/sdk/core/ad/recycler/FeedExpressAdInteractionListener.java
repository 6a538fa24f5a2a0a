// Stand-in for the Meishu ad SDK, which can't be had: feed ad events.
package com.meishu.sdk.core.ad.recycler;

public interface FeedExpressAdInteractionListener {
    void onRenderSuccess();
    void onRenderError(int code, String msg);
    void onAdExposure();
    void onAdClicked();
    void onAdClosed();
}
