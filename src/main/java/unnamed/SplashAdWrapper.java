/*
 * Wraps a Ptg splash ad as a BaseLoadAd. loadAd stores the context and the LoadAd, builds an
 * AdSlot sized to the screen in dp, and starts an SDK load. Once an ad is placed through
 * setSplashAd, isReady checks it, showAd draws it into the base class's container, destroy2
 * releases it, and the bidding callbacks report a win or loss to it. Every SDK call is skipped
 * while no ad is stored.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.PtgAdSdk;
import com.tuoxin.adsdk.lib.interf.PtgSplashAd;
import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdSlot;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开屏
 */
public final class SplashAdWrapper extends BaseLoadAd {

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public Context context;

    public SplashAdWrapper(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        // This is the prefix of the readiness log line; getAdTag exposes it to other classes.
        this.adTag = "loadSplash___Fanwei";
    }

    @Nullable
    public PtgSplashAd splashAd;
    @NotNull
    public String adTag;

    public static final PtgSplashAd getSplashAd(SplashAdWrapper wrapper) {
        return wrapper.splashAd;
    }

    public static final String getAdTag(SplashAdWrapper wrapper) {
        return wrapper.adTag;
    }

    /**
     * This overwrites the stored ad without destroying the one it replaces.
     */
    public static final void setSplashAd(SplashAdWrapper wrapper, PtgSplashAd splashAd) {
        wrapper.splashAd = splashAd;
    }

    /**
     * 加载广告
     */
    public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        // The LoadAd is stored before loading, so the readiness log in isReady can use
        // getAdLoad().
        setAdLoad(loadAd);
        // The accepted express size is the screen's width and height in dp, so a 360 by 800 dp
        // screen asks for a 360 by 800 splash.
        AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(loadAd.getCodeId())
                .setExpressViewAcceptedDpSize(AdUtils.getScreenWidthDp(context), AdUtils.getScreenHeightDp(context))
                .build();
        // The result goes to PtgSplashLoadListener with this wrapper and loadAd, not back to the
        // caller.
        PtgAdSdk.get().loadSplashAd(
                context,
                adSlot,
                new PtgSplashLoadListener(
                        SplashAdWrapper.this,
                        loadAd
                )
        );
    }

    @Override
    public final boolean isReady() {
        AdUtils.logWarn(adTag + "___isReady=" + (splashAd != null ? splashAd.isReady() : null), getAdLoad());
        // No stored ad gives false; otherwise the SDK's isReady decides.
        return ((splashAd != null ? splashAd.isReady() : false) && splashAd != null);
    }

    @Override
    public final void showAd() {
        // Nothing is shown without a container.
        ViewGroup container = getContainer();
        if (container != null) {
            // Old children are removed before showing so the splash is the only content; with no
            // stored ad, the container is simply left empty.
            container.removeAllViews();
            if (splashAd != null) {
                splashAd.showAd(container);
            }
        }
    }

    @Override
    public final void destroy2() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Nulling the field after destroy makes isReady false and turns later show and bidding
        // calls into no-ops.
        splashAd = null;
    }

    /**
     * 竞价失败后调用
     */
    @Override
    public final void onBiddingFailed(@NotNull BinddingData binddingData) {
        // The loss report is built from the winning record's LoadAd, which is read twice below.
        AdBidLossReason lossReason = new AdBidLossReason();
        LoadAd adLoad = binddingData.getMAdLoad();
        SdkEnum adSource = adLoad != null ? adLoad.getAdSource() : null;
        // The loss code is 1001 when the winner's source is TYPE_MiPaiSDK and 1002 for any other
        // source.
        if (Intrinsics.areEqual(adSource != null ? adSource.getCode() : null, SdkEnum.TYPE_MiPaiSDK.getCode())) {
            lossReason.setLossCode("1001");
        } else {
            lossReason.setLossCode("1002");
        }
        LoadAd currentAd = binddingData.getMAdLoad();
        SdkEnum currentSource = currentAd != null ? currentAd.getAdSource() : null;
        String code = currentSource != null ? currentSource.getCode() : null;
        // Winner network ids: CSJ and CSJ_GroMore map to 101, GDT to 102, BD to 103, KS to 104,
        // SigMob to 110, and any other or missing source to -1.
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
        // The winner's price goes into the loss report through resolvePrice.
        lossReason.setWinPrice(BaseLoadAd.resolvePrice(binddingData));
        if (splashAd != null) {
            // If no ad is stored, the report is built but never sent.
            splashAd.notifyBidLoss(lossReason);
        }
    }

    /**
     * 竞价成功后调用
     */
    @Override
    public final void onBiddingSuccess(@NotNull BinddingData binddingData, @Nullable BinddingData binddingData1) {
        if (splashAd != null) {
            // Both records pass through resolvePrice; the second one is nullable and is forwarded
            // unchanged.
            splashAd.notifyBidWin(BaseLoadAd.resolvePrice(binddingData), BaseLoadAd.resolvePrice(binddingData1));
        }
    }

    /**
     * Returns the constructor's callback as a raw Function1.
     */
    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
