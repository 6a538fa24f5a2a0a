/*
 * Relays video playback events from a GDT native express ad view to the GdtExpressLoader's
 * AdDrawListener, logging each event with the loader's tag and ad load. The mapping is not
 * one-to-one. onVideoReady triggers the listener's onVideoStart, onVideoStart triggers
 * onVideoResume, and onVideoError becomes onShowFail. Init, loading, page open/close and cached
 * events are only logged. The draw listener is read from the loader at each event, so events
 * arriving before it is set only produce log output.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class DrawVideoListener implements NativeExpressMediaListener {
    public final GdtExpressLoader loader;

    public DrawVideoListener(GdtExpressLoader gdtExpressLoader) {
        this.loader = gdtExpressLoader;
    }

    @Override
    public final void onVideoInit(final NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoInit", this.loader.getAdLoad());
    }

    @Override
    public final void onVideoLoading(final NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoLoading", this.loader.getAdLoad());
    }

    /**
     * Readiness, not the SDK's own start event, is what the draw listener receives as its video
     * start.
     */
    @Override
    public final void onVideoReady(final NativeExpressADView nativeExpressADView, final long duration) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoReady___videoDuration=" + duration, this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }

    /**
     * The SDK's start event is forwarded as a resume, so a playback restart after a pause reaches
     * the listener as onVideoResume.
     */
    @Override
    public final void onVideoStart(final NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoStart", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }

    @Override
    public final void onVideoPause(final NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoPause", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override
    public final void onVideoComplete(final NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoComplete", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    /**
     * A null adError prints "null" for both code and message. The listener receives the same text
     * without the tag prefix, for example "onVideoError___errorCode=5004___errorMsg=..." when the
     * code is 5004.
     */
    @Override
    public final void onVideoError(final NativeExpressADView nativeExpressADView, final AdError adError) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoError___errorCode=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + "___errorMsg=" + (adError != null ? adError.getErrorMsg() : null), this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onShowFail("onVideoError___errorCode=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + "___errorMsg=" + (adError != null ? adError.getErrorMsg() : null));
        }
    }

    /**
     * Landing-page open and close only produce log output and are not passed to the draw listener.
     */
    @Override
    public final void onVideoPageOpen(final NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoPageOpen", this.loader.getAdLoad());
    }

    @Override
    public final void onVideoPageClose(final NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoPageClose", this.loader.getAdLoad());
    }

    @Override
    public final void onVideoCached(final NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.loader) + "___onVideoCached", this.loader.getAdLoad());
    }
}
