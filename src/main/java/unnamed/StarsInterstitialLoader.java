/*
 * Loads and shows an interstitial ad and reports bidding outcomes through it. loadInterstitial
 * must run first: it keeps the context as an Activity, creates the interstitial for the code id,
 * attaches an SaInterstitialCallback and starts loading. isReady, showAd and both bidding methods
 * depend on the interstitial created there. destroy2 destroys it and clears the field, after which
 * isReady returns false and the other calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.Unit;

import com.starsads.sa.api.SAAdBiddingReporter;
import com.starsads.sa.api.SAAdInterstitial;
import com.starsads.sa.api.SAAdManager;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StarsInterstitialLoader extends BaseLoadAd {
    @Nullable
    public SAAdInterstitial interstitial;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String logTag;

    public static final SAAdInterstitial getInterstitial(StarsInterstitialLoader loader) {
        return loader.interstitial;
    }

    public static final String getLogTag(StarsInterstitialLoader loader) {
        return loader.logTag;
    }

    public StarsInterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        this.loadCallback = mLoadCallBack;
        this.logTag = "loadInterstitial___ZC";
    }

    @Override
    public boolean isReady() {
        // True as soon as the interstitial object exists, even before its load has finished.
        return this.interstitial != null;
    }

    @Override
    public void showAd() {
        // Nothing is shown if either the activity or the interstitial is null.
        Activity activity = this.getActivity();
        if (activity != null) {
            SAAdInterstitial ad = this.interstitial;
            if (ad != null) {
                ad.show(activity);
            }
        }

    }

    public void loadInterstitial(@NotNull Context context, @NotNull LoadAd loadAd) {
        // The cast throws ClassCastException when the given context is not an Activity.
        this.activity = (Activity) context;
        this.setAdLoad(loadAd);
        this.interstitial = SAAdManager.createInterstitialAd(this.activity, loadAd.getCodeId());
        SAAdInterstitial ad = this.interstitial;
        if (ad != null) {
            ad.setADListener(new SaInterstitialCallback(this, loadAd));
            ad.load();
        }

    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData ownerBidding, @Nullable BinddingData reqBeanBidding) {
        // The interstitial itself serves as the bidding reporter. Both outcomes send the price
        // resolved from the request bid, with true for a win and false for a loss.
        SAAdBiddingReporter reporter = this.interstitial;
        if (reporter != null) {
            reporter.doBiding(true, resolvePrice(reqBeanBidding));
        }

    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData reqBeanBidding) {
        SAAdBiddingReporter reporter = this.interstitial;
        if (reporter != null) {
            reporter.doBiding(false, resolvePrice(reqBeanBidding));
        }

    }

    @Override
    public void destroy2() {
        SAAdInterstitial ad = this.interstitial;
        if (ad != null) {
            ad.destroy();
        }

        // Clearing the field makes isReady false and turns later bidding reports and showAd into
        // no-ops.
        this.interstitial = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
