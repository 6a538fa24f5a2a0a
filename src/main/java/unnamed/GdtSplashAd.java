/*
 * Loads a splash ad through SplashAD, sends bidding results back to the SDK, and shows the fetched
 * ad in the container held by the base class. loadSplash must run first: it stores the LoadAd and
 * context, builds the SplashAD with a GdtSplashListener bound to this object, and calls
 * fetchAdOnly so the ad is fetched but not displayed. The static accessors and getLoadCallback
 * expose splashAd, tag, winFlag and the callback to code outside the class. Until splashAd exists,
 * and again after destroy2 clears it, isReady is false and the show and bidding methods do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GdtSplashAd extends BaseLoadAd {
    /**
     * Receives a Pair of success flag and loader when a load finishes; fixed at construction and
     * checked non-null.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public SplashAD splashAd;
    @NotNull
    public String tag;
    /**
     * Starts false, changed only through setWinFlag, and picks lossReason in onBiddingFailed.
     */
    @Nullable
    public Boolean winFlag;
    @Nullable
    public Context context;

    public GdtSplashAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadSplash___GDT";
        this.winFlag = false;

    }

    public static final SplashAD getSplashAd(GdtSplashAd gdtSplashAd) {
        return gdtSplashAd.splashAd;
    }

    public static final String getTag(GdtSplashAd gdtSplashAd) {
        return gdtSplashAd.tag;
    }

    public static final void setWinFlag(GdtSplashAd gdtSplashAd, Boolean winFlag) {
        gdtSplashAd.winFlag = winFlag;
    }

    public void loadSplash(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        this.context = context;
        LoadAd adLoad = getAdLoad();
        if (adLoad != null) {
            // If getAdLoad returns null, no SplashAD is created and nothing is fetched.
            SplashAD splashAD = new SplashAD(context, adLoad.getCodeId(),new GdtSplashListener(this,
                    loadAd));
            this.splashAd = splashAD;
            // Display is deferred to showAd, which needs a container.
            splashAD.fetchAdOnly();
        }
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData binddingData, @Nullable BinddingData lossBindingCoup) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Both prices go through resolvePrice, which receives the possibly null arguments as they
        // are.
        hashMap.put("expectCostPrice", BaseLoadAd.resolvePrice(binddingData));
        hashMap.put("highestLossPrice", BaseLoadAd.resolvePrice(lossBindingCoup));
        LiteAbstractAD liteAbstractAD = this.splashAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(hashMap);
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData lossBindingCoup) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("winPrice", BaseLoadAd.resolvePrice(lossBindingCoup));
        Boolean bool = this.winFlag;
        // lossReason is 1 when winFlag is true and 2 otherwise, including when winFlag is null.
        if (bool != null ? bool.booleanValue() : false) {
            hashMap.put("lossReason", 1);
        } else {
            hashMap.put("lossReason", 2);
        }
        LoadAd mAdLoad = lossBindingCoup.getMAdLoad();
        SdkEnum adSource = mAdLoad != null ? mAdLoad.getAdSource() : null;
        // adnId is 4 unless the winning source's code equals SdkEnum.TYPE_GDT's; for a match it is
        // 2 when the LoadAd's binding type is 1, else 1. A null LoadAd leaves the source null,
        // which gives 4.
        if (Intrinsics.areEqual(adSource != null ? adSource.getCode() : null, SdkEnum.TYPE_GDT.getCode())) {
            LoadAd mAdLoad2 = lossBindingCoup.getMAdLoad();
            if (!(mAdLoad2 != null && mAdLoad2.getBindingType() == 1)) {
                hashMap.put("adnId", 1);
            } else {
                hashMap.put("adnId", 2);
            }
        } else {
            hashMap.put("adnId", 4);
        }
        LiteAbstractAD liteAbstractAD = this.splashAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendLossNotification(hashMap);
        }
    }

    @Override
    public boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("___isReady=");
        LiteAbstractAD liteAbstractAD = this.splashAd;
        // Logs validity, or null when there is no ad, before answering.
        sb.append(liteAbstractAD != null ? Boolean.valueOf(liteAbstractAD.isValid()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        LiteAbstractAD liteAbstractAD2 = this.splashAd;
        // Ready only when an ad object exists and reports itself valid.
        return (liteAbstractAD2 != null ? liteAbstractAD2.isValid() : false) && this.splashAd != null;
    }

    @Override
    public void showAd() {
        // With no container or no fetched ad nothing is shown and nothing is reported.
        ViewGroup container = getContainer();
        if (container != null) {
            SplashAD splashAD = this.splashAd;
            if (splashAD != null) {
                splashAD.showAd(container);
            }
        }
    }

    @Override
    public void destroy2() {
        // Only the reference is dropped, after which isReady is false and show and bidding calls
        // do nothing.
        this.splashAd = null;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
