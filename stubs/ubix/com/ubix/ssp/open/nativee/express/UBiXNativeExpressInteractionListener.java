// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: events of a shown template ad.
package com.ubix.ssp.open.nativee.express;

import android.view.View;
import com.ubix.ssp.open.AdError;

public interface UBiXNativeExpressInteractionListener {
    void onAdRenderSucceed(View view);
    void onAdRenderFailed(AdError error);
    void onAdExposed();
    void onAdExposeFailed(AdError error);
    void onAdClicked(View view);
    void onAdClosed();
}
