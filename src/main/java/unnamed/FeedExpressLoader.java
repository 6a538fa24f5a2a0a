/*
 * Builds a Wangmai native express ad for one slot and keeps it, along with any view stored through
 * setFeedView, until destroy2. load records the context and adLoad, sizes the slot from loadAd,
 * and constructs WMAdNativeExpress with a listener bound to this loader and loadAd. Bidding
 * outcomes are forwarded to that ad without any price or source information.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.wangmai.appsdkdex.ads.WMAdNativeExpress;
import com.wangmai.common.bean.WMAdSlot;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedExpressLoader extends BaseLoadAd {
    @NotNull
    public String adTag = "loadFeed___WM";

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @Nullable
    public WMAdNativeExpress feedAd;

    /**
     * Kept as given; unlike the Activity-based loaders, load does not cast it.
     */
    @Nullable
    public Context context;

    /**
     * Written only through the static setFeedView and cleared by destroy2.
     */
    @Nullable
    public View feedView;

    public FeedExpressLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final View getFeedView(FeedExpressLoader loader) {
        return loader.feedView;
    }

    public static final WMAdNativeExpress getFeedAd(FeedExpressLoader loader) {
        return loader.feedAd;
    }

    public static final void setFeedView(FeedExpressLoader loader, View feedView) {
        loader.feedView = feedView;
    }

    public static final String getAdTag(FeedExpressLoader loader) {
        return loader.adTag;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");

        this.context = context;
        this.setAdLoad(loadAd);

        // A null width or height becomes 0 in the slot size.
        WMAdSlot build = new WMAdSlot.Builder().setSlotId(loadAd.getCodeId()).setAdSize(
                loadAd.getWidth() != null ? loadAd.getWidth() : 0,
                loadAd.getHeight() != null ? loadAd.getHeight() : 0
        ).builder();

        // Constructing the ad is the only SDK step in load. The listener receives this loader and
        // can reach feedView through the public static accessors.
        this.feedAd = new WMAdNativeExpress(build, new WangmaiNativeExpressListener(this, loadAd));
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void showAd() {
    }

    @Override
    public final void destroy2() {
        WMAdNativeExpress wMAdNativeExpress = this.feedAd;
        if (wMAdNativeExpress != null) {
            wMAdNativeExpress.destroy();
        }
        // Both references are dropped, so a destroyed ad or its view is not reused through this
        // loader.
        this.feedAd = null;
        this.feedView = null;
    }

    @Override
    public final void onBiddingSuccess(@Nullable BinddingData binddingData, @Nullable BinddingData binddingData2) {
        WMAdNativeExpress wMAdNativeExpress = this.feedAd;
        if (wMAdNativeExpress != null) {
            // The bidding data passed in is ignored; the win notice carries null info.
            wMAdNativeExpress.sendWinNotificationWithInfo(null);
        }
    }

    @Override
    public final void onBiddingFailed(@Nullable BinddingData binddingData) {
        WMAdNativeExpress wMAdNativeExpress = this.feedAd;
        if (wMAdNativeExpress != null) {
            // Losses likewise send null info, whatever the losing price was.
            wMAdNativeExpress.sendLossNotificationWithInfo(null);
        }
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
