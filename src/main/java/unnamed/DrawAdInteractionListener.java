/*
 * Relays interaction events of a KsDrawAd to the AdDrawListener held by its KsDrawAdLoader. Each
 * of the seven callbacks first logs the loader's tag plus an event suffix, together with the
 * loader's LoadAd. It then forwards the event to the matching AdDrawListener method when a
 * listener is set. With no listener, the event is only logged.
 */
package unnamed;

import com.kwad.sdk.api.KsDrawAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class DrawAdInteractionListener implements KsDrawAd.AdInteractionListener {


    /**
     * Loader whose tag, LoadAd and draw listener are read on every event; it is fixed at
     * construction.
     */
    public final KsDrawAdLoader owner;

    public DrawAdInteractionListener(KsDrawAdLoader ksDrawAdLoader) {
        this.owner = ksDrawAdLoader;
    }


    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onAdClicked() {
        AdUtils.logWarn(KsDrawAdLoader.getTag(this.owner) + "___onADClick", this.owner.getAdLoad());
        // The listener is fetched on each event rather than cached, so one set on the loader after
        // this object was built still gets later events.
        AdDrawListener drawListener = this.owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }

    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onAdShow() {
        AdUtils.logWarn(KsDrawAdLoader.getTag(this.owner) + "___onAdShow", this.owner.getAdLoad());
        AdDrawListener drawListener = this.owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }

    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayEnd() {
        AdUtils.logWarn(KsDrawAdLoader.getTag(this.owner) + "___onVideoPlayEnd", this.owner.getAdLoad());
        AdDrawListener drawListener = this.owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }

    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayError() {
        AdUtils.logWarn(KsDrawAdLoader.getTag(this.owner) + "___onVideoPlayError", this.owner.getAdLoad());
        AdDrawListener drawListener = this.owner.getDrawListener();
        if (drawListener != null) {
            // A playback error is reported as a show failure whose message is the literal text
            // onVideoPlayError, not an SDK error code.
            drawListener.onShowFail("onVideoPlayError");
        }

    }

    /**
     * Start, pause and resume map one to one onto onVideoStart, onVideoPause and onVideoResume.
     */
    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayStart() {
        AdUtils.logWarn(KsDrawAdLoader.getTag(this.owner) + "___onVideoPlayStart", this.owner.getAdLoad());
        AdDrawListener drawListener = this.owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }

    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayPause() {
        AdUtils.logWarn(KsDrawAdLoader.getTag(this.owner) + "___onVideoPlayPause", this.owner.getAdLoad());
        AdDrawListener drawListener = this.owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }

    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayResume() {
        AdUtils.logWarn(KsDrawAdLoader.getTag(this.owner) + "___onVideoPlayResume", this.owner.getAdLoad());
        AdDrawListener drawListener = this.owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }
}
