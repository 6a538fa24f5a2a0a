/*
 * Forwards the events of one Adgain native ad to an AdGainFeedLoader's feed listener. Each event
 * passes along the feed view of the adData it was built with. Every event is logged with the
 * owner's tag and the request. Click, close and exposure reach the listener, but a render failure
 * is only logged.
 */
package unnamed;

import android.view.View;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.NativeAdAllEventListener;
import com.adgain.sdk.api.NativeAdData;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class AdgainNativeListener implements NativeAdAllEventListener {
    public final AdGainFeedLoader owner;
    public final LoadAd loadAd;
    /**
     * getFeedView is called again at each event, so the listener gets whatever view adData holds
     * at that moment.
     */
    public final NativeAdData adData;

    public AdgainNativeListener(AdGainFeedLoader owner, LoadAd loadAd, NativeAdData adData) {
        this.owner = owner;
        this.loadAd = loadAd;
        this.adData = adData;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(AdGainFeedLoader.getTag(this.owner) + "___onAdClicked", this.loadAd);
        AdFeedListener listener = this.owner.getFeedListener();
        if (listener != null) {
            listener.onClick(this.adData.getFeedView());
        }
    }

    @Override
    public final void onAdClose(View view) {
        // This tag uses two underscores, unlike the other events here.
        AdUtils.logWarn(AdGainFeedLoader.getTag(this.owner) + "__onAdClose", this.loadAd);
        AdFeedListener listener = this.owner.getFeedListener();
        if (listener != null) {
            listener.onAdClose(this.adData.getFeedView());
        }
    }

    @Override
    public final void onAdExposed() {
        AdUtils.logWarn(AdGainFeedLoader.getTag(this.owner) + "___onAdExposed", this.loadAd);
        AdFeedListener listener = this.owner.getFeedListener();
        if (listener != null) {
            // Exposure is the event mapped to the listener's onADShow.
            listener.onADShow(this.adData.getFeedView());
        }
    }

    @Override
    public final void onAdRenderFail(AdError adError) {
        // With a null adError the text reads "code=null,msg=null". The feed listener is not told
        // about render failures.
        String message = AdGainFeedLoader.getTag(this.owner) + "___onAdRenderFail___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",msg=" + (adError != null ? adError.getMessage() : null);
        AdUtils.logWarn(message, this.loadAd);
    }
}
