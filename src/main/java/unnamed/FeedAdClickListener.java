/*
 * Forwards interaction events of a displayed KsFeedAd to the AdFeedListener of its KsFeedLoader,
 * passing the view the ad was placed in. Every event is logged with the loader's tag. Show,
 * dislike and click are also forwarded, while the two download-dialog events are only logged.
 */
package unnamed;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class FeedAdClickListener implements KsFeedAd.AdInteractionListener {

    public final KsFeedLoader feedAd;

    public final LoadAd loadAd;

    /**
     * The view passed to every forwarded callback, which lets the host tell which of several shown
     * ads fired.
     */
    public final View adView;

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public void onAdShow() {
        AdUtils.logWarn(KsFeedLoader.getTag(this.feedAd) + "___" + "onAdShow", this.loadAd);
        // The listener is fetched from the loader at each event rather than kept here, so one set
        // or cleared later still takes effect.
        AdFeedListener feedListener = this.feedAd.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.adView);
        }
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public void onDislikeClicked() {
        AdUtils.logWarn(KsFeedLoader.getTag(this.feedAd) + "___" + "onDislikeClicked", this.loadAd);
        // A dislike is reported as onAdClose for the same view, so the host handles it as the ad
        // being closed.
        AdFeedListener feedListener = this.feedAd.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(this.adView);
        }
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public void onDownloadTipsDialogShow() {
        AdUtils.logWarn(KsFeedLoader.getTag(this.feedAd) + "___" + "onDownloadTipsDialogShow", this.loadAd);
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public void onAdClicked() {
        AdUtils.logWarn(KsFeedLoader.getTag(this.feedAd) + "___" + "onAdClicked", this.loadAd);
        AdFeedListener feedListener = this.feedAd.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.adView);
        }
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public void onDownloadTipsDialogDismiss() {
        AdUtils.logWarn(KsFeedLoader.getTag(this.feedAd) + "___" + "onDownloadTipsDialogDismiss", this.loadAd);
    }

    public FeedAdClickListener(KsFeedLoader feedAd, LoadAd loadAd, View adView) {
        this.feedAd = feedAd;
        this.loadAd = loadAd;
        this.adView = adView;
    }
}
