// Stand-in for the JD ad SDK, which can't be had: splash callbacks.
package com.jd.ad.sdk.splash;

import android.view.View;

public interface JADSplashListener {
    void onLoadSuccess();
    void onLoadFailure(int errorCode, String errorMsg);
    void onRenderSuccess(View view);
    void onRenderFailure(int errorCode, String errorMsg);
    void onExposure();
    void onClick();
    void onClose();
}
