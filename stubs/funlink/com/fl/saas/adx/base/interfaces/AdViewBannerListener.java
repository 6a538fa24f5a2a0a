// Stand-in for the FunLink ad SDK, which can't be had: banner callbacks.
package com.fl.saas.adx.base.interfaces;

import android.view.View;
import com.fl.saas.adx.base.exception.FLError;

public interface AdViewBannerListener {
    void onReceived(View view);
    void onAdFailed(FLError error);
    void onAdExposure();
    void onAdClick(String adCode);
    void onClosed();
}
