// Stand-in for the Baidu Mobads ad SDK, which can't be had: one loaded template ad; the stand-in never hands one out.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.Map;

public interface ExpressResponse {
    interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String message, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdUnionClick();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();
        void onDislikeItemClick(String reason);
        void onDislikeWindowClose();
    }

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    String getECPMLevel();
    View getExpressAdView();
    void render();
    void setInteractionListener(ExpressInteractionListener listener);
    void setAdDislikeListener(ExpressDislikeListener listener);
    void setAdCloseListener(ExpressCloseListener listener);
    void biddingSuccess(Map<String, Object> info, BiddingListener listener);
    void biddingFail(Map<String, Object> info, BiddingListener listener);
    void destroy();
}
