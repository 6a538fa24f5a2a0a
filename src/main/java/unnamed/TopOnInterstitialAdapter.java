/*
 * Adapts an ATInterstitial to BaseLoadAd. loadAd creates a new interstitial for the LoadAd's code
 * id, attaches an InterstitialLoadListener and starts loading, and isReady, showAd and the bidding
 * reports all read that interstitialAd field. Bidding outcomes go to the ADX handler of the
 * interstitial's current top ad info, carrying the other side's ad source name and a price divided
 * by the USD-to-RMB rate. destroy2 only drops the reference and calls no SDK teardown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDKUtils;
import com.anythink.core.basead.adx.api.IATAdxHandler;
import com.anythink.interstitial.api.ATInterstitial;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopOnInterstitialAdapter extends BaseLoadAd {
    @Nullable
    public ATInterstitial interstitialAd;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String logTag;

    /**
     * The context is cast to Activity and stored, so a non-Activity context throws. The listener
     * is attached before load() is called so the load result has a receiver.
     */
    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.activity = (Activity) context;
        this.setAdLoad(loadAd);
        // Each call replaces any earlier interstitial, so later bidding and show calls act on the
        // newest one.
        this.interstitialAd = new ATInterstitial(context, loadAd.getCodeId());
        ATInterstitial ad = this.interstitialAd;
        if (ad != null) {
            ad.setAdListener(new InterstitialLoadListener(this, loadAd));
        }
        ATInterstitial interstitial = this.interstitialAd;
        if (interstitial != null) {
            interstitial.load();
        }
    }

    /**
     * A loss is sent only when an interstitial exists and its status has top ad info with an ADX
     * handler; otherwise nothing is reported.
     */
    @Override
    public void onBiddingFailed(@NotNull BinddingData info) {
        ATAdStatusInfo status;
        ATInterstitial interstitial = this.interstitialAd;
        if (interstitial != null) {
            status = interstitial.checkAdStatus();
        } else {
            status = null;
        }
        if (status != null) {
            ATAdInfo topAdInfo = status.getATTopAdInfo();
            if (topAdInfo != null) {
                HashMap<String, Object> extraMap = new HashMap<>();
                LoadAd adLoad = info.getMAdLoad();
                SdkEnum adSource;
                String biddingName;
                // bidding_name is the SdkEnum constant name of the other side's ad source, or an
                // empty string when its LoadAd or source is missing.
                if (adLoad == null || (adSource = adLoad.getAdSource()) == null || (biddingName = adSource.name()) == null) {
                    biddingName = "";
                }
                extraMap.put("bidding_name", biddingName);
                IATAdxHandler adxHandler = topAdInfo.getAdxHandler();
                if (adxHandler != null) {
                    // The reason sent is always LOSS_TO_NORMAL. With a rate of 7.0, a resolved
                    // price of 70 is sent as 10.0, and a rate of zero or less sends 70 unchanged.
                    double price = BaseLoadAd.resolvePrice(info);
                    double usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate();
                    // the price is converted from RMB to USD when a rate is available
                    adxHandler.notifyLose(IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL, usdChangeToRmbRate > 0.0 ? price / usdChangeToRmbRate : price, extraMap);
                }
            }
        }
    }

    @Override
    public void onBiddingSuccess(@NotNull BinddingData first, @NotNull BinddingData second) {
        ATAdStatusInfo status;
        ATInterstitial interstitial = this.interstitialAd;
        if (interstitial != null) {
            status = interstitial.checkAdStatus();
        } else {
            status = null;
        }
        if (status != null) {
            ATAdInfo topAdInfo = status.getATTopAdInfo();
            if (topAdInfo != null) {
                HashMap<String, Object> extraMap = new HashMap<>();
                // Only second's price is used, and first is ignored. For example, 35 at a rate of
                // 7.0 is stored as second_price 5.0.
                double price = BaseLoadAd.resolvePrice(second);
                double usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate();
                extraMap.put("second_price", usdChangeToRmbRate > 0.0 ? price / usdChangeToRmbRate : price);
                LoadAd adLoad = second.getMAdLoad();
                SdkEnum adSource;
                String biddingName;
                if (adLoad == null || (adSource = adLoad.getAdSource()) == null || (biddingName = adSource.name()) == null) {
                    biddingName = "";
                }
                extraMap.put("bidding_name", biddingName);
                IATAdxHandler adxHandler = topAdInfo.getAdxHandler();
                // The win is sent only when the top ad info has an ADX handler.
                if (adxHandler != null) {
                    adxHandler.notifyWin(extraMap);
                }
            }
        }
    }

    /**
     * The SDK readiness is logged first, as null without an interstitial. The result is true only
     * for a stored interstitial that reports isAdReady.
     */
    @Override
    public boolean isReady() {
        StringBuilder builder = new StringBuilder().append(this.logTag).append("___isReady=");
        ATInterstitial interstitial = this.interstitialAd;
        AdUtils.logWarn(builder.append(interstitial != null ? Boolean.valueOf(interstitial.isAdReady()) : null).toString(), this.getAdLoad());
        ATInterstitial current = this.interstitialAd;
        return (current != null ? current.isAdReady() : false) && this.interstitialAd != null;
    }

    /**
     * Only the reference is cleared, so isReady returns false and showAd does nothing until the
     * next loadAd.
     */
    @Override
    public void destroy2() {
        this.interstitialAd = null;
    }

    @Override
    public void showAd() {
        ATInterstitial interstitial = this.interstitialAd;
        if (interstitial != null) {
            // The ad is shown on the Activity from the inherited getActivity, not from the
            // activity field.
            interstitial.show(this.getActivity());
        }
    }

    /**
     * loadCallback receives a Pair of a success flag and this adapter.
     */
    public TopOnInterstitialAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.logTag = "loadInterstitial___TopOn";
    }

    /**
     * Static accessor for the current interstitial, which may be null.
     */
    public static final ATInterstitial getInterstitialAd(TopOnInterstitialAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static final String getLogTag(TopOnInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
