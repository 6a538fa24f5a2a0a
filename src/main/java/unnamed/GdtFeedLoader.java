/*
 * Loads GDT native express feed ads and sends bidding win and loss notices to every view in
 * adViews. loadAd records the request and context, builds a NativeExpressAD with a
 * NativeFeedAdListener bound to this loader and request, then asks for getLoadCount ads. adViews
 * is a live list, also handed out by getAdViews, and both notices and destroy2 walk it. The
 * lostToBidder flag, set through setLostToBidder, picks the loss reason in onBiddingFailed. The
 * load callback comes in at construction and is read back through getLoadCallback.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GdtFeedLoader extends BaseLoadAd {
    @Nullable
    public NativeExpressAD nativeExpressAd;
    @NotNull
    public List<NativeExpressADView> adViews = new ArrayList<>();
    /**
     * This flag is read only by onBiddingFailed, where it picks lossReason 1 over 2.
     */
    public boolean lostToBidder;
    @Nullable
    public Context context;
    @NotNull
    public String logTag = "loadFeedAd___GDT";
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    public GdtFeedLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    @Override
    public final boolean isReady() {
        // Readiness does not depend on the loaded views: this loader always reports true.
        return true;
    }

    // Sends GDT the loss notice with the winning price, the reason and the winning network.
    @Override
    public final void onBiddingFailed(BinddingData binddingData) {
        HashMap<String, Object> params = new HashMap<>();
        // The price comes from the data passed in and goes to GDT as winPrice.
        params.put("winPrice", resolvePrice(binddingData));
        if (this.lostToBidder) {
            params.put("lossReason", 1);
        } else {
            params.put("lossReason", 2);
        }

        LoadAd adLoad = binddingData.getMAdLoad();
        SdkEnum adSource;
        String code;
        // A missing mAdLoad or ad source leaves code null, and that leads to adnId 4 below.
        if (adLoad != null && (adSource = adLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        // adnId is 2 when the winner is GDT with binding type 1, 1 for GDT with any other binding
        // type, and 4 for every other network.
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            LoadAd winnerAdLoad = binddingData.getMAdLoad();
            if (winnerAdLoad != null && winnerAdLoad.getBindingType() == 1) {
                params.put("adnId", 2);
            } else {
                params.put("adnId", 1);
            }
        } else {
            params.put("adnId", 4);
        }

        Iterable<NativeExpressADView> views = this.adViews;
        if (views != null) {
            // The same map goes to each view, so every loaded ad gets one loss notice.
            for (NativeExpressADView view : views) {
                view.sendLossNotification(params);
            }
        }
    }

    public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.setAdLoad(loadAd);
        this.context = context;
        ADSize size = new ADSize(-1, -2);
        // When videoMuted equals 1, both the feed video and the detail page start muted. Any other
        // value leaves them with sound.
        VideoOption option = (new VideoOption.Builder()).setAutoPlayPolicy(1).setAutoPlayMuted(loadAd.getVideoMuted() == 1).setDetailPageMuted(loadAd.getVideoMuted() == 1).build();

        // The listener gets this loader and the request, so its callbacks can reach adViews and
        // the load callback.
        this.nativeExpressAd = new NativeExpressAD(this.context, size, loadAd.getCodeId(), new NativeFeedAdListener(this, loadAd));
        NativeExpressAD ad = this.nativeExpressAd;
        ad.setVideoOption(option);
        Integer loadCount = loadAd.getLoadCount();
        // When no count is configured, one ad is requested, e.g. a null getLoadCount leads to
        // loadAD(1).
        int count = loadCount != null ? loadCount : 1;
        ad.loadAD(count);
    }

    @Override
    public final void showAd() {
    }

    @Override
    public final void destroy2() {
        Iterable<NativeExpressADView> views = this.adViews;
        if (views != null) {
            for (NativeExpressADView view : views) {
                // Each view is destroyed first. Then the list is cleared, so later bidding notices
                // reach no view.
                view.destroy();
            }
        }

        this.adViews.clear();
    }

    @Override
    public final void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        HashMap<String, Object> params = new HashMap<>();
        // The notice carries expectCostPrice from the first argument and highestLossPrice from the
        // second.
        params.put("expectCostPrice", resolvePrice(binddingData));
        params.put("highestLossPrice", resolvePrice(binddingData2));
        Iterable<NativeExpressADView> views = this.adViews;
        if (views != null) {
            for (NativeExpressADView view : views) {
                view.sendWinNotification(params);
            }
        }
    }

    public final void setupAdView(@NotNull NativeExpressADView nativeAdView) {
        Intrinsics.checkNotNullParameter(nativeAdView, "nativeAdView");
        // Every view gets a ComplainListener tied to this loader.
        nativeAdView.setNegativeFeedbackListener(new ComplainListener(this));
        AdData boundData = nativeAdView.getBoundData();
        // The media listener is attached only when the bound ad's pattern type is 2. Views without
        // bound data skip it.
        if (boundData != null && boundData.getAdPatternType() == 2) {
            AdUtils.logWarn(this.logTag + "___设置视频播放监听", this.getAdLoad());
            nativeAdView.setMediaListener(new QqNativeVideoListener(this));
        }
    }

    public static final List getAdViews(GdtFeedLoader loader) {
        // The field itself is returned, not a copy, so changes made by the caller show up in the
        // notices and in destroy2.
        return loader.adViews;
    }

    public static final String getLogTag(GdtFeedLoader loader) {
        return loader.logTag;
    }

    public static final void setLostToBidder(GdtFeedLoader loader, boolean lostToBidder) {
        loader.lostToBidder = lostToBidder;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
