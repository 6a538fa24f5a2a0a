/*
 * Receives Meishu draw-video playback events for a DrawAdLoader and logs each one with the owner's
 * tag and the request. Only completion, pause and resume are forwarded to the owner's
 * AdDrawListener, and only when one is set. Retry clicks, progress, video load, pause-button
 * clicks, playback errors and rendering start are logged and go no further.
 */
package unnamed;

import com.meishu.sdk.core.ad.draw.DrawAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MeishuDrawVideoListener implements DrawAd.IDrawVideoListener {
    public final DrawAdLoader owner;
    public final LoadAd loadAd;

    public MeishuDrawVideoListener(DrawAdLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onClickRetry() {
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___onClickRetry", loadAd);
    }

    @Override
    public final void onProgressUpdate(long current, long duration) {
        // Logs every progress update with the current position and the total duration as the SDK
        // passes them.
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___onProgressUpdate___current=" + current + ",duration=" + duration, loadAd);
    }

    @Override
    public final void onVideoLoad() {
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___onVideoLoad", loadAd);
    }

    @Override
    public final void pauseBtnClick() {
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___pauseBtnClick", loadAd);
    }

    @Override
    public final void playCompletion() {
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___playCompletion", loadAd);
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            // Completion is reported to the draw listener as onVideoCompleted.
            drawListener.onVideoCompleted();
        }
    }

    @Override
    public final void playError() {
        // A playback error is only logged, and the draw listener is not told of it.
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___playError", loadAd);
    }

    @Override
    public final void playPause() {
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___playPause", loadAd);
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override
    public final void playRenderingStart() {
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___playRenderingStart", loadAd);
    }

    @Override
    public final void playResume() {
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___playResume", loadAd);
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }
}
