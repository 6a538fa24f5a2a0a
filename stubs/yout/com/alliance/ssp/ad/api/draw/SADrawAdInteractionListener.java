// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: draw ad events.
package com.alliance.ssp.ad.api.draw;

import android.view.View;

public interface SADrawAdInteractionListener {
    void onRenderSuccess(View view);
    void onRenderFail(int code, String msg);
    void onAdShow();
    void onAdClick();
}
