/*
 * Forwards a Baidu express ad close event to a BaiduFeedLoader's feed listener. The close is
 * logged, and the closed ad's view is passed on, or null when the response is null.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class FeedCloseListener implements ExpressResponse.ExpressCloseListener {
    public final BaiduFeedLoader adWrapper;

    public FeedCloseListener(BaiduFeedLoader baiduFeedLoader) {
        this.adWrapper = baiduFeedLoader;
    }

    @Override
    public final void onAdClose(ExpressResponse expressResponse) {
        View view;
        AdUtils.logWarn(BaiduFeedLoader.getAdTag(adWrapper) + "___onAdClose", adWrapper.getAdLoad());
        AdFeedListener mFeedListener = adWrapper.getFeedListener();
        // With no feed listener set, the close is only logged.
        if (mFeedListener != null) {
            if (expressResponse != null) {
                view = expressResponse.getExpressAdView();
            }
            else {
                view = null;
            }
            mFeedListener.onAdClose(view);
        }
    }
}
