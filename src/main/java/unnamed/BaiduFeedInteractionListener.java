/*
 * Forwards the interaction and render events of one express feed response to its BaiduFeedLoader.
 * Click and exposure are passed to the loader's feed listener, if one is set, together with the
 * response's express view. Render success and render failure each add exactly one NativeAdView to
 * the loader's list. Each then calls handleAdsLoaded with all of the loader's responses, so the
 * loader is checked again after every render result.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class BaiduFeedInteractionListener implements ExpressResponse.ExpressInteractionListener {
    public final BaiduFeedLoader feedAdController;
    public final ExpressResponse expressResponse;

    public BaiduFeedInteractionListener(BaiduFeedLoader feedAdController, ExpressResponse expressResponse) {
        this.feedAdController = feedAdController;
        this.expressResponse = expressResponse;
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(BaiduFeedLoader.getAdTag(this.feedAdController) + "___onAdClick", this.feedAdController.getAdLoad());
        AdFeedListener feedListener = this.feedAdController.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.expressResponse.getExpressAdView());
        }
    }

    @Override
    public void onAdExposed() {
        AdUtils.logWarn(BaiduFeedLoader.getAdTag(this.feedAdController) + "___onAdExposed", this.feedAdController.getAdLoad());
        AdFeedListener feedListener = this.feedAdController.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.expressResponse.getExpressAdView());
        }
    }

    @Override
    public void onAdRenderFail(View view, String message, int code) {
        AdUtils.logWarn(BaiduFeedLoader.getAdTag(this.feedAdController) + "___onAdRenderFail___code=" + code + ",message=" + message, this.feedAdController.getAdLoad());
        // An empty NativeAdView is still added, so failed renders are counted in the list just as
        // successful ones are.
        this.feedAdController.getNativeAdViews().add(new NativeAdView());
        BaiduFeedLoader.handleAdsLoaded(this.feedAdController, BaiduFeedLoader.getExpressResponses(this.feedAdController));
    }

    @Override
    public void onAdRenderSuccess(View view, float x, float y) {
        AdUtils.logWarn(BaiduFeedLoader.getAdTag(this.feedAdController) + "___onRenderSuccess", this.feedAdController.getAdLoad());
        // The ECPM level is parsed as an integer, and a null response or a null or empty level
        // gives 0; a non-numeric level makes Integer.parseInt throw NumberFormatException.
        this.feedAdController.getNativeAdViews().add(new NativeAdView(view, this.expressResponse != null && this.expressResponse.getECPMLevel() != null && this.expressResponse.getECPMLevel().length() != 0 ? Integer.parseInt(this.expressResponse.getECPMLevel()) : 0));
        BaiduFeedLoader.handleAdsLoaded(this.feedAdController, BaiduFeedLoader.getExpressResponses(this.feedAdController));
    }

    @Override
    public void onAdUnionClick() {
        // A union click is only logged, and the feed listener is not told.
        AdUtils.logWarn(BaiduFeedLoader.getAdTag(this.feedAdController) + "___onAdUnionClick", this.feedAdController.getAdLoad());
    }
}
