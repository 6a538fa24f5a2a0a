/*
 * Loads native feed ads through a NativeManager and reports the outcome through the load callback.
 * loadFeedAd creates the manager, starts loading with the app and code ids, attaches a
 * JalnotraFeedListener, sets the size and requests the ad count. checkAdsLoaded is the completion
 * step. It returns early until the base class's native view list is as long as the list passed in.
 * It then drops entries without a view and reports either no fill or success. Both bidding methods
 * notify every NativeAd held in nativeAds.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.AdManager;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.NativeManager;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdLoader extends BaseLoadAd {
    @Nullable
    public Context context;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public NativeManager nativeManager;
    /**
     * Both bidding methods notify each ad in this list; loadFeedAd does not add to it.
     */
    @NotNull
    public List<NativeAd> nativeAds = new ArrayList();
    @NotNull
    public String logTag = "loadFeed___AdView";

    public NativeAdLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final List getNativeAds(NativeAdLoader loader) {
        return loader.nativeAds;
    }

    public static final String getLogTag(NativeAdLoader loader) {
        return loader.logTag;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showAd() {
    }

    @Override
    public void destroy2() {
        // Only drops the manager reference; the nativeAds list and the native views are left
        // unchanged.
        this.nativeManager = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public final void loadFeedAd(Context context, final LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);
        NativeManager createNativeAd = AdManager.createNativeAd();
        this.nativeManager = createNativeAd;
        // If createNativeAd returns null, every later step is skipped and no load callback comes
        // from this method.
        if (createNativeAd != null) {
            createNativeAd.loadNativeAd(this.context, loadAd.getAppId(), loadAd.getCodeId());
        }
        NativeManager nativeManager = this.nativeManager;
        if (nativeManager != null) {
            nativeManager.setNativeListener(new JalnotraFeedListener(this, loadAd));
        }
        NativeManager nativeManager2 = this.nativeManager;
        if (nativeManager2 != null) {
            Integer width = loadAd.getWidth();
            // The width falls back to 370 when the LoadAd has none, and the height is passed as 0.
            nativeManager2.setAdSize(width != null ? width.intValue() : 370, 0);
        }
        NativeManager nativeManager3 = this.nativeManager;
        if (nativeManager3 != null) {
            Integer num = loadAd.getLoadCount();
            // One ad is requested when no load count is given.
            nativeManager3.requestAd(num != null ? num.intValue() : 1);
        }
    }

    /**
     * A null list does nothing. The method returns while the view count differs from the list
     * size, so no result is reported while views are still missing: with 3 ads and 2 views it
     * returns, and after the third view it goes on.
     */
    public static final void checkAdsLoaded(NativeAdLoader loader, ArrayList arrayList) {
        if (arrayList != null) {
            if (loader.getNativeAdViews().size() != arrayList.size()) {
                return;
            }
            // drop the views that failed to render
            Iterator<NativeAdView> it = ((List<NativeAdView>) loader.getNativeAdViews()).iterator();
            // Removal goes through the iterator, so the base class's list is edited in place.
            while (it.hasNext()) {
                if (it.next().getView() == null) {
                    it.remove();
                }
            }
            Collection views = loader.getNativeAdViews();
            // If every view was null, the list is now empty. This is reported as an error built
            // from ErrorCodeEnum entry 30004, with a false result.
            if (views == null || views.isEmpty()) {
                ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
                ErrorCodeEnum noFill = companion.get(30004);
                // A missing enum entry puts "null" in both the error code and the message text.
                String errorCode = String.valueOf(noFill != null ? Integer.valueOf(noFill.getCode()) : null);
                ErrorCodeEnum noFillContent = companion.get(30004);
                loader.setError(new AdError(errorCode, "onNativeAdReceived___" + (noFillContent != null ? noFillContent.getContent() : null)));
                AdUtils.logWarn(loader.logTag + "___onNativeAdReceived__暂无广告填充", loader.getAdLoad());
                Function1 callback = loader.loadCallback;
                if (callback != null) {
                    Pair<Boolean, NativeAdLoader> result = Pair.<Boolean, NativeAdLoader>create(Boolean.valueOf(false), loader);
                    Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                    callback.invoke(result);
                    return;
                }
                return;
            }
            // At least one view remains, so the load counts as a success even if some were
            // dropped: 3 loaded with 1 null view leaves 2 views and a true result.
            Function1 callback = loader.loadCallback;
            if (callback != null) {
                Pair<Boolean, NativeAdLoader> result = Pair.<Boolean, NativeAdLoader>create(Boolean.valueOf(true), loader);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                callback.invoke(result);
            }
        }
    }

    @Override
    public void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        List<NativeAd> list = this.nativeAds;
        if (list != null) {
            for (NativeAd nativeAd : list) {
                if (nativeAd != null) {
                    // Every ad gets the price resolved from binddingData2, not from binddingData.
                    nativeAd.notifyWinPrice(resolvePrice(binddingData2));
                }
            }
        }
    }

    @Override
    public void onBiddingFailed(BinddingData binddingData) {
        LoadAd mAdLoad = binddingData.getMAdLoad();
        SdkEnum adSource;
        String code;
        if (mAdLoad != null && (adSource = mAdLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        SdkEnum sdkEnum = SdkEnum.TYPE_CSJ;
        // The winning source's code maps to a short name: CSJ and CSJ_GroMore share "csj", KS and
        // SigMob share "ks", and unknown or null sources become "other".
        String winnerName = Intrinsics.areEqual(code, sdkEnum.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode()) ? "csj" : Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode()) ? "gdt" : Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode()) ? "ks" : Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode()) ? "bd" : "other";
        int resolvePrice = resolvePrice(binddingData);
        // The loss info holds the winner's resolved price, a fixed "1007" and the winner name, and
        // the same object is passed to every ad.
        AdLossInfo adLossInfo = new AdLossInfo(resolvePrice, "1007", winnerName);
        List<NativeAd> list = this.nativeAds;
        if (list != null) {
            Iterator<NativeAd> iterator = list.iterator();
            while (iterator.hasNext()) {
                NativeAd nativeAd = (NativeAd)iterator.next();
                if (nativeAd != null) {
                    nativeAd.notifyLossReason(adLossInfo);
                }
            }
        }
    }
}
