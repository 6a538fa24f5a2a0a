/*
 * Loads, shows and reports bids for an interstitial ad for one code id. load stores the LoadAd and
 * Activity, creates an InterstitialAd whose AdgainInterstitialListener gets the load events, and
 * starts loading. isReady and showAd then act on that ad, the bidding methods send win or loss
 * notices through it, and destroy2 releases it. While interstitialAd is null, isReady returns
 * false and every other method after load does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.adgain.sdk.api.AdRequest;
import com.adgain.sdk.api.InterstitialAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialLoader extends BaseLoadAd {

    /**
     * Set from the Context given to load.
     */
    @Nullable
    public Activity activity;

    /**
     * Created by load and cleared by destroy2.
     */
    @Nullable
    public InterstitialAd interstitialAd;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String tag = "loadInterstitial___Adgain";

    public InterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final InterstitialAd getInterstitialAd(InterstitialLoader loader) {
        return loader.interstitialAd;
    }

    public static final String getTag(InterstitialLoader loader) {
        return loader.tag;
    }

    @Override
    public boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("___isReady=");
        InterstitialAd interstitialAd = this.interstitialAd;
        // The log shows null when no ad exists yet, otherwise the SDK's own readiness.
        sb.append(interstitialAd != null ? Boolean.valueOf(interstitialAd.isReady()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        InterstitialAd interstitialAd2 = this.interstitialAd;
        // A missing ad counts as not ready.
        boolean ready = interstitialAd2 != null ? interstitialAd2.isReady() : false;
        return ready && this.interstitialAd != null;
    }

    @Override
    public void showAd() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // Nothing is shown if load has not run or destroy2 has cleared the ad.
            interstitialAd.showAd(getActivity());
        }
    }

    public void load(@NotNull Context mContext, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(mContext, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        // mContext must be an Activity, or the cast throws ClassCastException.
        this.activity = (Activity) mContext;
        // The code id is put into the request as given, null included.
        AdRequest builder = new AdRequest.Builder().setCodeId(loadAd.getCodeId()).build();
        InterstitialAd interstitialAd = new InterstitialAd(builder, new AdgainInterstitialListener(this, loadAd));
        // The ad is stored before loadAd starts, so listener callbacks and isReady can already
        // reach it.
        this.interstitialAd = interstitialAd;
        interstitialAd.loadAd();
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData losecBiddingData, @Nullable BinddingData winsBiddingData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("expectCostPrice", resolvePrice(losecBiddingData));
        map.put("highestLossPrice", resolvePrice(winsBiddingData));
        // Both win and loss notices carry the same fixed thirdMediation value alongside the
        // prices.
        map.put("thirdMediation", "Tosin_AD");
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(map);
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData winsBiddingData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("winPrice", resolvePrice(winsBiddingData));
        map.put("thirdMediation", "Tosin_AD");
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.sendLossNotification(map);
        }
    }

    @Override
    public void destroy2() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroyAd();
        }
        // Clearing the field makes later show, bidding and destroy calls no-ops.
        this.interstitialAd = null;
    }

    public Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
