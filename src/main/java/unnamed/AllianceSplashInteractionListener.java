/*
 * Forwards splash ad interaction events from the Alliance SDK to the adapter's AdSplashListener,
 * and logs each event against the adapter's load request. The listener is read from the adapter on
 * every event, so one set after construction is still used, and with none set the event is only
 * logged. Show and click map to onShow and onClick, while time-over and skip both map to
 * onAdClose.
 */
package unnamed;

import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class AllianceSplashInteractionListener implements SASplashAdInteractionListener {
    public final AllianceSplashAdapter adapter;

    public AllianceSplashInteractionListener(AllianceSplashAdapter allianceSplashAdapter) {
        this.adapter = allianceSplashAdapter;
    }

    @Override // com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener
    public final void onAdShow() {
        // Show, click and skip log the bare tag with nothing appended, so their log lines look the
        // same.
        AdUtils.logWarn(AllianceSplashAdapter.getLogTag(this.adapter) + "", this.adapter.getAdLoad());
        AdSplashListener splashListener = this.adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override // com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener
    public final void onAdClick() {
        AdUtils.logWarn(AllianceSplashAdapter.getLogTag(this.adapter) + "", this.adapter.getAdLoad());
        AdSplashListener splashListener = this.adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override // com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener
    public final void onAdTimeOver() {
        // Time-over is the only event that names itself in the log.
        AdUtils.logWarn(AllianceSplashAdapter.getLogTag(this.adapter) + "___onAdTimeOver", this.adapter.getAdLoad());
        AdSplashListener splashListener = this.adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override // com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener
    public final void onAdSkip() {
        AdUtils.logWarn(AllianceSplashAdapter.getLogTag(this.adapter) + "", this.adapter.getAdLoad());
        AdSplashListener splashListener = this.adapter.getSplashListener();
        if (splashListener != null) {
            // A skip ends the splash for the host exactly as time-over does.
            splashListener.onAdClose();
        }
    }
}
