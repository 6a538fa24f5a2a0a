package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.starsads.sa.api.SAAdManager;
import com.starsads.sa.api.SAAdNativeExpress;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps an SAAdNativeExpress for one load. Load events reach the StarsNativeExpressListener set in
 * loadAd, not this class.
 */
public final class SaNativeExpressAd extends BaseLoadAd {
    public SaNativeExpressAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.mLoadCallBack = mLoadCallBack;
        this.TAG = "loadFeed___ZC";
    }

    @NotNull
    public String TAG;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack;

    @Nullable
    public SAAdNativeExpress expressAd;

    @Nullable
    public Activity activity;

    @Nullable
    public FrameLayout adContainer;

    public static FrameLayout getAdContainer(SaNativeExpressAd ad) {
        return ad.adContainer;
    }

    public static SAAdNativeExpress getExpressAd(SaNativeExpressAd ad) {
        return ad.expressAd;
    }

    public static void setAdContainer(SaNativeExpressAd ad, FrameLayout container) {
        ad.adContainer = container;
    }

    public static String getTag(SaNativeExpressAd ad) {
        return ad.TAG;
    }

    @Override
    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // Throws ClassCastException unless the caller passes an Activity.
        activity = (Activity) context;
        setAdLoad(loadAd);
        // If the manager returns null, no listener is set and load() is skipped, so mLoadCallBack
        // is never invoked for this request.
        expressAd = SAAdManager.createNativeExpressAd(activity, loadAd.getCodeId());
        if (expressAd != null) {
            // The listener is attached before load() so no load event can arrive without it.
            expressAd.setADListener(new StarsNativeExpressListener(this, loadAd, context));
        }
        if (expressAd != null) {
            expressAd.load();
        }
    }

    @Override
    public void showAd() {
    }

    @NotNull
    @Override
    public Function1 getLoadCallback() {
        return mLoadCallBack;
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData winData, @Nullable BinddingData loseData) {
        if (expressAd != null) {
            // A win is reported with the loser's price. A loss is reported with the winner's
            // price.
            expressAd.doBiding(true, BaseLoadAd.resolvePrice(loseData));
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData winData) {
        if (expressAd != null) {
            expressAd.doBiding(false, BaseLoadAd.resolvePrice(winData));
        }
    }

    @Override
    public boolean isReady() {
        // Always true, whether or not expressAd has loaded or been destroyed.
        return true;
    }

    @Override
    public void destroy2() {
        if (expressAd != null) {
            // Clearing the field turns later bidding calls into no-ops.
            expressAd.destroy();
            expressAd = null;
        }
    }
}
