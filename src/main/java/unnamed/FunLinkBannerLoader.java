/*
 * Builds an FLBanner from the load's code id and requests it in loadAd, with a
 * BannerAdListenerAdapter attached at build time. The static accessors and setBannerView give that
 * adapter access to the loader's private state. Readiness and showing depend on bannerView, while
 * bidding uploads and destroy go through bannerAd, so the two fields are managed separately.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.adx.api.FLBanner;
import com.fl.saas.adx.base.base.BaseAPI;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Banner loader for FunLink. BannerAdListenerAdapter stores the received view and reports the load;
 * showing puts that view alone into the container.
 */
public final class FunLinkBannerLoader extends BaseLoadAd {
    @Nullable
    public FLBanner bannerAd;
    @Nullable
    public View bannerView;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String adTag = "loadBanner___FunLink";

    public FunLinkBannerLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final String getAdTag(FunLinkBannerLoader loader) {
        return loader.adTag;
    }

    public static final BaseAPI getBannerAd(FunLinkBannerLoader loader) {
        return loader.bannerAd;
    }

    public static final void setBannerView(FunLinkBannerLoader loader, View view) {
        loader.bannerView = view;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        // The context is cast to Activity, so any other Context throws ClassCastException. The
        // listener is attached at build time, before requestBanner.
        this.bannerAd = new FLBanner.Builder((Activity) context).setKey(loadAd.getCodeId())
                .setBannerListener(new BannerAdListenerAdapter(this, loadAd)).build();
        this.bannerAd.requestBanner();
    }

    @Override
    public boolean isReady() {
        // Readiness checks only the stored view, not bannerAd, so it is false until a view is
        // stored and after destroy2.
        return this.bannerView != null;
    }

    @Override
    public void showAd() {
        ViewGroup container = getContainer();
        // The container is emptied only when a view exists, so an unready banner leaves the old
        // content in place.
        if (container != null && this.bannerView != null) {
            container.removeAllViews();
            container.addView(this.bannerView);
        }
    }

    @Override
    public void onBiddingSuccess(BinddingData mLoadAd, BinddingData mSecondLoadAd) {
        if (this.bannerAd != null) {
            // A win uploads this load's price and the second load's price, both taken from
            // resolvePrice.
            this.bannerAd.biddingResultUpload(true, resolvePrice(mLoadAd), resolvePrice(mSecondLoadAd));
        }
    }

    @Override
    public void onBiddingFailed(BinddingData mLoadAd) {
        if (this.bannerAd != null) {
            // A loss sends 0 as the second price.
            this.bannerAd.biddingResultUpload(false, resolvePrice(mLoadAd), 0);
        }
    }

    @Override
    public void destroy2() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        // With both fields cleared, isReady returns false and later bidding calls do nothing.
        this.bannerAd = null;
        this.bannerView = null;
    }
}
