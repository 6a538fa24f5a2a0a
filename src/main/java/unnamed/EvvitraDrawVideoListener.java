/*
 * Relays video playback events from an Evvitra native ad to the AdDrawListener held by a
 * DrawAdWrapper, logging each event with the wrapper's load tag and the LoadAd. Start, pause,
 * resume, completion and play errors are forwarded, while progress, load and onVideoError are only
 * logged. The draw listener is read from the wrapper at each event, so one set after construction
 * still receives later events, and a null listener just drops them.
 */
package unnamed;

import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;

import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class EvvitraDrawVideoListener implements EvvitraNativesAdVideoListener {
    public final DrawAdWrapper adHolder;
    public final LoadAd loadAd;

    /**
     * A play error is passed on as a show failure, with the SDK's error text embedded in the
     * message.
     */
    @Override
    public void onAdVideoPlayError(String error) {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(this.adHolder) + "___onAdVideoPlayError___error=" + error, this.loadAd);
        AdDrawListener drawListener = this.adHolder.getDrawListener();
        if (drawListener != null) {
            drawListener.onShowFail("onAdVideoPlayError___error=" + error);
        }
    }

    @Override
    public void onProgressUpdate(int current, int total) {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(this.adHolder) + "___onProgressUpdate___current=" + current + ",total=" + total, this.loadAd);
    }

    @Override
    public void onVideoAdComplete() {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(this.adHolder) + "___onVideoAdComplete", this.loadAd);
        AdDrawListener drawListener = this.adHolder.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    @Override
    public void onVideoAdContinuePlay() {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(this.adHolder) + "___onVideoAdContinuePlay", this.loadAd);
        AdDrawListener drawListener = this.adHolder.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }

    @Override
    public void onVideoAdPaused() {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(this.adHolder) + "___onVideoAdPaused", this.loadAd);
        AdDrawListener drawListener = this.adHolder.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override
    public void onVideoAdStartPlay() {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(this.adHolder) + "___onVideoAdStartPlay", this.loadAd);
        AdDrawListener drawListener = this.adHolder.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }

    /**
     * Unlike onAdVideoPlayError, this error reaches only the log, so the draw listener sees no
     * failure.
     */
    @Override
    public void onVideoError(int errorCode, int extraCode) {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(this.adHolder) + "___onVideoError___code=" + errorCode + ",extraCode=" + extraCode, this.loadAd);
    }

    @Override
    public void onVideoLoad() {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(this.adHolder) + "___onVideoLoad", this.loadAd);
    }

    /**
     * Both references are kept for the listener's lifetime and are not null-checked.
     */
    public EvvitraDrawVideoListener(DrawAdWrapper adHolder, LoadAd loadAd) {
        this.adHolder = adHolder;
        this.loadAd = loadAd;
    }
}
