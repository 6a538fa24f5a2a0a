/*
 * Loads and shows a rewarded video through an ad SDK and reports auction outcomes back to it.
 * loadAd stores the context and request, builds an AdSlot and passes a PtgRewardVideoListener for
 * the result. isReady and showAd then act on the stored rewardVideoAd, and destroy2 releases it.
 * The static accessors read and set that ad and the log tag from outside an instance.
 * onBiddingSuccess and onBiddingFailed forward the outcome to the stored ad, with prices from
 * BaseLoadAd.resolvePrice.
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
import com.tuoxin.adsdk.lib.PtgAdSdk;
import com.tuoxin.adsdk.lib.interf.PtgAd;
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd;
import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdSlot;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PtgRewardVideoLoader extends BaseLoadAd {

    @Nullable
    public Context context;

    @NotNull
    public String logTag;

    /**
     * Receives a pair of the outcome flag and this loader; the constructor rejects a null callback
     * through Kotlin's parameter check.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    /**
     * Null until an ad is stored and again after destroy2; every method here that uses it checks
     * for null first.
     */
    @Nullable
    public PtgRewardVideoAd rewardVideoAd;

    public PtgRewardVideoLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {

        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");

        this.loadCallback = mLoadCallBack;

        this.logTag = "loadRewardVideo___Fanwei";

    }

    public static final PtgRewardVideoAd getRewardVideoAd(PtgRewardVideoLoader loader) {

        return loader.rewardVideoAd;

    }

    public static final String getLogTag(PtgRewardVideoLoader loader) {

        return loader.logTag;

    }

    public static final void setRewardVideoAd(PtgRewardVideoLoader loader, PtgRewardVideoAd rewardVideoAd) {

        loader.rewardVideoAd = rewardVideoAd;

    }

    @Override
    public final void destroy2() {

        PtgAd ptgAd = this.rewardVideoAd;

        if (ptgAd != null) {

            ptgAd.destroy();

        }

        // Cleared after destroying, so isReady then returns false and showAd does nothing.
        this.rewardVideoAd = null;

    }

    @Override
    public final boolean isReady() {

        // The log shows null rather than a flag when no ad is stored.
        AdUtils.logWarn(this.logTag + "___isReady=" + (this.rewardVideoAd != null ? Boolean.valueOf(this.rewardVideoAd.isReady()) : null), getAdLoad());

        PtgAd ptgAd = this.rewardVideoAd;

        // True only when an ad is stored and the SDK reports it ready.
        return (ptgAd != null ? ptgAd.isReady() : false) && this.rewardVideoAd != null;

    }

    @Override
    public final void onBiddingFailed(BinddingData winBiddingData) {

        AdBidLossReason adBidLossReason = new AdBidLossReason();

        LoadAd loadAd = winBiddingData.getMAdLoad();

        SdkEnum adSource = loadAd != null ? loadAd.getAdSource() : null;

        // The loss code is "1001" only when the winner's source matches TYPE_MiPaiSDK; a winner
        // with no request or source falls through to "1002".
        if (Intrinsics.areEqual(adSource != null ? adSource.getCode() : null, SdkEnum.TYPE_MiPaiSDK.getCode())) {

            adBidLossReason.setLossCode("1001");

        } else {

            adBidLossReason.setLossCode("1002");

        }

        LoadAd loadAd2 = winBiddingData.getMAdLoad();

        SdkEnum adSource2 = loadAd2 != null ? loadAd2.getAdSource() : null;

        String code = adSource2 != null ? adSource2.getCode() : null;

        // Map the winning ad network to the id expected by the SDK
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {

            adBidLossReason.setWinAdnId("101");

        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {

            adBidLossReason.setWinAdnId("102");

        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {

            adBidLossReason.setWinAdnId("103");

        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {

            adBidLossReason.setWinAdnId("104");

        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode())) {

            adBidLossReason.setWinAdnId("110");

        } else {

            // Any other source, or a winner with no request, gets "-1".
            adBidLossReason.setWinAdnId("-1");

        }

        // The winner's price comes from the shared resolvePrice helper, the same one used on a
        // win.
        adBidLossReason.setWinPrice(BaseLoadAd.resolvePrice(winBiddingData));

        PtgAd ptgAd = this.rewardVideoAd;

        if (ptgAd != null) {

            ptgAd.notifyBidLoss(adBidLossReason);

        }

    }

    @Override
    public final void onBiddingSuccess(BinddingData winBiddingData, BinddingData oriBiddingData) {

        PtgAd ptgAd = this.rewardVideoAd;

        if (ptgAd != null) {

            // The SDK is told both the winning price and this loader's original bid price, each
            // resolved the same way.
            ptgAd.notifyBidWin(BaseLoadAd.resolvePrice(winBiddingData), BaseLoadAd.resolvePrice(oriBiddingData));

        }

    }

    public final void loadAd(Context context, LoadAd loadAd) {

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(loadAd, "loadAd");

        // Context and request are stored before the SDK call, so later steps such as isReady's
        // logging can read getAdLoad.
        this.context = context;

        setAdLoad(loadAd);

        // The slot carries the request's code id and user id, plus reward extras built from the
        // context.
        AdSlot build = new AdSlot.Builder().setPtgSlotId(loadAd.getCodeId()).setUserID(loadAd.getUserId()).setMediaExtra(buildRewardParams(context)).build();

        PtgAdSdk.get().loadRewardVideoAd(context, build, new PtgRewardVideoListener(this, loadAd));

    }

    @Override
    public final void showAd() {

        // Showing needs both a current activity and a stored ad; if either is missing, the call
        // does nothing.
        Activity activity = getActivity();

        if (activity != null) {

            PtgRewardVideoAd ptgRewardVideoAd = this.rewardVideoAd;

            if (ptgRewardVideoAd != null) {

                ptgRewardVideoAd.showRewardVideoAd(activity);

            }

        }

    }

    public final Function1 getLoadCallback() {

        return this.loadCallback;

    }

    /**
     * Returns the same tag as getLogTag.
     */
    public static final String getTag(PtgRewardVideoLoader loader) {
        return loader.logTag;
    }
}
