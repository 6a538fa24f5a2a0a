/*
 * Adapts a banner ad from AdManager to BaseLoadAd. loadAd creates a BannerManager, configures it,
 * starts its load and attaches a JalnotraBannerListener. showAd later puts the manager's banner
 * layout into the container. The bannerManager field is shared by every method: readiness, display
 * and bidding notifications depend on it being non-null. Bidding results reach the manager either
 * as a win price or as a loss record labelled with a source.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.AdManager;
import com.jalnotra.open.BannerManager;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JalnotraBannerAdapter extends BaseLoadAd {
    @Nullable
    public BannerManager bannerManager;
    @Nullable
    public Activity activity;

    public static final BannerManager getBannerManager(JalnotraBannerAdapter adapter) {
        return adapter.bannerManager;
    }

    public static final String getTag(JalnotraBannerAdapter adapter) {
        return adapter.tag;
    }

    public void loadAd(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // Throws ClassCastException unless the context is an Activity.
        activity = (Activity) context;
        setAdLoad(loadAd);
        JalnotraBannerAdapter adapter = this;
        // createBannerAd may return null. Every later step checks for that, so a null manager just
        // leaves the adapter not ready, with no listener attached.
        bannerManager = AdManager.createBannerAd();
        if (bannerManager != null) {
            // The load uses the app id and code id from this request. The close button and refresh
            // time are set on the manager after the load call is issued.
            bannerManager.loadBannerAd(activity, loadAd.getAppId(), loadAd.getCodeId(), 5);
        }
        if (bannerManager != null) {
            bannerManager.setShowCloseBtn(true);
        }
        if (bannerManager != null) {
            bannerManager.setRefreshTime(15);
        }
        // Logs the start of the load together with the adapter's stored request, using the tag
        // suffix ___startLoad.
        AdUtils.logWarn(adapter.tag + "___startLoad", adapter.getAdLoad());
        if (bannerManager != null) {
            bannerManager.setBannerListener(new JalnotraBannerListener(adapter, loadAd));
        }

    }

    @Override
    public void onBiddingFailed(BinddingData bindingData) {
        AdLossInfo adLossInfo = null;
        BannerManager bannerManager = this.bannerManager;
        String adSourceType = null;
        LoadAd loadAd = bindingData.getMAdLoad();
        SdkEnum adSource;
        // Source code of the request held in bindingData. It is null when the request or its
        // source is missing, which falls through to "other".
        String adCode = (loadAd == null || (adSource = loadAd.getAdSource()) == null) ? null : adSource.getCode();
        // Same mapping as in the interstitial adapter: CSJ and CSJ GroMore give csj, GDT gives
        // gdt, KS and SigMob give ks, BD gives bd, and anything else, including null, gives other.
        if (Intrinsics.areEqual(adCode, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(adCode, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            adSourceType = "csj";
        } else if (Intrinsics.areEqual(adCode, SdkEnum.TYPE_GDT.getCode())) {
            adSourceType = "gdt";
        } else if (Intrinsics.areEqual(adCode, SdkEnum.TYPE_KS.getCode()) || Intrinsics.areEqual(adCode, SdkEnum.TYPE_SigMob.getCode())) {
            adSourceType = "ks";
        } else if (Intrinsics.areEqual(adCode, SdkEnum.TYPE_BD.getCode())) {
            adSourceType = "bd";
        }else{
            adSourceType = "other";
        }
        // The price comes from the same bindingData and the reason string is fixed at "1007". The
        // record is dropped if no manager exists.
        adLossInfo = new AdLossInfo(resolvePrice(bindingData), "1007", adSourceType);
        if (bannerManager != null) {
            bannerManager.notifyLossReason(adLossInfo);
        }

    }

    @Override
    public void onBiddingSuccess(BinddingData bindingData, BinddingData winBindingData) {
        BannerManager bannerManager = this.bannerManager;
        if (bannerManager != null) {
            // Only winBindingData is priced for the win notice.
            bannerManager.notifyWinPrice(resolvePrice(winBindingData));
        }

    }

    @Override
    public void destroy2() {
        // The manager is destroyed, so its banner stops refreshing, and then dropped. Afterwards
        // isReady is false and the bidding notifications above do nothing.
        if (bannerManager != null) {
            bannerManager.destroy();
        }
        bannerManager = null;
    }

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    public JalnotraBannerAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadBanner___AdView";
    }

    @Override
    public boolean isReady() {
        // True as soon as a manager exists, before its banner has necessarily loaded.
        return bannerManager != null;
    }

    @Override
    public void showAd() {
        // Without a container nothing is shown and the view tree is left untouched.
        ViewGroup container = getContainer();
        if (container != null) {
            // Existing children are removed first, so repeated showAd calls leave a single banner
            // in the container rather than a stack.
            container.removeAllViews();
            BannerManager bannerManager = this.bannerManager;
            container.addView(bannerManager != null ? bannerManager.getBannerLayout() : null);
        }

    }

    public Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
