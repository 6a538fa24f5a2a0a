/*
 * Handles the dislike dialog of a template ad. When a dislike item is chosen, it closes the ad by
 * passing its template view to the owner's feed listener, or null if no ad is stored. Closing the
 * dialog and showing it do nothing.
 */
package unnamed;

import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TemplateDislikeCallback implements DMTemplateAd.DislikeAdListener {
    public final DomobTemplateAd owner;
    public final LoadAd loadAd;

    public TemplateDislikeCallback(DomobTemplateAd domobTemplateAd, LoadAd loadAd) {
        this.owner = domobTemplateAd;
        this.loadAd = loadAd;
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onItemClick(int i, String str) {
        // The log names this event onClose, and the chosen index and text are not used.
        AdUtils.logWarn(DomobTemplateAd.getLogTag(owner) + "___onClose", this.loadAd);
        AdFeedListener feedListener = owner.getFeedListener();
        if (feedListener != null) {
            DMTemplateAd fdTemplateAd = DomobTemplateAd.getTemplateAd(owner);
            // Passing the ad's view lets the feed listener tell which view to remove.
            feedListener.onAdClose(fdTemplateAd != null ? fdTemplateAd.getTemplateView() : null);
        }
    }

    @Override
    public final void onShow() {
    }
}
