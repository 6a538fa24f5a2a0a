/*
 * load stores the ad load, builds an MsAdSlot from its code id and size, and starts a
 * RecyclerAdEventLoader with RecyclerAdListener as receiver. The listener fills ads and adds
 * render results to the inherited nativeAdViews list, and invokeLoadCallback compares the two
 * counts to decide when to report. Bidding results are sent as maps to every held ad. destroy2
 * releases the ads and the loader, and showAd is empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdEventLoader;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Meishu feed loader. RecyclerAdListener keeps the loaded ads and renders the express ones; each
 * render result adds one NativeAdView, and the load is reported once every ad has a result.
 */
public final class RecyclerAdLoader extends BaseLoadAd {
    /**
     * Set in load and kept only so destroy2 can destroy it.
     */
    @Nullable
    public RecyclerAdEventLoader adLoader;
    /**
     * Written by the listener through setAds. Null before a load and after destroy2, and its size
     * is the number of render results invokeLoadCallback waits for.
     */
    @Nullable
    public List<RecyclerAdData> ads;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag = "loadFeed___Ms";

    public RecyclerAdLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final String getTag(RecyclerAdLoader loader) {
        return loader.tag;
    }

    public static final String tagOf(RecyclerAdLoader loader) {
        return loader.tag;
    }

    public static final List<RecyclerAdData> getAds(RecyclerAdLoader loader) {
        return loader.ads;
    }

    public static final void setAds(RecyclerAdLoader loader, List<RecyclerAdData> ads) {
        loader.ads = ads;
    }

    public static final Function1 loadCallbackOf(RecyclerAdLoader loader) {
        return loader.loadCallback;
    }

    /** Reports the load once every loaded ad has a render result; it succeeds when any ad rendered a view. */
    public static final void invokeLoadCallback(RecyclerAdLoader loader, Function1 callback) {
        List<RecyclerAdData> loaded = loader.ads;
        // Example: with 3 ads loaded and 2 views collected, 2 < 3, so it returns and the third
        // render result triggers the report. A null callback or ads list also returns without
        // reporting.
        if (callback == null || loaded == null || loader.getNativeAdViews().size() < loaded.size()) {
            return;
        }
        // Success means at least one entry has a view. Example: views [null, v] reports true, and
        // [null, null] reports false.
        boolean rendered = false;
        for (NativeAdView adView : loader.getNativeAdViews()) {
            rendered = rendered || adView.getView() != null;
        }
        callback.invoke(Pair.create(rendered, loader));
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        String codeId = loadAd.getCodeId();
        Integer width = loadAd.getWidth();
        Integer height = loadAd.getHeight();
        // A missing code id becomes "" and a missing width or height becomes 0. Auto render is on,
        // and the close button is shown.
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(codeId == null ? "" : codeId)
                .setAutoRender(true)
                .setWidth(width != null ? width.intValue() : 0)
                .setHeight(height != null ? height.intValue() : 0)
                .setCloseButtonVisible(true)
                .build();
        // The context must be an Activity, or this cast throws ClassCastException before any
        // request starts.
        this.adLoader = new RecyclerAdEventLoader((Activity) context, adSlot, new RecyclerAdListener(this, loadAd, context));
        this.adLoader.loadAd();
    }

    @Override
    public boolean isReady() {
        // True once any render result has been added to nativeAdViews.
        return !getNativeAdViews().isEmpty();
    }

    /**
     * Nothing is shown here, and the rendered views sit in nativeAdViews.
     */
    @Override
    public void showAd() {
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData binddingData, @Nullable BinddingData lossBindingCoup) {
        // One map holds the win price as expectCostPrice and the other bid as highestLossPrice. It
        // goes to every loaded ad, and nothing is sent while ads is null.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("expectCostPrice", BaseLoadAd.resolvePrice(binddingData));
        hashMap.put("highestLossPrice", BaseLoadAd.resolvePrice(lossBindingCoup));
        if (this.ads != null) {
            for (RecyclerAdData ad : this.ads) {
                ad.sendWinNotification(hashMap);
            }
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData lossBindingCoup) {
        // The loss map always carries the fixed lossReason and adnId values, and only winPrice
        // changes per call.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("winPrice", BaseLoadAd.resolvePrice(lossBindingCoup));
        hashMap.put("lossReason", 10001);
        hashMap.put("adnId", 2);
        if (this.ads != null) {
            for (RecyclerAdData ad : this.ads) {
                ad.sendLossNotification(hashMap);
            }
        }
    }

    @Override
    public void destroy2() {
        // The ads are destroyed before the loader. Both references are then nulled, so bidding
        // calls send nothing and invokeLoadCallback returns early.
        if (this.ads != null) {
            for (RecyclerAdData ad : this.ads) {
                ad.destroy();
            }
        }
        if (this.adLoader != null) {
            this.adLoader.destroy();
        }
        this.ads = null;
        this.adLoader = null;
    }
}
