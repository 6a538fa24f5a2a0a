/*
 * Loads and shows one full-screen video through the TTAdSdk, covering both its plain CSJ source
 * and its GroMore mediation source. loadAd records the request and reads the host activity's
 * orientation. It then builds an AdSlot and passes the result to a CsjFullScreenVideoLoadListener
 * holding this object, and setFullScreenAd is the static hook for storing the loaded ad. isReady
 * and showAd depend only on that stored ad, and destroy2 drops it. Both bidding callbacks are
 * empty, so auction outcomes are not reported to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CsjFullScreenAd extends BaseLoadAd {
	@Nullable
	public TTFullScreenVideoAd fullScreenAd;
	@NotNull
	public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
	@Nullable
	public Activity activity;

	@NotNull
	public String logTag = "loadInterstitial___Csj";

	public CsjFullScreenAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
		Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
		this.loadCallback = mLoadCallBack;
	}

	public static final TTFullScreenVideoAd getFullScreenAd(CsjFullScreenAd ad) {
		return ad.fullScreenAd;
	}

	public static final String getTag(CsjFullScreenAd ad) {
		return ad.logTag;
	}

	public static final void setFullScreenAd(CsjFullScreenAd ad, TTFullScreenVideoAd fullScreenAd) {
		ad.fullScreenAd = fullScreenAd;
	}

	@Override
	public final boolean isReady() {
		return fullScreenAd != null;
	}

	@Override
	public final void showAd() {
		if (fullScreenAd != null) {
			// The video is shown first and the interaction listener is attached afterwards; both
			// steps are skipped when nothing is loaded.
			fullScreenAd.showFullScreenVideoAd(getActivity());
		}
		if (fullScreenAd != null) {
			fullScreenAd.setFullScreenVideoAdInteractionListener(new CsjFullScreenVideoListener(this));
		}
	}

	public final Function1 getLoadCallback() {
		return loadCallback;
	}

	@Override
	public final void onBiddingSuccess(@Nullable BinddingData mAdBindInfo, @Nullable BinddingData tAdBindWin) {

	}

	@Override
	public final void onBiddingFailed(@Nullable BinddingData tAdBindInfo) {

	}

	public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(loadAd, "loadAd");
		setAdLoad(loadAd);
		// The context must be an Activity, because the cast throws ClassCastException otherwise.
		this.activity = (Activity) context;
		Activity hostActivity = this.activity;
		// Stays null when the activity, its resources or its configuration is missing, and that
		// later selects portrait.
		Integer orientation = null;
		if (hostActivity != null) {
			Resources resources = hostActivity.getResources();
			if (resources != null) {
				Configuration configuration = resources.getConfiguration();
				if (configuration != null) {
					orientation = configuration.orientation;
				}
			}
		}
		TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(activity);
		LoadAd adLoad = getAdLoad();
		SdkEnum adSource = adLoad != null ? adLoad.getAdSource() : null;
		String sourceCode = adSource != null ? adSource.getCode() : null;
		// A missing load or source becomes an empty string, so the equals call below cannot throw
		// and the tag falls to the plain CSJ one.
		if (sourceCode == null) {
			sourceCode = "";
		}
		if (sourceCode.equals(SdkEnum.TYPE_CSJ_GroMore.getCode())) {
			logTag = "loadInterstitial_gromore";
		} else {
			logTag = "loadInterstitial___Csj";
		}
		AdSlot.Builder builder = new AdSlot.Builder();
		// landscape screens (2) request landscape ads, everything else portrait (1)
		int orientation2 = 1;
		if (orientation != null) {
			orientation2 = (orientation == 2) ? 2 : 1;
		}
		// Videos are muted only when videoMuted equals 1. The volume is fixed at 0.7, and bid
		// notification is enabled on the mediation slot.
		AdSlot adSlot = builder.setCodeId(loadAd.getCodeId()).setOrientation(orientation2).setMediationAdSlot(
				new MediationAdSlot.Builder()
						.setExtraObject("show_adn_load_error_detail", true)
						.setMuted(loadAd.getVideoMuted() == 1)
						.setVolume(0.7f)
						.setBidNotify(true)
						.build()).build();
		createAdNative.loadFullScreenVideoAd(adSlot, new CsjFullScreenVideoLoadListener(this, loadAd));
	}


	@Override
	public final void destroy2() {
		// Only the reference is cleared, which makes isReady return false.
		this.fullScreenAd = null;
	}

    public static final String getLogTag(CsjFullScreenAd loader) {
        return loader.logTag;
    }
}
