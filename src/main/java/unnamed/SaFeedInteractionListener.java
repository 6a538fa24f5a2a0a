/*
 * Relays the events of one express feed ad to its YouTFeedAd. Render success stores the rendered
 * view in the loader's view map under this ad and adds a NativeAdView priced from the ad's eCPM.
 * Render failure adds an empty NativeAdView. Both then call handleAdsReceived with the loader's
 * feed ads. Click, close and show pass the feed listener the view stored for this ad, which is
 * null if no successful render stored one.
 */
package unnamed;

import android.view.View;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class SaFeedInteractionListener implements SAExpressFeedAdInteractionListener {
    public final SAExpressFeedAd feedAd;
    public final YouTFeedAd feedAdView;
    public final LoadAd loadAd;

    public SaFeedInteractionListener(YouTFeedAd feedAdView, LoadAd loadAd, SAExpressFeedAd feedAd) {
        this.feedAdView = feedAdView;
        this.loadAd = loadAd;
        this.feedAd = feedAd;
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(YouTFeedAd.getLogTag(this.feedAdView) + "___onAdClick", this.loadAd);
        AdFeedListener feedListener = this.feedAdView.getFeedListener();
        if (feedListener != null) {
            // The view is looked up in the loader's map, keyed by this ad.
            feedListener.onClick((View) YouTFeedAd.getViewMap(this.feedAdView).get(this.feedAd));
        }
    }

    @Override
    public void onAdClose() {
        AdUtils.logWarn(YouTFeedAd.getLogTag(this.feedAdView) + "___onAdClose", this.loadAd);
        AdFeedListener feedListener = this.feedAdView.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose((View) YouTFeedAd.getViewMap(this.feedAdView).get(this.feedAd));
        }
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(YouTFeedAd.getLogTag(this.feedAdView) + "___onAdShow", this.loadAd);
        AdFeedListener feedListener = this.feedAdView.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow((View) YouTFeedAd.getViewMap(this.feedAdView).get(this.feedAd));
        }
    }

    @Override
    public void onRenderFail(int code, String msg) {
        AdUtils.logWarn(YouTFeedAd.getLogTag(this.feedAdView) + "___onRenderFail___code=" + code + ",msg=" + msg, this.loadAd);
        this.feedAdView.getNativeAdViews().add(new NativeAdView());
        YouTFeedAd.handleAdsReceived(this.feedAdView, YouTFeedAd.getFeedAds(this.feedAdView));
    }

    @Override
    public void onRenderSuccess(View view) {
        AdUtils.logWarn(YouTFeedAd.getLogTag(this.feedAdView) + "___onRenderSuccess", this.loadAd);
        // A null view adds nothing and does not call handleAdsReceived, unlike the failure path.
        if (view != null) {
            YouTFeedAd.getViewMap(this.feedAdView).put(this.feedAd, view);
            // The eCPM text is parsed with Integer.parseInt, which throws NumberFormatException on
            // null or non-numeric text.
            this.feedAdView.getNativeAdViews().add(new NativeAdView(view, Integer.parseInt(this.feedAd.getECPM())));
            YouTFeedAd.handleAdsReceived(this.feedAdView, YouTFeedAd.getFeedAds(this.feedAdView));
        }
    }
}
