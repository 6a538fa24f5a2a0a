package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

/**
 * Dislike callback for one self-rendered feed ad, as TtDislikeListener is for express ads: a
 * selection destroys the ad and reports a close to the feed listener.
 */
public final class TtDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final TTFeedAd feedAd;
    public final CsjFeedLoader loader;

    public TtDislikeCallback(TTFeedAd ad, CsjFeedLoader loader) {
        this.feedAd = ad;
        this.loader = loader;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        feedAd.destroy();
        AdFeedListener feedListener = loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(feedAd.getAdView());
        }
    }

    @Override
    public void onCancel() {
    }
}
