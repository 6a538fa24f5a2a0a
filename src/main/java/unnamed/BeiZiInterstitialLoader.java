/*
 * Loads a BeiZi interstitial ad, reports whether it is ready, shows it and sends the SDK win or
 * loss notices after a bidding round. loadAd must run first. It records the LoadAd, creates the
 * SDK ad with an InterstitialEventListener bound to this loader, and starts the load; that
 * listener reports the outcome through loadCallBack. The bidding, isReady and showAd methods all
 * read the shared ad field. They do nothing, or report false, while it is null, which is the state
 * before loadAd and after destroy2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.Unit;
import com.beizi.fusion.InterstitialAd;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 插屏广告
 */
public final class BeiZiInterstitialLoader extends BaseLoadAd {
    @Nullable
    public InterstitialAd ad;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;
    @NotNull
    public String isLoadComplete;

    // Accessors used by the load listener.
    public static final InterstitialAd getAd(BeiZiInterstitialLoader wrapper) {
        return wrapper.ad;
    }

    public static final String getIsLoadComplete(BeiZiInterstitialLoader wrapper) {
        return wrapper.isLoadComplete;
    }

    public final void loadAd(Context context, LoadAd loadAd) {
        // The cast throws ClassCastException when the context is not an Activity, before any ad is
        // created.
        activity = (Activity) context;
        setAdLoad(loadAd);
        (ad = new InterstitialAd(context, loadAd.getCodeId(), new InterstitialEventListener(this, loadAd), 5000L)).loadAd();
    }

    @Override
    public final void onBiddingFailed(BinddingData data) {
        LoadAd mAdLoad = data.getMAdLoad();
        SdkEnum adSource;
        String code;
        // A missing LoadAd or ad source leaves code null, which matches none of the cases below
        // and yields adnId "9999".
        if (mAdLoad != null && (adSource = mAdLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        // Maps the winning network to its ADN id.
        String adnId = !Objects.equals(code, SdkEnum.TYPE_CSJ.getCode())
                && !Objects.equals(code, SdkEnum.TYPE_CSJ_GroMore.getCode())
                ? Objects.equals(code, SdkEnum.TYPE_GDT.getCode()) ? "1012"
                : Objects.equals(code, SdkEnum.TYPE_KS.getCode()) ? "1019"
                : Objects.equals(code, SdkEnum.TYPE_BD.getCode()) ? "1018" : "9999" : "1013";
        // The notice carries the winner's price from resolvePrice(data), the adnId and a fixed
        // lossReason of "999"; for example, a winner whose code equals TYPE_GDT's code gets adnId
        // "1012".
        HashMap map = new HashMap<>();
        map.put("winPrice", String.valueOf(BaseLoadAd.resolvePrice(data)));
        map.put("adnId", adnId);
        map.put("lossReason", "999");
        // Copied to a local so the null check and the call use the same reference.
        InterstitialAd ad = this.ad;
        if (ad != null) {
            ad.sendLossNotificationWithInfo(map);
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData data, BinddingData binddingData) {
        // Here the source code is read from the second argument, binddingData, not from data.
        LoadAd mAdLoad = binddingData.getMAdLoad();
        SdkEnum adSource;
        String code;
        if (mAdLoad != null && (adSource = mAdLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        // Maps the runner-up network to its ADN id.
        String adnId = !Objects.equals(code, SdkEnum.TYPE_CSJ.getCode())
                && !Objects.equals(code, SdkEnum.TYPE_CSJ_GroMore.getCode())
                ? Objects.equals(code, SdkEnum.TYPE_GDT.getCode()) ? "1012"
                : Objects.equals(code, SdkEnum.TYPE_KS.getCode()) ? "1019"
                : Objects.equals(code, SdkEnum.TYPE_BD.getCode()) ? "1018" : "9999" : "1013";
        // winPrice comes from data and highestLossPrice from binddingData, each through
        // resolvePrice and then String.valueOf; a KS source gives adnId "1019", and CSJ or
        // CSJ_GroMore gives "1013".
        HashMap map = new HashMap<>();
        map.put("winPrice", String.valueOf(BaseLoadAd.resolvePrice(data)));
        map.put("adnId", adnId);
        map.put("highestLossPrice", String.valueOf(BaseLoadAd.resolvePrice(binddingData)));
        InterstitialAd ad = this.ad;
        if (ad != null) {
            ad.sendWinNotificationWithInfo(map);
        }
    }

    @Override
    public final void destroy2() {
        // Only drops the reference, with no SDK destroy call, so every later method sees a null
        // ad.
        ad = null;
    }

    public BeiZiInterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        loadCallBack = mLoadCallBack;
        // Prefix of the isReady log line, for example "loadInterstitial___BeiZi___isReady=true".
        isLoadComplete = "loadInterstitial___BeiZi";
    }

    @Override
    public final boolean isReady() {
        StringBuilder builder = new StringBuilder().append(isLoadComplete).append("___isReady=");
        InterstitialAd ad = this.ad;
        // When ad is null the log reads "isReady=null" rather than false.
        AdUtils.logWarn(builder.append(ad != null ? Boolean.valueOf(ad.isValid()) : null).toString(), getAdLoad());
        InterstitialAd currentAd = this.ad;
        // True only when the SDK reports the ad valid; a null ad short-circuits to false.
        return (currentAd != null ? currentAd.isValid() : false) && this.ad != null;
    }

    @Override
    public final void showAd() {
        // Nothing is shown when either the activity from getActivity or the ad is null.
        Activity activity = getActivity();
        if (activity != null) {
            InterstitialAd ad = this.ad;
            if (ad != null) {
                ad.showAd(activity);
            }
        }
    }

    public final Function1 getLoadCallBack() {
        return loadCallBack;
    }

    /**
     * Returns the same field as getIsLoadComplete.
     */
    public static final String getAdTag(BeiZiInterstitialLoader loader) {
        return loader.isLoadComplete;
    }

    /**
     * Returns the same field as getLoadCallBack under a differently cased name.
     */
    public final Function1 getLoadCallback() {
        return this.loadCallBack;
    }
}
