/*
 * Loads one full-screen Evvitra draw ad for an ad slot and reports the result through the load
 * callback given to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.draw.EvvitraDrawAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a EvvitraDrawAd for one draw ad load. Load results reach loadCallback through the listeners
 * set in load. Bidding outcomes are passed back to the ad as win or loss notices.
 */
public final class DrawAdWrapper extends BaseLoadAd {
    @Nullable
    public Activity activity;
    @Nullable
    public EvvitraDrawAd drawAd;

    @NotNull
    public String loadTag = "loadDraw___Evvitra";

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    public DrawAdWrapper(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        // The callback is required and cannot be replaced, so every load result goes to it.
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    @Override
    public boolean isReady() {
        // Always reports ready, whether or not a load has finished.
        return true;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity. Any other Context makes this cast throw
        // ClassCastException before anything else is set.
        activity = (Activity) context;
        setAdLoad(loadAd);
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics2(context, "context");
        // The slot takes the screen width and the display's full pixel height, with a tolerate
        // time of 5.0 and image scale 1.
        EvvitraSlotConfig evvitraSlotConfig = new EvvitraSlotConfig.Builder().setSlotID(loadAd.getCodeId())
                .setSize(AdUtils.getScreenWidthPx(context), displayMetrics.heightPixels)
                .setTolerateTime(5.0f)
                .setImageScale(1)
                .build();
        EvvitraDrawAd evvitraDrawAd = new EvvitraDrawAd(activity, evvitraSlotConfig);
        this.drawAd = evvitraDrawAd;
        // Both listeners are attached before loadAd, so no early callback arrives with nobody
        // listening.
        evvitraDrawAd.setEvvitraDrawListener(new EvvitraDrawAdListener(this, loadAd));
        EvvitraDrawAd evvitraDrawAd2 = this.drawAd;
        if (evvitraDrawAd2 != null) {
            evvitraDrawAd2.setAdVideoListener(new EvvitraDrawVideoListener(this, loadAd));
        }
        EvvitraDrawAd evvitraDrawAd3 = this.drawAd;
        if (evvitraDrawAd3 != null) {
            evvitraDrawAd3.loadAd();
        }
    }

    @Override
    public final void showAd() {
    }

    @NotNull
    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    @Override
    public void onBiddingSuccess(BinddingData winLoadBase, BinddingData loseLoadBase) {
        EvvitraDrawAd evvitraDrawAd = this.drawAd;
        if (evvitraDrawAd != null) {
            // On a win the ad is told the losing bid's price and its source, as mapped by
            // toBidderSource.
            evvitraDrawAd.notifyWinPrice(BaseLoadAd.resolvePrice(loseLoadBase), toBidderSource(loseLoadBase));
        }
    }

    /**
     * Maps the other bid's ad source code to a EvvitraBidderSource. Both CSJ codes give
     * ChuanShanJia. A missing load or source, or any unknown code, gives OtherReason.
     */
    public static EvvitraBidderSource toBidderSource(BinddingData binddingData) {
        // binddingData must be non-null. Only its load and that load's ad source may be null.
        LoadAd adLoad = binddingData.getMAdLoad();
        String code = adLoad != null && adLoad.getAdSource() != null ? adLoad.getAdSource().getCode() : null;
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            return EvvitraBidderSource.ChuanShanJia;
        }
        // The remaining codes map one to one: GDT to YouLiangHui, BD to BaiDu, KS to KuaiShou, and
        // SigMob to Sigmob. For example, a loser whose source code equals TYPE_KS's code yields
        // KuaiShou.
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            return EvvitraBidderSource.YouLiangHui;
        }
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
            return EvvitraBidderSource.BaiDu;
        }
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            return EvvitraBidderSource.KuaiShou;
        }
        return Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode()) ? EvvitraBidderSource.Sigmob : EvvitraBidderSource.OtherReason;
    }

    @Override
    public void onBiddingFailed(BinddingData binddingData) {
        EvvitraDrawAd evvitraDrawAd = this.drawAd;
        if (evvitraDrawAd != null) {
            // On a loss the ad gets the winner's price and source. The reason is always
            // OtherReason.
            evvitraDrawAd.notifyWinPriceFailure(BaseLoadAd.resolvePrice(binddingData), toBidderSource(binddingData), EvvitraLossReason.OtherReason);
        }
    }

    @Override
    public void destroy2() {
        EvvitraDrawAd evvitraDrawAd = this.drawAd;
        if (evvitraDrawAd != null) {
            evvitraDrawAd.destroy();
        }
        // The field is cleared, so later bidding notices and a second destroy2 do nothing.
        this.drawAd = null;
    }

    /**
     * Static accessors let the listeners read the ad and the tag without going through instance
     * members.
     */
    public static final EvvitraDrawAd getDrawAd(DrawAdWrapper drawAdWrapper) {
        return drawAdWrapper.drawAd;
    }

    public static final String getLoadTag(DrawAdWrapper drawAdWrapper) {
        return drawAdWrapper.loadTag;
    }
}
