// Stand-in for the FunLink ad SDK, which can't be had: splash callbacks.
package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

public interface AdViewSpreadListener {
    void onAdDisplay();
    void onAdFailed(FLError error);
    void onAdClick(String adCode);
    void onAdClose();
}
