/*
 * Loads express native ads for a draw slot and reports bidding outcomes for the views it holds.
 * loadDrawAd stores the LoadAd and the context, creates a new express ad object whose results go
 * to a NativeExpressAdCallback carrying this loader, and requests the configured number of ads.
 * The views in adViews get win notices in onBiddingSuccess and loss notices in onBiddingFailed.
 * They are destroyed and the list is cleared in destroy2. The lost flag, set through setLost,
 * chooses the loss reason sent to those views.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GdtExpressLoader extends BaseLoadAd {
    /**
     * Receives a pair of a success flag and this loader.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public Context context;
    @Nullable
    public NativeExpressAD nativeExpressAd;
    /**
     * Chooses between the two lossReason values in onBiddingFailed; it is set through the static
     * setLost.
     */
    public boolean lost;
    @NotNull
    public String logTag;
    /**
     * Every view in this list receives the bidding notices and is destroyed by destroy2.
     */
    @NotNull
    public List<NativeExpressADView> adViews;

    public static final List getAdViews(GdtExpressLoader loader) {
        return loader.adViews;
    }

    public static final String getLogTag(GdtExpressLoader loader) {
        return loader.logTag;
    }

    public static final void setLost(GdtExpressLoader loader, boolean lost) {
        loader.lost = lost;
    }

    public GdtExpressLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        this.loadCallback = mLoadCallBack;
        this.logTag = "loadDrawAd___GDT";
        this.adViews = new ArrayList();
    }

    @Override
    public boolean isReady() {
        // Always reports ready, and showAd does nothing.
        return true;
    }

    @Override
    public void showAd() {
    }

    public void loadDrawAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        this.setAdLoad(loadAd);
        ADSize adSize = new ADSize(-1, -2);
        // Both muted settings are on only when getVideoMuted() is 1; any other value leaves them
        // off.
        VideoOption videoOption = (new VideoOption.Builder()).setAutoPlayPolicy(1).setAutoPlayMuted(loadAd.getVideoMuted() == 1).setDetailPageMuted(loadAd.getVideoMuted() == 1).build();
        // The option is applied to the express ad object from an earlier call, if there is one,
        // before the field is replaced below.
        NativeExpressAD previousAd = this.nativeExpressAd;
        if (previousAd != null) {
            previousAd.setVideoOption(videoOption);
        }

        this.context = context;
        // Each call creates a new express ad object and replaces the previous reference.
        this.nativeExpressAd = new NativeExpressAD(this.context, adSize, loadAd.getCodeId(), new NativeExpressAdCallback(this, loadAd));
        Integer adCount = loadAd.getLoadCount();
        NativeExpressAD expressAd = this.nativeExpressAd;
        if (expressAd != null) {
            expressAd.setVideoOption(videoOption);
            // A null load count requests one ad.
            expressAd.loadAD(adCount != null ? adCount : 1);
        }

    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData ownerBidding, @Nullable BinddingData reqBeanBidding) {
        Map data = new HashMap();
        // The expected cost comes from this loader's own bid and the highest loss price from the
        // request bid, each through resolvePrice.
        data.put("expectCostPrice", resolvePrice(ownerBidding));
        data.put("highestLossPrice", resolvePrice(reqBeanBidding));
        List views = this.adViews;
        if (views != null) {
            Iterator iterator = views.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                NativeExpressADView view = (NativeExpressADView)element;
                view.sendWinNotification(data);
            }
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData reqBeanBidding) {
        HashMap data = new HashMap();
        data.put("winPrice", resolvePrice(reqBeanBidding));
        // lossReason is 1 when the lost flag is set and 2 otherwise.
        if (this.lost) {
            data.put("lossReason", 1);
        } else {
            data.put("lossReason", 2);
        }

        SdkEnum adSource;
        findSource: {
            LoadAd adLoad = reqBeanBidding.getMAdLoad();
            if (adLoad != null) {
                SdkEnum source = adLoad.getAdSource();
                if (source != null) {
                    adSource = source;
                    break findSource;
                }
            }

            adSource = null;
        }

        // adnId depends on the ad source of the request bid's LoadAd. A matching source with
        // binding type 1 gives 2, and a matching source with any other binding type gives 1. Any
        // other or unknown source gives 4.
        if (Intrinsics.areEqual(adSource != null ? adSource.getCode() : null, SdkEnum.TYPE_GDT.getCode())) {
            LoadAd bindingLoad = reqBeanBidding.getMAdLoad();
            if (bindingLoad != null && bindingLoad.getBindingType() == 1) {
                data.put("adnId", 2);
            } else {
                data.put("adnId", 1);
            }
        } else {
            data.put("adnId", 4);
        }

        List views = this.adViews;
        if (views != null) {
            Iterator iterator = views.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                NativeExpressADView view = (NativeExpressADView)element;
                view.sendLossNotification(data);
            }
        }
    }

    public void bindAdListeners(@NotNull NativeExpressADView nativeAdView) {
        // The negative feedback listener is attached to every view; the media listener is attached
        // only when the bound data has pattern type 2.
        nativeAdView.setNegativeFeedbackListener(new GdtExpressComplainListener(this));
        AdData boundData = nativeAdView.getBoundData();
        if (boundData != null && boundData.getAdPatternType() == 2) {
            AdUtils.logWarn(this.logTag + "___设置视频播放监听", this.getAdLoad());
            nativeAdView.setMediaListener(new DrawVideoListener(this));
        }

    }

    @Override
    public void destroy2() {
        List views = this.adViews;
        if (views != null) {
            Iterator iterator = views.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                NativeExpressADView view = (NativeExpressADView)element;
                view.destroy();
            }
        }

        // The views are destroyed before the list is cleared, so later bidding calls find no views
        // to notify.
        this.adViews.clear();
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

}
