/*
 * Loads a splash ad through SplashAd, shows it in the container taken from the base class and
 * answers the bidding outcome. loadSplashAd must run first. It stores the Activity, records the
 * LoadAd and builds the ad with a BeiZiSplashListener that is given this loader and the LoadAd.
 * isReady, showAd, destroy2 and both bidding methods read the same splashAd field. Once destroy2
 * clears that field, their SDK calls are skipped and isReady returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import com.beizi.fusion.SplashAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Splash loader for SplashAd. It holds the Activity so the ad can be cancelled on destroy, and it
 * reports bidding results as string maps.
 */
public final class BeiZiSplashLoader extends BaseLoadAd {
    /**
     * Kept so that destroy2 can pass it to cancel. loadSplashAd casts its context to Activity, so
     * a context that is not an Activity throws ClassCastException there.
     */
    @Nullable
    public Context activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String logTag = "loadSplash___BeiZi";
    @Nullable
    public SplashAd splashAd;

    public BeiZiSplashLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final SplashAd getSplashAd(BeiZiSplashLoader loader) {
        return loader.splashAd;
    }

    public static final String getLogTag(BeiZiSplashLoader loader) {
        return loader.logTag;
    }

    @Override
    public boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.logTag).append("___isReady=");
        SplashAd ad = this.splashAd;
        // Logs the ad's validity on every readiness check, or null before any load.
        AdUtils.logWarn(sb.append(ad != null ? Boolean.valueOf(ad.isValid()) : null).toString(), getAdLoad());
        SplashAd current = this.splashAd;
        // Ready only when an ad exists and reports itself valid; a null ad gives false.
        return (current != null ? current.isValid() : false) && this.splashAd != null;
    }

    @Override
    public void showAd() {
        // Nothing is shown unless both the base-class container and a loaded ad are present.
        ViewGroup container = getContainer();
        if (container != null) {
            SplashAd ad = this.splashAd;
            if (ad != null) {
                ad.show(container);
            }
        }
    }

    @Override
    public void destroy2() {
        SplashAd ad = this.splashAd;
        if (ad != null) {
            ad.cancel(this.activity);
        }
        // Cleared after cancel, so later calls find no ad.
        this.splashAd = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public final void loadSplashAd(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        // The ad is built first and only then asked to load.
        this.splashAd = new SplashAd(context, null, loadAd.getCodeId(), new BeiZiSplashListener(this, loadAd), 5000L);
        SplashAd ad = this.splashAd;
        if (ad != null) {
            // The requested size is the screen in dp, truncated to int after AdUtils adds 0.5.
            ad.loadAd((int) AdUtils.getScreenWidthDp(context), (int) AdUtils.getScreenHeightDp(context));
        }
    }

    @Override
    public void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        LoadAd mAdLoad = binddingData2.getMAdLoad();
        SdkEnum adSource;
        String code;
        if (mAdLoad != null && (adSource = mAdLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        // The source of binddingData2 is mapped to a fixed id string. CSJ and CSJ_GroMore share
        // one id, GDT, KS and BD each have their own, and any other or null source falls back to
        // "9999".
        String adnId = Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode()) ? "1013" : Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode()) ? "1012" : Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode()) ? "1019" : Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode()) ? "1018" : "9999";
        // winPrice is resolved from binddingData and highestLossPrice from binddingData2, both
        // through the base resolvePrice, and both are sent as decimal strings.
        int resolvePrice = resolvePrice(binddingData);
        int resolvePrice2 = resolvePrice(binddingData2);
        HashMap hashMap = new HashMap();
        hashMap.put("winPrice", String.valueOf(resolvePrice));
        hashMap.put("adnId", adnId);
        hashMap.put("highestLossPrice", String.valueOf(resolvePrice2));
        SplashAd ad = this.splashAd;
        if (ad != null) {
            // Without a loaded ad, the win notification is dropped with no error.
            ad.sendWinNotificationWithInfo(hashMap);
        }
    }

    @Override
    public void onBiddingFailed(BinddingData binddingData) {
        LoadAd mAdLoad = binddingData.getMAdLoad();
        SdkEnum adSource;
        String code;
        String adnId;
        if (mAdLoad != null && (adSource = mAdLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        // Uses the same source-to-id mapping as onBiddingSuccess, applied here to the single bid
        // passed in.
        if (!Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) && !Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            adnId = Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode()) ? "1012" : Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode()) ? "1019" : Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode()) ? "1018" : "9999";
        } else {
            adnId = "1013";
        }
        String winPrice = String.valueOf(resolvePrice(binddingData));
        HashMap hashMap = new HashMap();
        hashMap.put("winPrice", winPrice);
        hashMap.put("adnId", adnId);
        // Every loss is sent with the same fixed reason "999".
        hashMap.put("lossReason", "999");
        SplashAd ad = this.splashAd;
        if (ad != null) {
            ad.sendLossNotificationWithInfo(hashMap);
        }
    }
}
