/*
 * Ties one Welbetia native ad view to an HxFeedLoader's feed listener. Show errors are logged with
 * the owner's tag, then passed to the listener's onShowFail as a message without that tag.
 */
package unnamed;

import android.view.View;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.natives.HXNativeAdInteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

/**
 * Forwards Welbetia native interaction events to the owner's feed listener. Each event is logged
 * first, and the listener always gets the view given at construction.
 */
public final class WelbetiaNativeClickListener implements HXNativeAdInteractionListener {
    /**
     * The loader supplies the log tag and the feed listener that is fetched at each event.
     */
    public final HxFeedLoader owner;
    public final LoadAd loadAd;
    /**
     * This is the view passed to every listener call, whatever the SDK's own state is.
     */
    public final View adView;

    public WelbetiaNativeClickListener(HxFeedLoader owner, LoadAd loadAd, View adView) {
        this.owner = owner;
        this.loadAd = loadAd;
        this.adView = adView;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(HxFeedLoader.getLogTag(this.owner) + "___onAdClick", this.loadAd);
        AdFeedListener listener = this.owner.getFeedListener();
        if (listener != null) {
            listener.onClick(this.adView);
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(HxFeedLoader.getLogTag(this.owner) + "___onAdClose", this.loadAd);
        AdFeedListener listener = this.owner.getFeedListener();
        if (listener != null) {
            listener.onAdClose(this.adView);
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(HxFeedLoader.getLogTag(this.owner) + "___onAdShow", this.loadAd);
        AdFeedListener listener = this.owner.getFeedListener();
        if (listener != null) {
            listener.onADShow(this.adView);
        }
    }

    @Override
    public final void onAdShowError(AdError error) {
        // The log line uses four underscores before "code", e.g.
        // "tag___onAdShowError____code=3,msg=x".
        StringBuilder builder = (new StringBuilder()).append(HxFeedLoader.getLogTag(this.owner)).append("___onAdShowError____code=");
        AdUtils.logWarn(builder.append(error != null ? Integer.valueOf(error.getCode()) : null).append(",msg=")
                .append(error != null ? error.getMsg() : null).toString(), this.loadAd);
        AdFeedListener listener = this.owner.getFeedListener();
        if (listener != null) {
            // The listener's message omits the tag, e.g. "onAdShowError____code=3,msg=x". A null
            // error prints null for both parts.
            String message = "onAdShowError____code=" + (error != null ? Integer.valueOf(error.getCode()) : null) + ",msg=" + (error != null ? error.getMsg() : null);
            listener.onShowFail(this.adView, message);
        }
    }
}
