/*
 * Logs a successful complaint on a GDT express ad, using the loader's log tag together with its
 * current LoadAd; nothing else is done.
 */
package unnamed;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class GdtExpressComplainListener implements NegativeFeedbackListener {
	public final GdtExpressLoader adHolder;

	public GdtExpressComplainListener(GdtExpressLoader loader) {
		this.adHolder = loader;
	}

	@Override
	public final void onComplainSuccess() {
		AdUtils.logWarn(GdtExpressLoader.getLogTag(this.adHolder) + "___onComplainSuccess", this.adHolder.getAdLoad());
	}
}
