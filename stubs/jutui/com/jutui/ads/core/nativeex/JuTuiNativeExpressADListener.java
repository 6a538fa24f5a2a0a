// Stand-in for the JuTui ad SDK, which can't be had: events of a shown template ad.
package com.jutui.ads.core.nativeex;

import android.view.View;
import com.jutui.ads.core.modle.AdError;

public interface JuTuiNativeExpressADListener {
    void onRenderSuccess(View view);
    void onRenderFail(AdError error);
    void onAdPresent();
    void onAdClicked();
    void onAdClosed(View view);
}
