/*
 * Wraps a banner SDK's UnifiedBannerView as a BaseLoadAd for mediation. load must run first: it
 * stores the LoadAd and Activity, then creates the view with a GdtBannerListener that reports
 * results through loadCallback. Until load runs, and again after destroy2, bannerView is null, and
 * isReady, showAd and the bidding reports do nothing. showAd adds the view to the container at
 * full screen width. The bidding callbacks send win or loss notifications to the same view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Pair;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GdtBannerAdapter extends BaseLoadAd {
    @Nullable
    public UnifiedBannerView bannerView;
    @Nullable
    public Activity activity;
    @NotNull
    public String tag = "loadBanner___GDT";
    /**
     * This flag selects the loss reason sent in onBiddingFailed: 1 when true, 2 when false or
     * null. It is set from outside through setLossFlag.
     */
    @Nullable
    public Boolean lossFlag = false;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    public GdtBannerAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(function1, "mLoadCallBack");
        this.loadCallback = function1;
    }

    /**
     * These static accessors let the listener reach the adapter's view and tag.
     */
    public static final UnifiedBannerView getBannerView(GdtBannerAdapter adapter) {
        return adapter.bannerView;
    }

    public static final String getTag(GdtBannerAdapter adapter) {
        return adapter.tag;
    }

    public static final void setLossFlag(GdtBannerAdapter adapter, Boolean lossFlag) {
        adapter.lossFlag = lossFlag;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    @Override
    public final void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        // The win notification carries our expected cost and the highest losing price, both
        // resolved by BaseLoadAd.resolvePrice.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("expectCostPrice", BaseLoadAd.resolvePrice(binddingData));
        hashMap.put("highestLossPrice", BaseLoadAd.resolvePrice(binddingData2));
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.sendWinNotification(hashMap);
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData binddingData) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("winPrice", BaseLoadAd.resolvePrice(binddingData));
        Boolean lossFlag = this.lossFlag;
        if (lossFlag != null ? lossFlag.booleanValue() : false) {
            hashMap.put("lossReason", 1);
        } else {
            hashMap.put("lossReason", 2);
        }
        LoadAd mAdLoad = binddingData.getMAdLoad();
        SdkEnum adSource = mAdLoad != null ? mAdLoad.getAdSource() : null;
        // The adnId depends on the winner. If the winner comes from this same source, adnId is 2
        // when its binding type is 1 and 1 otherwise. A winner from any other source, or a winner
        // with a null LoadAd, gives 4.
        if (Intrinsics.areEqual(adSource != null ? adSource.getCode() : null, SdkEnum.TYPE_GDT.getCode())) {
            LoadAd winnerAdLoad = binddingData.getMAdLoad();
            if (!(winnerAdLoad != null && winnerAdLoad.getBindingType() == 1)) {
                hashMap.put("adnId", 1);
            } else {
                hashMap.put("adnId", 2);
            }
        } else {
            hashMap.put("adnId", 4);
        }
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.sendLossNotification(hashMap);
        }
    }

    @Override
    public final void destroy2() {
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
        // Clearing the field after destroy makes isReady return false and showAd do nothing.
        this.bannerView = null;
    }

    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        // The cast requires an Activity; any other Context throws ClassCastException here, before
        // a view is created.
        this.activity = (Activity) context;
        UnifiedBannerView unifiedBannerView = new UnifiedBannerView(this.activity, loadAd.getCodeId(), new GdtBannerListener(this, loadAd));
        this.bannerView = unifiedBannerView;
        unifiedBannerView.loadAD();
    }

    @Override
    public final boolean isReady() {
        UnifiedBannerView unifiedBannerView = this.bannerView;
        AdUtils.logWarn(new StringBuilder().append(this.tag).append("___isReady=").append(unifiedBannerView != null ? Boolean.valueOf(unifiedBannerView.isValid()) : null).toString(), getAdLoad());
        UnifiedBannerView readyView = this.bannerView;
        // The ad is ready only when the view exists and reports itself valid.
        return (readyView != null ? readyView.isValid() : false) && this.bannerView != null;
    }

    @Override
    public final void showAd() {
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            ViewGroup container = getContainer();
            if (container != null) {
                // If the activity, window manager or display is missing, the point stays at (0,0)
                // and the banner is added at 0x0.
                Point point = new Point();
                Activity activity = this.activity;
                if (activity != null) {
                    WindowManager windowManager = activity.getWindowManager();
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        if (defaultDisplay != null) {
                            defaultDisplay.getSize(point);
                        }
                    }
                }
                // full screen width with a 6.4:1 banner ratio
                container.addView(unifiedBannerView, new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f)));
            }
        }
    }
}
