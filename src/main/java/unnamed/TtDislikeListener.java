/*
 * Handles the dislike dialog of a native express feed ad. When a reason is selected, the callback
 * destroys the ad and tells the loader's AdFeedListener that the ad's view closed. Showing or
 * cancelling the dialog does nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class TtDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final TTNativeExpressAd expressAd;
    public final CsjFeedLoader bannerAdapter;

    public TtDislikeListener(TTNativeExpressAd ad, CsjFeedLoader unifiedBannerAdapter) {
        this.expressAd = ad;
        this.bannerAdapter = unifiedBannerAdapter;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        // Any reason selected here closes the ad; the index, text and flag are not used.
        expressAd.destroy();
        AdFeedListener feedListener = bannerAdapter.getFeedListener();
        if (feedListener != null) {
            // The host gets the ad's view so it can remove that view from its layout.
            feedListener.onAdClose(expressAd.getExpressAdView());
        }
    }

    @Override
    public void onCancel() {
    }
}
