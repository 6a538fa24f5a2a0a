/*
 * Wraps a Ptg interstitial (interaction) ad as a BaseLoadAd. loadAd records the context and the
 * LoadAd, builds an AdSlot from the LoadAd's code id, and asks PtgAdSdk to load. The result goes
 * to an InteractionAdLoadListener that holds this wrapper. Once an ad is stored through
 * setInteractionAd, isReady, showAd, destroy2 and the bidding callbacks act on it; all of them
 * skip the SDK call while no ad is stored. Bid outcomes from the mediation layer become Ptg win or
 * loss notices, with prices taken from BaseLoadAd.resolvePrice.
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
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd;
import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdSlot;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 插屏
 */
public final class InterstitialAdWrapper extends BaseLoadAd {

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public Context context;

    public InterstitialAdWrapper(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        // This is the prefix of the readiness log line; getAdTag exposes it to other classes.
        this.adTag = "loadInterstitial___Fanwei";
    }

    @Nullable
    public PtgInteractionAd interactionAd;
    @NotNull
    public String adTag;

    public static final PtgInteractionAd getInteractionAd(InterstitialAdWrapper wrapper) {
        return wrapper.interactionAd;
    }

    public static final String getAdTag(InterstitialAdWrapper wrapper) {
        return wrapper.adTag;
    }

    /**
     * This replaces the stored ad without destroying the one it replaces.
     */
    public static final void setInteractionAd(InterstitialAdWrapper wrapper, PtgInteractionAd interactionAd) {
        wrapper.interactionAd = interactionAd;
    }

    /**
     * 执行广告加载
     */
    public final void loadAd(@NotNull Context context, @NotNull LoadAd adLoad) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adLoad, "loadAd");
        this.context = context;
        // The LoadAd is stored before the SDK call, so getAdLoad() already returns it when isReady
        // logs.
        setAdLoad(adLoad);
        AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(adLoad.getCodeId())
                .build();
        PtgAdSdk.get().loadInteractionExpressAd(
                context,
                adSlot,
                new InteractionAdLoadListener(
                        InterstitialAdWrapper.this,
                        adLoad
                )
        );
    }

    @Override
    public final boolean isReady() {
        AdUtils.logWarn(adTag + "___isReady=" + (interactionAd != null ? interactionAd.isReady() : null), getAdLoad());
        // A missing ad gives false; otherwise the SDK's own isReady decides.
        return ((interactionAd != null ? interactionAd.isReady() : false) && interactionAd != null);
    }

    @Override
    public final void showAd() {
        // Showing needs both an Activity from the base class and a stored ad; if either is null,
        // the call returns without doing anything.
        Activity activity = getActivity();
        if (activity != null) {
            if (interactionAd != null) {
                interactionAd.showInteractionAd(activity);
            }
        }
    }

    @Override
    public final void destroy2() {
        if (interactionAd != null) {
            interactionAd.destroy();
        }
        // Clearing the field after destroy makes isReady false and turns later show and bidding
        // calls into no-ops.
        interactionAd = null;
    }

    /**
     * 广告在竞价失败时回传参数
     */
    @Override
    public final void onBiddingFailed(@NotNull BinddingData binddingData) {
        AdBidLossReason lossReason = new AdBidLossReason();
        LoadAd adLoad = binddingData.getMAdLoad();
        SdkEnum adSource = adLoad != null ? adLoad.getAdSource() : null;
        // The loss code is 1001 when the winning record's source is TYPE_MiPaiSDK and 1002 for any
        // other source.
        if (Intrinsics.areEqual(adSource != null ? adSource.getCode() : null, SdkEnum.TYPE_MiPaiSDK.getCode())) {
            lossReason.setLossCode("1001");
        } else {
            lossReason.setLossCode("1002");
        }
        LoadAd currentAd = binddingData.getMAdLoad();
        SdkEnum currentSource = currentAd != null ? currentAd.getAdSource() : null;
        String code = currentSource != null ? currentSource.getCode() : null;
        // The winner's network id comes from its SdkEnum code: CSJ and CSJ_GroMore give 101, GDT
        // 102, BD 103, KS 104, SigMob 110, and anything else, including a missing source, gives
        // -1.
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) ||
                Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            lossReason.setWinAdnId("101");
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            lossReason.setWinAdnId("102");
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
            lossReason.setWinAdnId("103");
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            lossReason.setWinAdnId("104");
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode())) {
            lossReason.setWinAdnId("110");
        } else {
            lossReason.setWinAdnId("-1");
        }
        // The winner's price is read from the same bidding record through resolvePrice.
        lossReason.setWinPrice(BaseLoadAd.resolvePrice(binddingData));
        if (interactionAd != null) {
            // If no ad is stored, the loss reason is built and then discarded.
            interactionAd.notifyBidLoss(lossReason);
        }
    }

    /**
     * 广告在竞价成功时回传参数
     */
    @Override
    public final void onBiddingSuccess(@NotNull BinddingData binddingData, @Nullable BinddingData binddingData1) {
        if (interactionAd != null) {
            // Each record is converted by resolvePrice; binddingData1 is nullable and is passed
            // through as is.
            interactionAd.notifyBidWin(BaseLoadAd.resolvePrice(binddingData), BaseLoadAd.resolvePrice(binddingData1));
        }
    }

    /**
     * Returns the constructor's callback as a raw Function1.
     */
    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
