/*
 * Loads and shows a TopOn (AnyThink) splash ad and reports bidding outcomes to TopOn's ADX
 * handler. loadSplashAd must run first: it stores the activity and LoadAd, creates the ATSplashAd
 * with a TopOnSplashListener that receives its events, and starts loading. isReady, showAd and
 * both bidding methods act only on splashAd and return false or do nothing while it is null, which
 * includes after destroy2. Prices sent to TopOn are divided by the SDK's USD-to-RMB rate when that
 * rate is positive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDKUtils;
import com.anythink.core.basead.adx.api.IATAdxHandler;
import com.anythink.splashad.api.ATSplashAd;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopOnSplashLoader extends BaseLoadAd {
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String logTag;
    @Nullable
    public ATSplashAd splashAd;

    /**
     * Static accessors give other classes in the package read access to the splash ad and log tag.
     */
    public static final ATSplashAd getSplashAd(TopOnSplashLoader loader) {
        return loader.splashAd;
    }

    public static final String getLogTag(TopOnSplashLoader loader) {
        return loader.logTag;
    }

    /**
     * The callback is fixed at construction and receives a Pair of a success flag and this loader.
     */
    public TopOnSplashLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.logTag = "loadSplash___TopOn";
    }

    @NotNull
    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    @Override
    public final boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.logTag);
        sb.append("___isReady=");
        ATSplashAd aTSplashAd = this.splashAd;
        Boolean bool = null;
        // With no splash ad, the log shows "isReady=null".
        sb.append(aTSplashAd != null ? Boolean.valueOf(aTSplashAd.isAdReady()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        ATSplashAd aTSplashAd2 = this.splashAd;
        if (aTSplashAd2 != null) {
            bool = Boolean.valueOf(aTSplashAd2.isAdReady());
        }
        // Readiness needs both a non-null ad and isAdReady() returning true; a null ad yields
        // false, not an exception.
        if (Intrinsics.areEqual((Object) bool, (Object) true) && this.splashAd != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void showAd() {
        // Showing needs both a container and a loaded ad; if either is missing, the call silently
        // does nothing.
        ViewGroup container = getContainer();
        if (container != null) {
            ATSplashAd aTSplashAd = this.splashAd;
            if (aTSplashAd != null) {
                aTSplashAd.show(this.activity, container);
            }
        }
    }

    public final void loadSplashAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity, or this cast throws ClassCastException; show() later
        // uses this activity.
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        ATSplashAd aTSplashAd = new ATSplashAd(context, loadAd.getCodeId(), new TopOnSplashListener(this, loadAd));
        this.splashAd = aTSplashAd;
        aTSplashAd.loadAd();
    }

    @Override
    public final void onBiddingSuccess(@NotNull BinddingData data, @NotNull BinddingData secondData) {
        ATAdStatusInfo aTAdStatusInfo;
        SdkEnum adSource;
        ATSplashAd aTSplashAd = this.splashAd;
        if (aTSplashAd != null) {
            aTAdStatusInfo = aTSplashAd.checkAdStatus();
        } else {
            aTAdStatusInfo = null;
        }
        if (aTAdStatusInfo != null) {
            ATAdInfo topAdInfo = aTAdStatusInfo.getATTopAdInfo();
            if (topAdInfo != null) {
                HashMap hashMap = new HashMap();
                // The second price goes through currency conversion: a resolved 72.0 with a rate
                // of 7.2 is sent as 10.0, and a rate of 0 or below leaves the value unchanged.
                double price2 = BaseLoadAd.resolvePrice(secondData);
                double usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate();
                if (usdChangeToRmbRate > 0.0d) {
                    price2 /= usdChangeToRmbRate;
                }
                hashMap.put("second_price", Double.valueOf(price2));
                LoadAd adLoad = secondData.getMAdLoad();
                // A missing LoadAd or ad source becomes an empty bidding_name rather than null.
                String name = (adLoad == null || (adSource = adLoad.getAdSource()) == null) ? null : adSource.name();
                if (name == null) {
                    name = "";
                }
                hashMap.put("bidding_name", name);
                IATAdxHandler adxHandler = topAdInfo.getAdxHandler();
                // The win is reported only when TopOn exposes top ad info and an ADX handler;
                // otherwise the bidding result is dropped.
                if (adxHandler != null) {
                    adxHandler.notifyWin(hashMap);
                }
            }
        }
    }

    @Override
    public final void onBiddingFailed(@NotNull BinddingData data) {
        ATAdStatusInfo aTAdStatusInfo;
        SdkEnum adSource;
        ATSplashAd aTSplashAd = this.splashAd;
        if (aTSplashAd != null) {
            aTAdStatusInfo = aTSplashAd.checkAdStatus();
        } else {
            aTAdStatusInfo = null;
        }
        if (aTAdStatusInfo != null) {
            ATAdInfo topAdInfo = aTAdStatusInfo.getATTopAdInfo();
            if (topAdInfo != null) {
                HashMap hashMap = new HashMap();
                LoadAd adLoad = data.getMAdLoad();
                String name = (adLoad == null || (adSource = adLoad.getAdSource()) == null) ? null : adSource.name();
                if (name == null) {
                    name = "";
                }
                hashMap.put("bidding_name", name);
                IATAdxHandler adxHandler = topAdInfo.getAdxHandler();
                if (adxHandler != null) {
                    // Every loss is reported as LOSS_TO_NORMAL, with the price resolved from data
                    // and converted like the win price.
                    IATAdxHandler.LOSS_REASON lossReason = IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL;
                    double price2 = BaseLoadAd.resolvePrice(data);
                    double usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate();
                    if (usdChangeToRmbRate > 0.0d) {
                        price2 /= usdChangeToRmbRate;
                    }
                    adxHandler.notifyLose(lossReason, price2, hashMap);
                }
            }
        }
    }

    @Override
    public final void destroy2() {
        // Clearing the reference makes isReady return false and turns show and bidding reports
        // into no-ops.
        this.splashAd = null;
    }
}
