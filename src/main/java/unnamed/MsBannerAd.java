/*
 * Loads a banner through BannerAdEventLoader using an auto-rendered slot sized from the LoadAd,
 * and shows it in the base class's container. loadBanner must come first; it requires the Context
 * to be an Activity and gives the loader a MeishuBannerLoadListener bound to this object.
 * setBannerAd lets code outside the class store the loaded IBannerAd, which isReady, showAd and
 * both bidding notices depend on. destroy2 destroys the loader and clears both references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.banner.BannerAdEventLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MsBannerAd extends BaseLoadAd {
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public BannerAdEventLoader bannerLoader;
    @Nullable
    public Activity activity26;
    @Nullable
    public IBannerAd bannerAd;
    @NotNull
    public String tag;

    public MsBannerAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadBanner___Ms";

    }

    public static final IBannerAd getBannerAd(MsBannerAd msBannerAd) {
        return msBannerAd.bannerAd;
    }

    public static final String getTag(MsBannerAd msBannerAd) {
        return msBannerAd.tag;
    }

    public static final void setBannerAd(MsBannerAd msBannerAd, IBannerAd bannerAd) {
        msBannerAd.bannerAd = bannerAd;
    }

    public void loadBanner(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The cast throws ClassCastException for any Context that is not an Activity, such as an
        // application context.
        Activity activity = (Activity) context;
        this.activity26 = activity;
        setAdLoad(loadAd);
        String codeId = loadAd.getCodeId();
        Integer width = loadAd.getWidth();
        Integer height = loadAd.getHeight();
        // A null code id becomes an empty pid and a missing size becomes 0; the slot renders
        // itself and shows a close button.
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(codeId == null ? "" : codeId)
                .setAutoRender(true)
                .setWidth(width != null ? width.intValue() : 0)
                .setHeight(height != null ? height.intValue() : 0)
                .setCloseButtonVisible(true)
                .build();

        BannerAdEventLoader bannerAdEventLoader = new BannerAdEventLoader(activity, adSlot,new MeishuBannerLoadListener(this,
                loadAd));
        // The loader is kept so destroy2 can destroy it.
        this.bannerLoader = bannerAdEventLoader;
        bannerAdEventLoader.loadAd();

    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData binddingData, @Nullable BinddingData lossBindingCoup) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Both prices go through resolvePrice with the possibly null arguments as given.
        hashMap.put("expectCostPrice", BaseLoadAd.resolvePrice(binddingData));
        hashMap.put("highestLossPrice", BaseLoadAd.resolvePrice(lossBindingCoup));
        IBannerAd bannerAd = this.bannerAd;
        if (bannerAd != null) {
            bannerAd.sendWinNotification(hashMap);
        }
    }


    @Override
    public void onBiddingFailed(@Nullable BinddingData lossBindingCoup) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("winPrice", BaseLoadAd.resolvePrice(lossBindingCoup));
        // Loss reason 10001 and adnId 2 are fixed here, whoever won.
        hashMap.put("lossReason", 10001);
        hashMap.put("adnId", 2);
        IBannerAd bannerAd = this.bannerAd;
        if (bannerAd != null) {
            bannerAd.sendLossNotification(hashMap);
        }
    }

    @Override
    public boolean isReady() {
        // Ready as soon as an IBannerAd is stored; no validity check is made.
        return this.bannerAd != null;
    }

    @Override
    public void showAd() {
        ViewGroup container = getContainer();
        if (container != null) {
            // Existing children are removed first so the banner replaces, rather than joins, what
            // the container held.
            container.removeAllViews();
            IBannerAd iBannerAd = this.bannerAd;
            if (iBannerAd != null) {
                iBannerAd.showAd(container);
            }
        }
    }

    @Override
    public void destroy2() {
        // The loader is destroyed before references are cleared; afterwards isReady stays false
        // until a new ad is stored.
        BannerAdEventLoader unifiedBannerView2 = this.bannerLoader;
        if (unifiedBannerView2 != null) {
            unifiedBannerView2.destroy();
        }
        this.bannerLoader = null;
        this.bannerAd = null;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
