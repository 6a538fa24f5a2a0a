/*
 * Logs each stage of a Baidu express ad's dislike window under the owning loader's tag. When the
 * window closes, it tells the owner's feed listener that the ad closed and hands it the express ad
 * view.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class BaiduDislikeListener implements ExpressResponse.ExpressDislikeListener {
    public final BaiduFeedLoader owner;
    public final ExpressResponse response;

    public BaiduDislikeListener(BaiduFeedLoader baiduFeedLoader, ExpressResponse expressResponse) {
        this.owner = baiduFeedLoader;
        this.response = expressResponse;
    }

    @Override
    public void onDislikeWindowShow() {
        AdUtils.logWarn(BaiduFeedLoader.getAdTag(this.owner) + "___onDislikeWindowShow", this.owner.getAdLoad());
    }

    @Override
    public void onDislikeItemClick(String reason) {
        AdUtils.logWarn(BaiduFeedLoader.getAdTag(this.owner) + "___onDislikeItemClick___" + reason, this.owner.getAdLoad());
    }

    @Override
    public void onDislikeWindowClose() {
        AdUtils.logWarn(BaiduFeedLoader.getAdTag(this.owner) + "___onDislikeWindowClose", this.owner.getAdLoad());
        // Only the close event reaches the feed listener. With no listener set, only the log
        // happens, and a missing response sends a null view.
        AdFeedListener feedListener = this.owner.getFeedListener();
        if (feedListener != null) {
            View view = null;
            if (this.response != null) {
                view = this.response.getExpressAdView();
            }
            feedListener.onAdClose(view);
        }
    }
}
