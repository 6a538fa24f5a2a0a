/*
 * Adapts an interstitial ad from AdManager to BaseLoadAd. loadAd creates an InstlManager, starts
 * its load and attaches a JalnotraInterstitialListener that holds this adapter and the request.
 * The instlManager field is the state the methods share: isReady, showAd and both bidding
 * notifications act only while it is non-null, and destroy2 clears it. Bidding outcomes reach the
 * manager either as a win price or as a loss record that carries a source label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.AdManager;
import com.jalnotra.open.InstlManager;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstlAdapter extends BaseLoadAd {
    @Nullable
    public InstlManager instlManager;
    @Nullable
    public Activity activity;

    public static final InstlManager getInstlManager(InstlAdapter adapter) {
        return adapter.instlManager;
    }

    public static final String getTag(InstlAdapter adapter) {
        return adapter.tag;
    }

    public void loadAd(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The cast throws ClassCastException unless the context is an Activity, so callers must
        // pass one.
        activity = (Activity) context;
        setAdLoad(loadAd);
        InstlAdapter instlAdapter = this;
        // Each load replaces the manager reference with a new one. createInstlAd may return null;
        // in that case nothing loads, no listener is attached and isReady stays false.
        instlManager = AdManager.createInstlAd();
        if (instlManager != null) {
            instlManager.loadInstlAd(activity, loadAd.getAppId(), loadAd.getCodeId(), true);
        }
        if (instlManager != null) {
            instlManager.setInstlListener(new JalnotraInterstitialListener(instlAdapter, loadAd));
        }

    }

    @Override
    public void onBiddingFailed(BinddingData bindingData) {
        AdLossInfo adLossInfo = null;
        InstlManager instlManager = this.instlManager;
        String adSourceType = null;
        LoadAd loadAd = bindingData.getMAdLoad();
        SdkEnum adSource;
        // Source code of the request held in bindingData. It is null when the request or its
        // source is missing, and that case falls through to "other".
        String adCode = (loadAd == null || (adSource = loadAd.getAdSource()) == null) ? null : adSource.getCode();
        // Maps the source code to a short label: CSJ and CSJ GroMore give csj, KS and SigMob both
        // give ks, GDT gives gdt, BD gives bd, and any other or null code gives other.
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
        // The loss record combines the price resolved from the same bindingData, the fixed reason
        // string "1007" and the label. Without a manager, nothing is sent.
        adLossInfo = new AdLossInfo(resolvePrice(bindingData), "1007", adSourceType);
        if (instlManager != null) {
            instlManager.notifyLossReason(adLossInfo);
        }

    }

    @Override
    public void onBiddingSuccess(BinddingData bindingData, BinddingData winBindingData) {
        InstlManager instlManager = this.instlManager;
        if (instlManager != null) {
            // The reported price is resolved from winBindingData, the winning side's data.
            instlManager.notifyWinPrice(resolvePrice(winBindingData));
        }

    }

    @Override
    public void destroy2() {
        // Only the reference is dropped. Afterwards isReady returns false, and showAd and both
        // bidding notifications do nothing.
        instlManager = null;
    }

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String tag;

    public InstlAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadInterstitial___AdView";
    }

    @Override
    public boolean isReady() {
        // This only checks that a manager was created, not that its load has completed.
        return instlManager != null;
    }

    @Override
    public void showAd() {
        InstlManager instl = instlManager;
        if (instl != null) {
            // Does nothing when no manager exists, for example before loadAd or after destroy2.
            instl.showInstl(getActivity());
        }

    }

    public Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
