package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CsjBannerAdapter extends BaseLoadAd {

    @Nullable
    public Activity activity;

    @Nullable
    public TTNativeExpressAd bannerAd;

    @NotNull
    public String logTag;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    // Accessors used by the banner load listener
    public static final TTNativeExpressAd access$getBannerAd(CsjBannerAdapter adapter) {
        return adapter.bannerAd;
    }

    public static final String access$getLogTag(CsjBannerAdapter adapter) {
        return adapter.logTag;
    }

    public static final void access$setBannerAd(CsjBannerAdapter adapter, TTNativeExpressAd bannerAd) {
        adapter.bannerAd = bannerAd;
    }

    public CsjBannerAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback) {
        Intrinsics.checkNotNullParameter(loadCallback, "mLoadCallBack");
        this.logTag = "loadBanner___Csj";
        this.loadCallback = loadCallback;
    }

    public final void loadBanner(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        this.activity = (Activity) context;
        TTAdSdk.getAdManager().createAdNative(this.activity).loadBannerExpressAd(new AdSlot.Builder().setCodeId(loadAd.getCodeId()).setSupportDeepLink(true).setExpressViewAcceptedSize(AdUtils.getScreenWidthPx(context), DisplayUtils.getDisplayMetrics2(context, "context").heightPixels).setAdLoadType(TTAdLoadType.PRELOAD).build(), new BannerLoadListener(this, loadAd));
    }

    @Override
    public final boolean isReady() {
        return this.bannerAd != null;
    }

    @Override
    public final void showAd() {
        TTNativeExpressAd tTNativeExpressAd = this.bannerAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.setExpressInteractionListener(new CsjBannerInteractionListener(this));
        }
        TTNativeExpressAd tTNativeExpressAd2 = this.bannerAd;
        if (tTNativeExpressAd2 != null) {
            tTNativeExpressAd2.setDislikeCallback(this.activity, new BannerDislikeCallback(this));
        }
        TTNativeExpressAd tTNativeExpressAd3 = this.bannerAd;
        if (tTNativeExpressAd3 != null) {
            tTNativeExpressAd3.render();
        }
        TTNativeExpressAd tTNativeExpressAd4 = this.bannerAd;
        View expressAdView = tTNativeExpressAd4 != null ? tTNativeExpressAd4.getExpressAdView() : null;
        ViewGroup containerView = getContainer();
        if (containerView != null) {
            containerView.removeAllViews();
        }
        ViewGroup containerView2 = getContainer();
        if (containerView2 != null) {
            containerView2.addView(expressAdView);
        }
    }

    @Override
    public final void onBiddingSuccess(@Nullable BinddingData win, @Nullable BinddingData loss) {
    }

    @Override
    public final void onBiddingFailed(@Nullable BinddingData loss) {
    }

    @Override
    public final void destroy2() {
        TTNativeExpressAd tTNativeExpressAd = this.bannerAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
        }
        this.bannerAd = null;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
