/*
 * Wraps a feed ad SDK object behind the BaseLoadAd contract. load stores the activity and request,
 * builds a slot config from the request's code ID and size, creates the feed ad, attaches a
 * FeedAdListenerAdapter built from this loader and the request, then starts loading. Static
 * accessors expose the feed ad, tag and view outside the instance. Bidding outcomes are forwarded
 * to the feed ad with a price and a bidder source taken from the losing bid. destroy2 releases the
 * ad and clears the view, after which bidding calls do nothing until load runs again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.feed.EvvitraFeedAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedAdLoader extends BaseLoadAd {

    @Nullable
    public Activity activity;

    @Nullable
    public EvvitraFeedAd feedAd;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String tag = "loadFeed___Evvitra";

    @Nullable
    public View view;

    public FeedAdLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final EvvitraFeedAd getFeedAd(FeedAdLoader feedAdLoader) {
        return feedAdLoader.feedAd;
    }

    public static final String getTag(FeedAdLoader feedAdLoader) {
        return feedAdLoader.tag;
    }

    public static final View getView(FeedAdLoader feedAdLoader) {
        return feedAdLoader.view;
    }

    public static final void setView(FeedAdLoader feedAdLoader, View view) {
        feedAdLoader.view = view;
    }

    /**
     * Maps the ad source code of the bid's request to a bidder source constant: two codes share
     * ChuanShanJia, four others map one-to-one, and anything else, including a missing request or
     * source, maps to OtherReason.
     */
    public static EvvitraBidderSource getBidderSource(BinddingData bid) {
        LoadAd mAdLoad = bid.getMAdLoad();
        SdkEnum adSource;
        // code stays null when the bid has no request or the request has no source, which falls
        // through to OtherReason.
        String code = mAdLoad != null && (adSource = mAdLoad.getAdSource()) != null ? adSource.getCode() : null;
        return (!Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) && !Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) ? Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode()) ? EvvitraBidderSource.YouLiangHui : Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode()) ? EvvitraBidderSource.BaiDu : Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode()) ? EvvitraBidderSource.KuaiShou : Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode()) ? EvvitraBidderSource.Sigmob : EvvitraBidderSource.OtherReason : EvvitraBidderSource.ChuanShanJia;
    }

    @Override // unnamed.BaseLoadAd
    public final boolean isReady() {
        return true;
    }

    @Override // unnamed.BaseLoadAd
    public final void showAd() {
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        float widthValue;
        int heightValue;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        // The request's code ID becomes the slot ID.
        EvvitraSlotConfig.Builder builder = new EvvitraSlotConfig.Builder().setSlotID(loadAd.getCodeId());
        Integer width = loadAd.getWidth();
        // A missing width or height becomes 0; for example width 300 with no height gives
        // setSize(300.0, 0).
        if (width != null) {
            widthValue = width.intValue();
        } else {
            widthValue = 0;
        }
        Integer height = loadAd.getHeight();
        if (height != null) {
            heightValue = height.intValue();
        } else {
            heightValue = 0;
        }
        // Tolerate time 5.0 and image scale 1 are the same for every request.
        EvvitraSlotConfig build = builder.setSize(widthValue, heightValue).setTolerateTime(5.0f).setImageScale(1).build();
        this.feedAd = new EvvitraFeedAd((Activity) context, build);
        EvvitraFeedAd evvitraFeedAd = this.feedAd;
        if (evvitraFeedAd != null) {
            // Attached before loadAd starts, so load results reach the adapter.
            evvitraFeedAd.setEvvitraFeedListener(new FeedAdListenerAdapter(this, loadAd));
        }
        EvvitraFeedAd evvitraFeedAd2 = this.feedAd;
        if (evvitraFeedAd2 == null) {
            return;
        }
        evvitraFeedAd2.loadAd();
    }

    @Override // unnamed.BaseLoadAd
    public final void onBiddingSuccess(@Nullable BinddingData win, @Nullable BinddingData loss) {
        EvvitraFeedAd evvitraFeedAd = this.feedAd;
        if (evvitraFeedAd == null) {
            return;
        }
        // Reports a win using the price resolvePrice gives for the losing bid and that bid's
        // source, not the winning one.
        evvitraFeedAd.notifyWinPrice(resolvePrice(loss), getBidderSource(loss));
    }

    @Override // unnamed.BaseLoadAd
    public final void onBiddingFailed(@Nullable BinddingData loss) {
        EvvitraFeedAd evvitraFeedAd = this.feedAd;
        if (evvitraFeedAd == null) {
            return;
        }
        // Reports a loss, always with reason OtherReason.
        evvitraFeedAd.notifyWinPriceFailure(resolvePrice(loss), getBidderSource(loss), EvvitraLossReason.OtherReason);
    }

    @Override // unnamed.BaseLoadAd
    public final void destroy2() {
        EvvitraFeedAd evvitraFeedAd = this.feedAd;
        if (evvitraFeedAd != null) {
            evvitraFeedAd.destroy();
        }
        // Nulling the field after destroy turns later bidding calls into no-ops.
        this.feedAd = null;
        this.view = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
