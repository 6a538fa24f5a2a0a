/*
 * Tracks one TTFeedAd's express render and show events for a CsjFeedLoader. Each render outcome
 * appends one NativeAdView to the loader's nativeAdViews list. It then hands the loader's full
 * feed-ad list to CsjFeedLoader.handleFeedAdsLoaded. Show and click events are passed to the
 * loader's AdFeedListener, when set, together with the ad's view.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class TtFeedRenderListener implements MediationExpressRenderListener {
    public final CsjFeedLoader adapter;
    public final TTFeedAd ttFeedAd;

    public TtFeedRenderListener(CsjFeedLoader csjFeedLoader, TTFeedAd tTFeedAd) {
        this.adapter = csjFeedLoader;
        this.ttFeedAd = tTFeedAd;
    }

    @Override
    public final void onRenderFail(View view, String message, int code) {
        StringBuilder sb = new StringBuilder();
        sb.append(CsjFeedLoader.getLogTag(this.adapter));
        sb.append("___onRenderFail___code=");
        sb.append(code);
        sb.append(",message=");
        sb.append(message);
        AdUtils.logWarn(sb.toString(), this.adapter.getAdLoad());
        // A failed render still adds a NativeAdView built with no arguments, so each render
        // callback contributes exactly one entry.
        this.adapter.getNativeAdViews().add(new NativeAdView());
        CsjFeedLoader.handleFeedAdsLoaded(this.adapter, CsjFeedLoader.getFeedAds(this.adapter));
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        StringBuilder sb = new StringBuilder();
        sb.append(CsjFeedLoader.getLogTag(this.adapter));
        sb.append("___onRenderSuccess");
        AdUtils.logWarn(sb.toString(), this.adapter.getAdLoad());
        // The view comes from ttFeedAd.getAdView() rather than from the callback's view parameter,
        // and the price is always 0 here. The width, height and isExpress arguments are not used.
        this.adapter.getNativeAdViews().add(new NativeAdView(this.ttFeedAd.getAdView(), Integer.valueOf(0)));
        CsjFeedLoader.handleFeedAdsLoaded(this.adapter, CsjFeedLoader.getFeedAds(this.adapter));
    }

    @Override
    public final void onAdShow() {
        StringBuilder sb = new StringBuilder();
        sb.append(CsjFeedLoader.getLogTag(this.adapter));
        sb.append("___onAdShow");
        AdUtils.logWarn(sb.toString(), this.adapter.getAdLoad());
        AdFeedListener feedListener = this.adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.ttFeedAd.getAdView());
        }
    }

    @Override
    public final void onAdClick() {
        StringBuilder sb = new StringBuilder();
        sb.append(CsjFeedLoader.getLogTag(this.adapter));
        sb.append("___onAdClick");
        AdUtils.logWarn(sb.toString(), this.adapter.getAdLoad());
        AdFeedListener feedListener = this.adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.ttFeedAd.getAdView());
        }
    }
}
