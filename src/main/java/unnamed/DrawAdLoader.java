/*
 * Loads an auto-rendered draw ad for a code id and sends bidding results back through the loaded
 * ad. load keeps the Activity and LoadAd, builds a slot from the code id and starts a
 * DrawAdEventLoader, whose DrawAdCallback receives this loader and the LoadAd. setDrawAd is the
 * static hook that stores the loaded ad. Both bidding methods do nothing while drawAd is null.
 * destroy2 releases the event loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.draw.DrawAdEventLoader;
import com.meishu.sdk.core.ad.draw.IDrawAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.s2s.ISBidding;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawAdLoader extends BaseLoadAd {
    /**
     * Created by load and cleared by destroy2; null before the first load.
     */
    @Nullable
    public DrawAdEventLoader eventLoader;

    @Nullable
    public List<RecyclerAdData> recyclerAds;

    @Nullable
    public Activity activity;

    /**
     * Null until setDrawAd stores an ad; the bidding notices are skipped while it is null.
     */
    @Nullable
    public IDrawAd drawAd;

    /**
     * Receives (success, this loader) pairs and is exposed through getLoadCallback.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    /**
     * Prefix for this loader's log lines.
     */
    @NotNull
    public String tag = "loadDrawAd___Ms";

    public DrawAdLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final String getTag(DrawAdLoader loader) {
        return loader.tag;
    }

    public static final void setDrawAd(DrawAdLoader loader, IDrawAd drawAd) {
        loader.drawAd = drawAd;
    }

    @Override
    public boolean isReady() {
        // Readiness is not tracked here; this loader always reports ready.
        return true;
    }

    @Override
    public void showAd() {
    }

    public void load(@NotNull Context mContext, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(mContext, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException.
        this.activity = (Activity) mContext;
        setAdLoad(loadAd);
        MsAdSlot.Builder builder = new MsAdSlot.Builder();
        String codeId = loadAd.getCodeId();
        // A null code id is sent as an empty pid instead of failing here.
        if (codeId == null) {
            codeId = "";
        }
        MsAdSlot msAdSlotBuild = builder.setPid(codeId).setAutoRender(true).build();
        // The event loader is kept in a field so destroy2 can release it later.
        this.eventLoader = new DrawAdEventLoader(mContext, msAdSlotBuild, new DrawAdCallback(this, loadAd));
        this.eventLoader.loadAd();
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData losecBiddingData, @Nullable BinddingData winsBiddingData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("expectCostPrice", resolvePrice(losecBiddingData));
        map.put("highestLossPrice", resolvePrice(winsBiddingData));
        // drawAd is used through its ISBidding type; with no loaded ad the win notice is dropped.
        ISBidding bidding = this.drawAd;
        if (bidding != null) {
            bidding.sendWinNotification(map);
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData winsBiddingData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("winPrice", resolvePrice(winsBiddingData));
        // lossReason and adnId are fixed values sent with every loss notice.
        map.put("lossReason", 10001);
        map.put("adnId", 2);
        ISBidding bidding = this.drawAd;
        if (bidding != null) {
            bidding.sendLossNotification(map);
        }
    }

    @Override
    public void destroy2() {
        com.meishu.sdk.core.loader.a loader = this.eventLoader;
        if (loader != null) {
            loader.destroy();
        }
        // Nulling the field turns a second destroy2 into a no-op.
        this.eventLoader = null;
    }

    public Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
