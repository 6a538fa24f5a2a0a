/*
 * Logs every video playback event of a GDT native express ad under the owning loader's tag and
 * attaches the loader's request. None of the events is forwarded to a listener, so this class only
 * feeds logging.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public final class QqNativeVideoListener implements NativeExpressMediaListener {
    /**
     * The loader supplies the tag and the request attached to each log line.
     */
    public final GdtFeedLoader owner;

    public QqNativeVideoListener(GdtFeedLoader gdtFeedLoader) {
        this.owner = gdtFeedLoader;
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        Integer num;
        String errorMessage;
        StringBuilder sb = new StringBuilder();
        // A null error still produces a line, with both fields printed as null:
        // <tag>___onVideoError___errorCode=null___errorMsg=null.
        sb.append(GdtFeedLoader.getLogTag(this.owner)).append("___onVideoError___errorCode=");
        if (adError != null) {
            num = Integer.valueOf(adError.getErrorCode());
        } else {
            num = null;
        }
        sb.append(num).append("___errorMsg=");
        if (adError != null) {
            errorMessage = adError.getErrorMsg();
        } else {
            errorMessage = null;
        }
        // The error code is boxed, so a missing error prints null rather than a default of 0.
        AdUtils.logWarn(sb.append(errorMessage).toString(), this.owner.getAdLoad());
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        // Each remaining callback logs its event name after the tag and ignores the view argument.
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.owner) + "___onVideoComplete", this.owner.getAdLoad());
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.owner) + "___onVideoInit", this.owner.getAdLoad());
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.owner) + "___onVideoLoading", this.owner.getAdLoad());
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.owner) + "___onVideoPageOpen", this.owner.getAdLoad());
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.owner) + "___onVideoPageClose", this.owner.getAdLoad());
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.owner) + "___onVideoStart", this.owner.getAdLoad());
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.owner) + "___onVideoCached", this.owner.getAdLoad());
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.owner) + "___onVideoPause", this.owner.getAdLoad());
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
        // The duration is appended as the SDK passes it, with no unit conversion.
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.owner) + "___onVideoReady___videoDuration=" + videoDuration, this.owner.getAdLoad());
    }
}
