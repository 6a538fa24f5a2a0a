package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.starsads.sa.api.SAAdBiddingReporter;
import com.starsads.sa.api.SAAdManager;
import com.starsads.sa.api.SAAdRewardVideo;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stars reward video. The rewardVideo object is both the playable ad and the bidding reporter.
 */
public final class StarsRewardVideoAd extends BaseLoadAd {
	@Nullable
	public SAAdRewardVideo rewardVideo;

	@NotNull
	public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
	@Nullable
	public Activity activity;

	@NotNull
	public String logTag = "loadRewardVideo___ZC";

	public StarsRewardVideoAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
		Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
		this.loadCallback = mLoadCallBack;
	}

	public static final SAAdRewardVideo getRewardVideo(StarsRewardVideoAd ad) {
		return ad.rewardVideo;
	}

	public static final String getTag(StarsRewardVideoAd ad) {
		return ad.logTag;
	}

	@Override
	public final boolean isReady() {
		return rewardVideo != null;
	}

	@Override
	public final void showAd() {
		// Does nothing when no video was created or it has been destroyed.
		if (rewardVideo != null) {
			rewardVideo.show(getActivity());
		}
	}

	public final Function1 getLoadCallback() {
		return loadCallback;
	}

	@Override
	public final void onBiddingSuccess(@Nullable BinddingData mAdBindInfo, @Nullable BinddingData tAdBindWin) {
		// No bidding result is reported when no video was created.
		SAAdBiddingReporter reporter = this.rewardVideo;
		if (reporter != null) {
			// A win reports the price resolved from the winning bid; a loss reports the price of
			// tAdBindInfo.
			reporter.doBiding(true, BaseLoadAd.resolvePrice(tAdBindWin));
		}
	}

	@Override
	public final void onBiddingFailed(@Nullable BinddingData tAdBindInfo) {
		SAAdBiddingReporter reporter = this.rewardVideo;
		if (reporter != null) {
			reporter.doBiding(false, BaseLoadAd.resolvePrice(tAdBindInfo));
		}
	}

	public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(loadAd, "loadAd");
		// Throws ClassCastException unless the context is an Activity.
		activity = (Activity) context;
		setAdLoad(loadAd);
		rewardVideo = SAAdManager.createRewardVideoAd(activity, loadAd.getCodeId());
		// The listener is set before load() so that load callbacks reach it.
		if (rewardVideo != null) {
			rewardVideo.setADListener(new StarsRewardVideoListener(this, loadAd));
		}

		if (rewardVideo != null) {
			rewardVideo.load();
		}

	}

	@Override
	public final void destroy2() {
		// The video is destroyed, then nulled, so isReady turns false and showAd becomes a no-op.
		SAAdRewardVideo video = this.rewardVideo;
		if (video != null) {
			video.destroy();
		}
		this.rewardVideo = null;
	}
}
