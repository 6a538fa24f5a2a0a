/*
 * Listens to the render and interaction events of one draw feed ad and reports them to its
 * NativeDrawAdLoader. Click and show go to the loader's draw listener when one is set. Each render
 * result, success or failure, adds one NativeAdView to the loader and then calls checkMediaAdViews
 * with the loader's draw ads, so the check runs after every render.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class DrawRenderListener implements MediationExpressRenderListener {
    public final TTDrawFeedAd fbmdAd;
    public final NativeDrawAdLoader adLoader;

    public DrawRenderListener(NativeDrawAdLoader adLoader, TTDrawFeedAd fbmdAd) {
        this.adLoader = adLoader;
        this.fbmdAd = fbmdAd;
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(NativeDrawAdLoader.getTag(this.adLoader) + "___onAdClick", this.adLoader.getAdLoad());
        AdDrawListener feedListener = this.adLoader.getDrawListener();
        if (feedListener != null) {
            feedListener.onClick();
        }
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(NativeDrawAdLoader.getTag(this.adLoader) + "___onAdShow", this.adLoader.getAdLoad());
        AdDrawListener feedListener = this.adLoader.getDrawListener();
        if (feedListener != null) {
            feedListener.onShow();
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        AdUtils.logWarn(NativeDrawAdLoader.getTag(this.adLoader) + "___onRenderFail___code=" + code + ",message=" + message, this.adLoader.getAdLoad());
        // An empty view is added on failure so that the count of entries still equals the number
        // of render results.
        this.adLoader.getNativeAdViews().add(new NativeAdView());
        NativeDrawAdLoader.checkMediaAdViews(this.adLoader, NativeDrawAdLoader.getDrawAds(this.adLoader));
    }

    @Override
    public void onRenderSuccess(View view, float x, float y, boolean bReRender) {
        AdUtils.logWarn(NativeDrawAdLoader.getTag(this.adLoader) + "___onRenderSuccess", this.adLoader.getAdLoad());
        // The view is taken from the ad itself rather than from the callback's view argument, and
        // the price is fixed at 0.
        this.adLoader.getNativeAdViews().add(new NativeAdView(this.fbmdAd.getAdView(), 0));
        NativeDrawAdLoader.checkMediaAdViews(this.adLoader, NativeDrawAdLoader.getDrawAds(this.adLoader));
    }
}
