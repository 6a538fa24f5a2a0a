/*
 * Bridges one TTNativeExpressAd's interaction callbacks to its CsjFeedLoader. Clicks and shows go
 * to the loader's feed listener together with the ad's own express view. Each render result,
 * success or failure, appends one NativeAdView to the loader's list and then calls
 * handleNativeAdsLoaded with the loader's express ads.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class FeedExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final CsjFeedLoader owner;
    /**
     * The ad this listener was registered on; its express view is what gets forwarded, not the
     * view the callback passes in.
     */
    public final TTNativeExpressAd expressAd;

    public FeedExpressAdListener(CsjFeedLoader csjFeedLoader, TTNativeExpressAd tTNativeExpressAd) {
        this.owner = csjFeedLoader;
        this.expressAd = tTNativeExpressAd;
    }

    @Override
    public final void onAdClicked(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "p0");
        AdUtils.logWarn(CsjFeedLoader.getLogTag(this.owner) + "___onAdClicked___onAdShow", this.owner.getAdLoad());
        AdFeedListener feedListener = this.owner.getFeedListener();
        if (feedListener != null) {
            // Nothing is forwarded while the loader has no feed listener.
            feedListener.onClick(this.expressAd.getExpressAdView());
        }
    }

    @Override
    public final void onAdShow(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "p0");
        AdUtils.logWarn(CsjFeedLoader.getLogTag(this.owner) + "___onRenderFail___onAdShow", this.owner.getAdLoad());
        AdFeedListener feedListener = this.owner.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.expressAd.getExpressAdView());
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onRenderFail(View view, String message, int code) {
        AdUtils.logWarn(CsjFeedLoader.getLogTag(this.owner) + "___onRenderFail___code=" + code + ",message=" + message, this.owner.getAdLoad());
        // A failed render still adds an entry, an empty NativeAdView, so the list grows by one for
        // every render callback either way.
        this.owner.getNativeAdViews().add(new NativeAdView());
        CsjFeedLoader csjFeedLoader = this.owner;
        CsjFeedLoader.handleNativeAdsLoaded(csjFeedLoader, CsjFeedLoader.getExpressAds(csjFeedLoader));
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onRenderSuccess(View view, float f, float f2) {
        AdUtils.logWarn(CsjFeedLoader.getLogTag(this.owner) + "___onRenderSuccess", this.owner.getAdLoad());
        // Wraps the rendered express view; the list belongs to the loader, not to this listener.
        this.owner.getNativeAdViews().add(new NativeAdView(this.expressAd.getExpressAdView(), Integer.valueOf(0)));
        CsjFeedLoader csjFeedLoader = this.owner;
        CsjFeedLoader.handleNativeAdsLoaded(csjFeedLoader, CsjFeedLoader.getExpressAds(csjFeedLoader));
    }
}
