/*
 * Wraps a Tuoxin banner express ad for the shared BaseLoadAd contract. loadAd sends a slot request
 * through PtgAdSdk, and PtgExpressListener is handed this ad and the request to handle the result.
 * The held PtgNativeExpressAd then backs readiness checks, display in the base container, win and
 * loss reports, and release in destroy2. Bid calls do nothing while no banner is held.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.PtgAdSdk;
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd;
import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdSlot;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FanweiBannerAd extends BaseLoadAd {
    @Nullable
    public PtgNativeExpressAd bannerAd;
    @Nullable
    public Context context;
    @NotNull
    public String logTag;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;

    public static final PtgNativeExpressAd getBannerAd(FanweiBannerAd ad) {
        return ad.bannerAd;
    }

    public static final String getLogTag(FanweiBannerAd ad) {
        return ad.logTag;
    }

    public static final void setBannerAd(FanweiBannerAd ad, PtgNativeExpressAd bannerAd) {
        ad.bannerAd = bannerAd;
    }

    @Override
    public final void destroy2() {
        PtgNativeExpressAd ptgNativeExpressAd = this.bannerAd;
        if (ptgNativeExpressAd != null) {
            ptgNativeExpressAd.destroy();
        }
        // Nulling the field after destroy makes isReady report false and makes the bid reports
        // skip the released banner.
        this.bannerAd = null;
    }

    @Override
    public final boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.logTag).append("___isReady=");
        PtgNativeExpressAd ptgNativeExpressAd = this.bannerAd;
        // With no banner held, the log line reads ___isReady=null rather than false.
        sb.append(ptgNativeExpressAd != null ? Boolean.valueOf(ptgNativeExpressAd.isReady()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        PtgNativeExpressAd ptgNativeExpressAd2 = this.bannerAd;
        // Returns true only when a banner is held and the SDK reports it ready.
        return (ptgNativeExpressAd2 != null && ptgNativeExpressAd2.isReady()) && this.bannerAd != null;
    }

    @Override
    public final void showAd() {
        View expressAdView;
        // When getContainer returns null, showing does nothing.
        ViewGroup container = getContainer();
        if (container != null) {
            PtgNativeExpressAd ptgNativeExpressAd = this.bannerAd;
            if (ptgNativeExpressAd != null) {
                expressAdView = ptgNativeExpressAd.getExpressAdView();
            } else {
                expressAdView = null;
            }
            // Emptying the container first leaves the banner view as its only child.
            container.removeAllViews();
            container.addView(expressAdView);
        }
    }

    public final void loadAd(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);
        // Only the code id goes into the slot; the size and other request fields are not passed.
        AdSlot build = new AdSlot.Builder().setPtgSlotId(loadAd.getCodeId()).build();
        PtgAdSdk.get().loadBannerExpressAd(context, build, new PtgExpressListener(this, loadAd));
    }

    @Override
    public final void onBiddingSuccess(BinddingData winPrice, BinddingData lessPrice) {
        PtgNativeExpressAd ptgNativeExpressAd = this.bannerAd;
        if (ptgNativeExpressAd != null) {
            // A win reports both the winning price and the runner-up price.
            ptgNativeExpressAd.notifyBidWin(BaseLoadAd.resolvePrice(winPrice), BaseLoadAd.resolvePrice(lessPrice));
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData winPrice) {
        AdBidLossReason adBidLossReason = new AdBidLossReason();
        // The loss code depends on whether the ad source code of the winPrice entry equals MiPai's
        // code. A match sets 1001; anything else, including a missing load or source, sets 1002.
        LoadAd adLoad = winPrice.getMAdLoad();
        String winSource = null;
        SdkEnum adSource;
        String lossSource;
        if (adLoad != null && (adSource = adLoad.getAdSource()) != null) {
            lossSource = adSource.getCode();
        } else {
            lossSource = null;
        }
        if (Intrinsics.areEqual(lossSource, SdkEnum.TYPE_MiPaiSDK.getCode())) {
            adBidLossReason.setLossCode("1001");
        } else {
            adBidLossReason.setLossCode("1002");
        }
        // Report the winning network by its adn id
        LoadAd adLoad2 = winPrice.getMAdLoad();
        if (adLoad2 != null) {
            SdkEnum adSource2 = adLoad2.getAdSource();
            if (adSource2 != null) {
                winSource = adSource2.getCode();
            }
        }
        // For example, a winner from CSJ or CSJ GroMore gives id 101, Sigmob gives 110, and an
        // unlisted or missing source gives -1.
        if (Intrinsics.areEqual(winSource, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(winSource, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            adBidLossReason.setWinAdnId("101");
        } else if (Intrinsics.areEqual(winSource, SdkEnum.TYPE_GDT.getCode())) {
            adBidLossReason.setWinAdnId("102");
        } else if (Intrinsics.areEqual(winSource, SdkEnum.TYPE_BD.getCode())) {
            adBidLossReason.setWinAdnId("103");
        } else if (Intrinsics.areEqual(winSource, SdkEnum.TYPE_KS.getCode())) {
            adBidLossReason.setWinAdnId("104");
        } else if (Intrinsics.areEqual(winSource, SdkEnum.TYPE_SigMob.getCode())) {
            adBidLossReason.setWinAdnId("110");
        } else {
            adBidLossReason.setWinAdnId("-1");
        }
        // The winning price is resolved from the same winPrice entry that chose both codes.
        adBidLossReason.setWinPrice(BaseLoadAd.resolvePrice(winPrice));
        PtgNativeExpressAd ptgNativeExpressAd = this.bannerAd;
        if (ptgNativeExpressAd != null) {
            // The reason is built even when no banner is held, but it is sent only when one is.
            ptgNativeExpressAd.notifyBidLoss(adBidLossReason);
        }
    }

    /**
     * The load callback takes a success flag paired with this ad, and it is checked for null up
     * front.
     */
    public FanweiBannerAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallBack = mLoadCallBack;
        this.logTag = "loadBanner___Fanwei";
    }

    /**
     * getLoadCallback and getLoadCallBack return the same callback.
     */
    public final Function1 getLoadCallback() {
        return this.loadCallBack;
    }

    public final Function1 getLoadCallBack() {
        return this.loadCallBack;
    }
}
