/*
 * Loads and shows one reward video through the Alliance SSP SDK, then reports the mediation
 * auction outcome back to it. loadAd stores the request and builds the ad parameters. It then
 * starts an SDK load whose AllianceRewardVideoLoadListener receives this object, and
 * setRewardVideoAd is the static hook for storing the loaded SARewardVideoAd. showAd shows through
 * the SAAllianceAd handle, so loadAd must run first. Both bidding callbacks send the price from
 * BaseLoadAd.resolvePrice in CNY.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.alliance.ssp.ad.api.BaseAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reward video ad from the Alliance SDK. isReady requires both the allianceAd handle and a
 * loaded rewardVideoAd.
 */
public final class AllianceRewardVideoAd extends BaseLoadAd {
	/**
	 * Cleared at the start of each loadAd, so a video from an earlier request never counts as
	 * ready.
	 */
	@Nullable
	public SARewardVideoAd rewardVideoAd;
	/**
	 * SDK handle that performs both the load and the show; it is replaced on every loadAd and set
	 * to null by destroy2.
	 */
	@Nullable
	public SAAllianceAd allianceAd;
	@Nullable
	public Activity activity;
	@NotNull
	public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
	@NotNull
	public String logTag="loadRewardVideo___YouT";

	public AllianceRewardVideoAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
		Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
		this.loadCallback = mLoadCallBack;
	}

	public static final String getTag(AllianceRewardVideoAd ad) {
		return ad.logTag;
	}

	public static final void setRewardVideoAd(AllianceRewardVideoAd ad, SARewardVideoAd rewardVideoAd) {
		ad.rewardVideoAd = rewardVideoAd;
	}

	@Override
	public final boolean isReady() {
		return allianceAd != null && rewardVideoAd != null;
	}

	@Override
	public final void showAd() {
		if (rewardVideoAd != null) {
			// The interaction listener is attached before showRewardAd so events from the show
			// reach this object; with no loaded video, none is attached.
			rewardVideoAd.setRewardVideoAdInteractionListener(new RewardVideoInteractionListener(this));
		}
		// Nothing is shown when getActivity() yields null or the handle is missing, and no error
		// is reported.
		Activity hostActivity = this.getActivity();
		if (hostActivity != null) {
			SAAllianceAd ad = this.allianceAd;
			if (ad != null) {
				ad.showRewardAd(hostActivity);
			}

		}
	}

	@Override
	public final void onBiddingSuccess(BinddingData mAdBindInfo, BinddingData tAdBindWin) {
		SAAllianceAd ad = this.allianceAd;
		if (ad != null) {
			float price = BaseLoadAd.resolvePrice(tAdBindWin);
			CurrencyEnum currency = CurrencyEnum.CNY;
			LoadAd adLoad = tAdBindWin.getMAdLoad();
			SdkEnum adSource = adLoad != null ? adLoad.getAdSource() : null;
			String sourceCode = adSource != null ? adSource.getCode() : null;
			AdnTypeEnum adnType;
			// YT_NON_BIDDING is chosen only when the winning bid's source code equals TYPE_YouT's.
			// A missing load or source gives null, which fails the comparison and maps to OTHER.
			if (Intrinsics.areEqual(sourceCode, SdkEnum.TYPE_YouT.getCode())) {
				adnType = AdnTypeEnum.YT_NON_BIDDING;
			} else {
				adnType = AdnTypeEnum.OTHER;
			}

			ad.notifyBiddingWin(price, currency, adnType, null);
		}
	}

	@Override
	public final void onBiddingFailed(BinddingData tAdBindInfo) {
		SAAllianceAd ad = this.allianceAd;
		if (ad != null) {
			float price = BaseLoadAd.resolvePrice(tAdBindInfo);
			CurrencyEnum currency = CurrencyEnum.CNY;
			LoadAd adLoad = tAdBindInfo.getMAdLoad();
			SdkEnum adSource = adLoad != null ? adLoad.getAdSource() : null;
			String sourceCode = adSource != null ? adSource.getCode() : null;
			AdnTypeEnum adnType;
			if (Intrinsics.areEqual(sourceCode, SdkEnum.TYPE_YouT.getCode())) {
				adnType = AdnTypeEnum.YT_NON_BIDDING;
			} else {
				adnType = AdnTypeEnum.OTHER;
			}

			// Every loss is reported with PRICE_LOW, whatever the cause.
			LoseReasonEnum loseReason = LoseReasonEnum.PRICE_LOW;
			ad.notifyBiddingLose(price, currency, adnType, loseReason, null);
		}
	}

	public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(loadAd, "loadAd");
		// The context must be an Activity, because the cast throws ClassCastException otherwise.
		activity = (Activity) context;
		setAdLoad(loadAd);
		SAAllianceAdParams mAllianceAdParams = new SAAllianceAdParams();
		mAllianceAdParams.setPosId(loadAd.getCodeId());
		// Mute is on only when the stored load's videoMuted equals 1; 0 or any other value leaves
		// sound on.
		mAllianceAdParams.setMute((getAdLoad() == null ? false : getAdLoad().getVideoMuted() == 1));
		mAllianceAdParams.setEnableShake(loadAd.getEnableShake());
		mAllianceAdParams.setAdCount(1);

		rewardVideoAd = null;
		// A new handle is created for each load, and the load starts only if the manager returns
		// one.
		allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
		SAAllianceAd ad = this.allianceAd;
		if (ad != null) {
			ad.loadSARewardAd(mAllianceAdParams, new AllianceRewardVideoLoadListener(this, loadAd));
		}
	}

	@Override
	public final void destroy2() {
		BaseAllianceAd videoAd = this.rewardVideoAd;
		if (videoAd != null) {
			videoAd.destroy();
		}
		// The handle is nulled while rewardVideoAd keeps its reference, so isReady turns false
		// through the handle check.
		this.allianceAd = null;
	}

	public final Function1 getLoadCallback() {
		return this.loadCallback;
	}

    public static final String getLogTag(AllianceRewardVideoAd loader) {
        return loader.logTag;
    }
}
