/*
 * Bridges video playback events from the Alliance draw-ad SDK to the host draw listener held by a
 * SaDrawAdLoader. Every callback first logs a warning built from the loader's log tag and the
 * LoadAd. Start, pause, complete and error are then forwarded to the loader's AdDrawListener,
 * which is looked up again on each event, while load and progress events are only logged.
 */
package unnamed;

import com.alliance.ssp.ad.api.draw.SADrawAdVideoListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class AllianceDrawVideoListener implements SADrawAdVideoListener {

    public final LoadAd loadAd;
    public final SaDrawAdLoader loadAd2;

    public AllianceDrawVideoListener(SaDrawAdLoader loadAd2, LoadAd loadAd) {
        this.loadAd2 = loadAd2;
        this.loadAd = loadAd;
    }

    @Override
    public void onVideoStartPlay() {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(loadAd2) + "___onVideoStartPlay", loadAd);
        // The listener is read on every call, so it may be set or replaced after this object is
        // built; a null listener means the event is dropped after logging.
        AdDrawListener drawListener = loadAd2.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }

    @Override
    public void onVideoPause() {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(loadAd2) + "___onVideoPause", loadAd);
        AdDrawListener drawListener = loadAd2.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override
    public void onVideoComplete() {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(loadAd2) + "___onVideoComplete", loadAd);
        AdDrawListener drawListener = loadAd2.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    @Override
    public void onVideoError(int code, String message) {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(loadAd2) + "___onVideoError___code=" + code + ",msg=" + message, loadAd);
        AdDrawListener drawListener = loadAd2.getDrawListener();
        if (drawListener != null) {
            // A playback error reaches the host as a show failure whose text matches the logged
            // code and message.
            drawListener.onShowFail("___onVideoError___code=" + code + ",msg=" + message);
        }
    }

    @Override
    public void onVideoLoad() {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(loadAd2) + "___onVideoLoad", loadAd);
    }

    @Override
    public void onVideoProgressChange(long current, long duration) {
        // Logged on every progress tick with no throttling.
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(loadAd2) + "___onVideoProgressChange___current=" + current + ",duration=" + duration, loadAd);
    }
}
