/*
 * Forwards splash ad interactions from the Welbetia HX SDK to the HxSplashLoader's
 * AdSplashListener. Each event is logged first with the loader's tag and the LoadAd. Clicks,
 * closes, shows and show errors are forwarded when a listener is set, and skips are only logged.
 */
package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.splash.HXSplashAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class WelbetiaSplashListener implements HXSplashAdInteractionListener {
	public final HxSplashLoader splashHolder;
	public final LoadAd loadAd;

	public WelbetiaSplashListener(HxSplashLoader splashHolder, LoadAd loadAd) {
		this.splashHolder = splashHolder;
		this.loadAd = loadAd;
	}

	@Override
	public final void onAdClick() {
		AdUtils.logWarn(HxSplashLoader.getTag(this.splashHolder) + "___onAdClick", this.loadAd);
		AdSplashListener listener = this.splashHolder.getSplashListener();
		if (listener != null) {
			listener.onClick();
		}

	}

	@Override
	public final void onAdClose() {
		AdUtils.logWarn(HxSplashLoader.getTag(this.splashHolder) + "___onAdClose", this.loadAd);
		AdSplashListener listener = this.splashHolder.getSplashListener();
		if (listener != null) {
			listener.onAdClose();
		}

	}

	@Override
	public final void onAdShow() {
		AdUtils.logWarn(HxSplashLoader.getTag(this.splashHolder) + "___onAdShow", this.loadAd);
		AdSplashListener listener = this.splashHolder.getSplashListener();
		if (listener != null) {
			listener.onShow();
		}

	}

	@Override
	public final void onAdShowError(AdError error) {
		AdUtils.logWarn(HxSplashLoader.getTag(this.splashHolder) + "___onAdShowError", this.loadAd);
		AdSplashListener listener = this.splashHolder.getSplashListener();
		if (listener != null) {
			// A null error or a null message becomes an empty string, so onShowFail always
			// receives non-null text; the error's other fields are not passed on.
			String message = error == null ? null : error.getMsg();
			if (message == null) {
				message = "";
			}

			listener.onShowFail(message);
		}

	}

	@Override
	public final void onAdSkip() {
		// A skip is only logged, and the splash listener is not told.
		AdUtils.logWarn(HxSplashLoader.getTag(this.splashHolder) + "___onAdSkip", this.loadAd);
	}
}
