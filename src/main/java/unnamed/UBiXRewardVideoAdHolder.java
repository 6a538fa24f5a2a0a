/*
 * Wraps one UBiX reward-video manager in the shared BaseLoadAd lifecycle. load creates the
 * manager, registers the slot, extra parameters, user id and a UbixRewardVideoListener, then
 * starts loading; the listener reports results to loadCallback and reads this holder through the
 * static accessors. rewardManager is the shared state: isReady asks it for validity, showAd shows
 * on the base class activity, destroy2 releases it, and the bidding hooks send win or loss
 * notices. Each method checks rewardManager for null, so calls before load or after destroy2 have
 * no effect or return false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.video.UBiXRewardVideoExtra;
import com.ubix.ssp.open.video.UBiXRewardVideoManager;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UBiXRewardVideoAdHolder extends BaseLoadAd {
    @Nullable
    public UBiXRewardVideoManager rewardManager;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    public UBiXRewardVideoAdHolder(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadRewardVideo___UBiX";
    }

    // Accessors used by the SDK callback listener.
    public static final UBiXRewardVideoManager getRewardManager(UBiXRewardVideoAdHolder holder) {
        return holder.rewardManager;
    }

    public static final String getTag(UBiXRewardVideoAdHolder holder) {
        return holder.tag;
    }

    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        this.rewardManager = UBiXAdManager.createRewardVideoAd();
        UBiXRewardVideoExtra videoExtra = new UBiXRewardVideoExtra();
        videoExtra.extra = buildRewardParams(context);
        // The user id is passed through as it is, so it may be null here.
        videoExtra.userId = loadAd.getUserId();
        UBiXRewardVideoManager uBiXRewardVideoManager = this.rewardManager;
        if (uBiXRewardVideoManager != null) {
            // The ad is registered with loadRewardVideoAd first and only then started with loadAd;
            // both calls are skipped if no manager was created.
            uBiXRewardVideoManager.loadRewardVideoAd(this.activity, loadAd.getCodeId(), videoExtra, new UbixRewardVideoListener(this, loadAd));
        }
        UBiXRewardVideoManager uBiXRewardVideoManager2 = this.rewardManager;
        if (uBiXRewardVideoManager2 != null) {
            uBiXRewardVideoManager2.loadAd();
        }
    }

    @Override
    public final boolean isReady() {
        UBiXRewardVideoManager uBiXRewardVideoManager = this.rewardManager;
        AdUtils.logWarn(this.tag + "___isReady=" + (uBiXRewardVideoManager != null ? Boolean.valueOf(uBiXRewardVideoManager.isValid()) : null), getAdLoad());
        UBiXRewardVideoManager uBiXRewardVideoManager2 = this.rewardManager;
        // Readiness is the manager's isValid result, and false when no manager is held.
        return (uBiXRewardVideoManager2 != null ? uBiXRewardVideoManager2.isValid() : false) && this.rewardManager != null;
    }

    @Override
    public final void destroy2() {
        UBiXRewardVideoManager uBiXRewardVideoManager = this.rewardManager;
        if (uBiXRewardVideoManager != null) {
            uBiXRewardVideoManager.destroy();
        }
        this.rewardManager = null;
    }

    @Override
    public final void showAd() {
        UBiXRewardVideoManager uBiXRewardVideoManager = this.rewardManager;
        if (uBiXRewardVideoManager != null) {
            uBiXRewardVideoManager.showRewardVideo(getActivity());
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData selfInfo, BinddingData winInfo) {
        UBiXRewardVideoManager uBiXRewardVideoManager = this.rewardManager;
        if (uBiXRewardVideoManager != null) {
            // A win reports the price resolved from winInfo; selfInfo is unused here.
            uBiXRewardVideoManager.winNotice(BaseLoadAd.resolvePrice(winInfo));
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData selfInfo) {
        // The loss notice always sends reason "103", with the winner's price.
        UBiXAdLossInfo uBiXAdLossInfo = new UBiXAdLossInfo();
        uBiXAdLossInfo.lossReason = "103";
        // winPrice is resolved from selfInfo, the only bidding data this hook receives.
        uBiXAdLossInfo.winPrice = BaseLoadAd.resolvePrice(selfInfo);
        // selfInfo must not be null, since its LoadAd is read without a check; a null LoadAd or ad
        // source leaves code null.
        LoadAd mAdLoad = selfInfo.getMAdLoad();
        SdkEnum adSource = mAdLoad != null ? mAdLoad.getAdSource() : null;
        String code = adSource != null ? adSource.getCode() : null;
        // The ad source code picks a fixed platform name, for example a TYPE_GDT source sends
        // "youlianghui"; a code matching none of the six listed sources, including null unless one
        // of those codes is itself null, sends "other".
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode())) {
            uBiXAdLossInfo.winPlatform = "chuanshanjia";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            uBiXAdLossInfo.winPlatform = "gromore";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            uBiXAdLossInfo.winPlatform = "youlianghui";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
            uBiXAdLossInfo.winPlatform = "baiqingteng";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            uBiXAdLossInfo.winPlatform = "kuaishou";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_TianXuanDK.getCode())) {
            uBiXAdLossInfo.winPlatform = "UBiX";
        } else {
            uBiXAdLossInfo.winPlatform = "other";
        }
        UBiXRewardVideoManager uBiXRewardVideoManager = this.rewardManager;
        if (uBiXRewardVideoManager != null) {
            // The loss info is built even without a manager, but it is sent only when one is held.
            uBiXRewardVideoManager.lossNotice(uBiXAdLossInfo);
        }
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
