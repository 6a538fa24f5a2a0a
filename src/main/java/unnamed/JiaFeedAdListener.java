/*
 * Bridges the Advista template ad callbacks onto an AdvistaFeedAd. Interaction events go to the
 * feed's AdFeedListener along with the stored ad view. Load results go to its load callback as a
 * Pair of a success flag and the feed ad. onAdLoaded only stores the ad, its price and its view,
 * success is signalled later by onResourceReady, and onLoadError signals failure. Each callback
 * first logs through AdUtils.logWarn with the feed's tag and the LoadAd.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class JiaFeedAdListener implements AdListener {
	public final AdvistaFeedAd feedAd;
	public final LoadAd loadAd;

	public JiaFeedAdListener(AdvistaFeedAd feedAd, LoadAd loadAd) {
		this.feedAd = feedAd;
		this.loadAd = loadAd;
	}

	@Override
	public final void onAdClicked() {
		AdUtils.logWarn(AdvistaFeedAd.getTag(this.feedAd) + "___onAdClicked", this.loadAd);
		AdFeedListener listener = this.feedAd.getFeedListener();
		if (listener != null) {
			listener.onClick(AdvistaFeedAd.getAdView(this.feedAd));
		}

	}

	@Override
	public final void onAdClosed() {
		AdUtils.logWarn(AdvistaFeedAd.getTag(this.feedAd) + "___onAdClosed", this.loadAd);
		AdFeedListener listener = this.feedAd.getFeedListener();
		if (listener != null) {
			listener.onAdClose(AdvistaFeedAd.getAdView(this.feedAd));
		}

	}

	@Override
	public final void onAdExposure() {
		AdUtils.logWarn(AdvistaFeedAd.getTag(this.feedAd) + "___onAdExposure", this.loadAd);
		AdFeedListener listener = this.feedAd.getFeedListener();
		if (listener != null) {
			listener.onADShow(AdvistaFeedAd.getAdView(this.feedAd));
		}

	}

	@Override
	public final void onAdExposureFailed(int code, String message) {
		AdUtils.logWarn(AdvistaFeedAd.getTag(this.feedAd) + "___onAdExposureFailed___code=" + code + ",message=" + message, this.loadAd);
		AdFeedListener listener = this.feedAd.getFeedListener();
		if (listener != null) {
			// The failure text carries both code and message, so code 3 with message timeout gives
			// onAdExposureFailed___code=3,message=timeout.
			listener.onShowFail(AdvistaFeedAd.getAdView(this.feedAd), "onAdExposureFailed___code=" + code + ",message=" + message);
		}

	}

	@Override
	public final void onAdLoaded(TemplateAd nativeAd) {
		AdUtils.logWarn(AdvistaFeedAd.getTag(this.feedAd) + "___onAdSucceed", this.loadAd);
		BaseLoadAd baseAd = this.feedAd;
		// Replaces the price with the new ad's eCPM, or 0 when it or its controller proxy is missing.
		baseAd.setPrice(nativeAd == null ? 0 : (nativeAd.getAdControllerProxy() == null ? 0 : nativeAd.getAdControllerProxy().getECPM()));
		AdvistaFeedAd.setTemplateAd(this.feedAd, nativeAd);
		// The view list is cleared before adding, so it holds only the latest loaded ad's view.
		this.feedAd.getNativeAdViews().clear();
		AdvistaFeedAd currentAd = this.feedAd;
		AdvistaFeedAd.setAdView(currentAd, nativeAd == null ? null : (nativeAd.getAdControllerProxy() == null ? null : nativeAd.getAdControllerProxy().getAdView()));
		List adViews = this.feedAd.getNativeAdViews();
		View adView = AdvistaFeedAd.getAdView(this.feedAd);
		// The eCPM is read again from the stored template ad, which gives the same value just set
		// as the price, or 0 when the ad or its proxy is null.
		Integer ecpm = AdvistaFeedAd.getTemplateAd(this.feedAd) == null ? 0 : (AdvistaFeedAd.getTemplateAd(this.feedAd).getAdControllerProxy() == null ? 0 : AdvistaFeedAd.getTemplateAd(this.feedAd).getAdControllerProxy().getECPM());
		adViews.add(new NativeAdView(adView, ecpm));
	}

	/**
	 * Skips are logged only, and no listener is told.
	 */
	@Override
	public final void onAdSkipped() {
		AdUtils.logWarn(AdvistaFeedAd.getTag(this.feedAd) + "___onAdSkipped", this.loadAd);
	}

	@Override
	public final void onLoadError(int code, String message) {
		AdUtils.logWarn(AdvistaFeedAd.getTag(this.feedAd) + "___onAdFailed___code=" + code + ",message=" + message, this.loadAd);
		// The error is stored before the callback runs, so the receiver can read it from the feed
		// ad; the code is stored as its decimal string.
		this.feedAd.setError(new AdError(String.valueOf(code), message));
		Function1 callback = this.feedAd.getLoadCallback();
		if (callback != null) {
			Pair pair = Pair.create(false, this.feedAd);
			Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
			callback.invoke(pair);
		}

	}

	@Override
	public final void onResourceReady() {
		AdUtils.logWarn(AdvistaFeedAd.getTag(this.feedAd) + "___onResourceReady", this.loadAd);
		Function1 callback = this.feedAd.getLoadCallback();
		if (callback != null) {
			Pair pair = Pair.create(true, this.feedAd);
			Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
			callback.invoke(pair);
		}

	}

	@Override
	public final void onShowError(int code, String message) {
		AdUtils.logWarn(AdvistaFeedAd.getTag(this.feedAd) + "___onShowError___code=" + code + ",message=" + message, this.loadAd);
		AdFeedListener listener = this.feedAd.getFeedListener();
		if (listener != null) {
			// Show errors reach the same onShowFail as exposure failures; the onShowError prefix
			// in the message tells them apart.
			listener.onShowFail(AdvistaFeedAd.getAdView(this.feedAd), "onShowError___code=" + code + ",message=" + message);
		}

	}
}
