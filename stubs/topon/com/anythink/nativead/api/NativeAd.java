// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: a loaded native ad; the stand-in never hands one out.
package com.anythink.nativead.api;

import android.view.View;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

public class NativeAd {
    public void setAdRevenueListener(ATAdRevenueListener listener) { }
    public void setNativeEventListener(ATNativeEventExListener listener) { }
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) { }
    public void setAdDownloadListener(ATAppDownloadListener listener) { }
    public boolean isNativeExpress() { return false; }
    public void renderAdContainer(ATNativeView view, View selfRenderView) { }
    public ATNativeMaterial getAdMaterial() { return null; }
    public void prepare(ATNativeView view, ATNativePrepareInfo info) { }
    public ATAdInfo getAdInfo() { return null; }
    public void destory() { }
}
