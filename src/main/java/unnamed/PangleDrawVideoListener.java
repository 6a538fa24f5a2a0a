/*
 * Relays the video playback events of a TTNativeExpressAd draw ad to the NativeDrawAdLoader's
 * AdDrawListener. Every event is logged with the loader's tag and its current LoadAd. Errors,
 * start, pause, resume and completion are forwarded, while load, retry-click and progress events
 * are only logged. When no draw listener is set, each forwarded event becomes a log line alone.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class PangleDrawVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {
	public final NativeDrawAdLoader holder;

	public PangleDrawVideoListener(NativeDrawAdLoader loader) {
		this.holder = loader;
	}

	@Override
	public final void onVideoLoad() {
		AdUtils.logWarn(NativeDrawAdLoader.getTag(this.holder) + "___onVideoLoad", this.holder.getAdLoad());
	}

	@Override
	public final void onVideoError(int errorCode, int extraCode) {
		AdUtils.logWarn(NativeDrawAdLoader.getTag(this.holder) + "___onVideoError___errorCode=" + errorCode + "___extraCode=" + extraCode, this.holder.getAdLoad());
		AdDrawListener listener = this.holder.getDrawListener();
		if (listener != null) {
			// The failure text joins both codes, so errorCode 5 and extraCode 0 give
			// onVideoError___errorCode=5___extraCode=0.
			listener.onShowFail("onVideoError___errorCode=" + errorCode + "___extraCode=" + extraCode);
		}

	}

	@Override
	public final void onClickRetry() {
		// A retry click is only logged, and no reload is started here.
		AdUtils.logWarn(NativeDrawAdLoader.getTag(this.holder) + "___onClickRetry", this.holder.getAdLoad());
	}

	@Override
	public final void onVideoAdStartPlay() {
		AdUtils.logWarn(NativeDrawAdLoader.getTag(this.holder) + "___onVideoAdStartPlay", this.holder.getAdLoad());
		AdDrawListener listener = this.holder.getDrawListener();
		if (listener != null) {
			listener.onVideoStart();
		}

	}

	@Override
	public final void onVideoAdPaused() {
		AdUtils.logWarn(NativeDrawAdLoader.getTag(this.holder) + "___onVideoAdPaused", this.holder.getAdLoad());
		AdDrawListener listener = this.holder.getDrawListener();
		if (listener != null) {
			listener.onVideoPause();
		}

	}

	@Override
	public final void onVideoAdContinuePlay() {
		AdUtils.logWarn(NativeDrawAdLoader.getTag(this.holder) + "___onVideoAdContinuePlay", this.holder.getAdLoad());
		AdDrawListener listener = this.holder.getDrawListener();
		if (listener != null) {
			listener.onVideoResume();
		}

	}

	@Override
	public final void onProgressUpdate(long current, long duration) {
		// A log line is written on every progress update, with the current position and duration
		// as the SDK passes them.
		AdUtils.logWarn(NativeDrawAdLoader.getTag(this.holder) + "___onProgressUpdate___current=" + current + "___duration=" + duration, this.holder.getAdLoad());
	}

	@Override
	public final void onVideoAdComplete() {
		AdUtils.logWarn(NativeDrawAdLoader.getTag(this.holder) + "___onVideoAdComplete", this.holder.getAdLoad());
		AdDrawListener listener = this.holder.getDrawListener();
		if (listener != null) {
			listener.onVideoCompleted();
		}

	}
}
