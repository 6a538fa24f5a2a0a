// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: template feed events.
package com.alliance.ssp.ad.api.expressfeed;

import android.view.View;

public interface SAExpressFeedAdInteractionListener {
    void onRenderSuccess(View view);
    void onRenderFail(int code, String msg);
    void onAdShow();
    void onAdClick();
    void onAdClose();
}
