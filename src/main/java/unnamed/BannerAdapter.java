/*
 * Wraps a UBiX banner ad behind the BaseLoadAd contract. loadBanner stores the Activity and
 * LoadAd, creates a UBiXBannerManager and starts a request whose events go to a UbixBannerListener
 * built with this adapter. isReady and showAd read that same bannerManager field, the bidding
 * hooks report a win or a loss to it, and destroy2 releases it and clears the field. isReady and
 * the bidding hooks null-check the manager, so before loadBanner or after destroy2 they report not
 * ready or do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.banner.UBiXBannerManager;
import com.ubix.ssp.open.manager.UBiXAdManager;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerAdapter extends BaseLoadAd {
    /**
     * Set from the Context passed to loadBanner and used as the host for the banner request.
     */
    @Nullable
    public Activity activity;
    /**
     * Null until loadBanner creates a manager, and null again after destroy2.
     */
    @Nullable
    public UBiXBannerManager bannerManager;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    /**
     * Static accessors let code outside the class read the manager and tag fields.
     */
    public static final UBiXBannerManager getBannerManager(BannerAdapter adapter) {
        return adapter.bannerManager;
    }

    public static final String getTag(BannerAdapter adapter) {
        return adapter.tag;
    }

    /**
     * checkNotNullParameter throws before any field is set if the callback is null.
     */
    public BannerAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadBanner___UBiX";
    }

    /**
     * The context must be an Activity, or the cast below throws ClassCastException. setAdLoad runs
     * first so that later getAdLoad calls, such as the log in isReady, see this request.
     */
    public final void loadBanner(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        this.bannerManager = UBiXAdManager.createBannerAd();
        UBiXBannerManager uBiXBannerManager = this.bannerManager;
        if (uBiXBannerManager != null) {
            Activity activity = this.activity;
            Integer width = loadAd.getWidth();
            // A missing width in LoadAd becomes 0. The listener gets both this adapter and the
            // LoadAd so it can report back for this request.
            uBiXBannerManager.loadBannerAd(activity, loadAd.getCodeId(), new AdSize(width == null ? 0 : width.intValue(), -2), new UbixBannerListener(this, loadAd));
        }
        // The field is re-read, and the request starts only when createBannerAd returned a
        // manager.
        UBiXBannerManager uBiXBannerManager2 = this.bannerManager;
        if (uBiXBannerManager2 != null) {
            uBiXBannerManager2.loadAd();
        }
    }

    /**
     * Logs the current isValid state, or null when there is no manager. Returns true only when a
     * manager exists and reports valid; after destroy2, for example, it returns false.
     */
    @Override
    public final boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("___isReady=");
        UBiXBannerManager uBiXBannerManager = this.bannerManager;
        sb.append(uBiXBannerManager != null ? Boolean.valueOf(uBiXBannerManager.isValid()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        return (this.bannerManager != null ? this.bannerManager.isValid() : false) && this.bannerManager != null;
    }

    @Override
    public final void showAd() {
        // Clearing the container first means the banner view replaces whatever the container held,
        // even across repeated shows.
        ViewGroup container = getContainer();
        if (container != null) {
            container.removeAllViews();
            container.addView(this.bannerManager != null ? this.bannerManager.getBannerView() : null);
        }
    }

    /**
     * Reports a loss to UBiX with three values: the fixed loss reason "103", the winning price
     * from BaseLoadAd.resolvePrice, and a platform label. The label is chosen by comparing the
     * winner's SdkEnum code against a fixed list of codes, with "other" when none matches.
     */
    @Override
    public final void onBiddingFailed(BinddingData binddingData) {
        UBiXAdLossInfo uBiXAdLossInfo = new UBiXAdLossInfo();
        uBiXAdLossInfo.lossReason = "103";
        uBiXAdLossInfo.winPrice = BaseLoadAd.resolvePrice(binddingData);
        LoadAd mAdLoad = binddingData.getMAdLoad();
        String code = null;
        if (mAdLoad != null) {
            SdkEnum adSource = mAdLoad.getAdSource();
            code = adSource != null ? adSource.getCode() : null;
        }
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode())) {
            uBiXAdLossInfo.winPlatform = "chuanshanjia";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            uBiXAdLossInfo.winPlatform = "gromore";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            uBiXAdLossInfo.winPlatform = "youlianghui";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
            uBiXAdLossInfo.winPlatform = "baiqingteng";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            uBiXAdLossInfo.winPlatform = "kuaishou";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_TianXuanDK.getCode())) {
            uBiXAdLossInfo.winPlatform = "UBiX";
        } else {
            uBiXAdLossInfo.winPlatform = "other";
        }
        UBiXBannerManager uBiXBannerManager = this.bannerManager;
        if (uBiXBannerManager != null) {
            uBiXBannerManager.lossNotice(uBiXAdLossInfo);
        }
    }

    /**
     * Only the winning bid's price is sent; adData is not used.
     */
    @Override
    public final void onBiddingSuccess(BinddingData adData, BinddingData winAdData) {
        UBiXBannerManager uBiXBannerManager = this.bannerManager;
        if (uBiXBannerManager != null) {
            uBiXBannerManager.winNotice(BaseLoadAd.resolvePrice(winAdData));
        }
    }

    /**
     * Clearing the field after destroy makes later isReady calls return false and turns the
     * bidding hooks into no-ops.
     */
    @Override
    public final void destroy2() {
        UBiXBannerManager uBiXBannerManager = this.bannerManager;
        if (uBiXBannerManager != null) {
            uBiXBannerManager.destroy();
        }
        this.bannerManager = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
