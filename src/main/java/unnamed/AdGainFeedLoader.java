/*
 * Requests AdGain native feed ads and reports the outcome to a callback as a Pair of a success
 * flag and this loader. loadAd4 records the request and context, builds an AdRequest from the code
 * id and size, and hands the response to an AdgainLoadListener bound to this loader.
 * notifyIfAllRendered reports once the loader's native ad views match a given list in size, after
 * pruning entries that have no view. Bidding outcomes and destruction are applied to each
 * NativeAdData held in adList, which the constructor starts empty.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.adgain.sdk.api.AdRequest;
import com.adgain.sdk.api.NativeAdData;
import com.adgain.sdk.api.NativeUnifiedAd;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdGainFeedLoader extends BaseLoadAd {
    @Nullable
    public Context context;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public List<NativeAdData> adList;
    @NotNull
    public String tag;

    /**
     * Static accessor for the log prefix kept in tag.
     */
    public static final String getTag(AdGainFeedLoader loader) {
        return loader.tag;
    }

    public final void loadAd4(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The request is stored before loading starts, so getAdLoad returns it for the rest of
        // this load.
        setAdLoad(loadAd);
        this.context = context;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder().setCodeId(loadAd.getCodeId());
        Integer width = loadAd.getWidth();
        // A missing width or height is sent as 0; for example, a null width and a height of 300
        // give a 0x300 request.
        AdRequest.Builder width2 = adRequestBuilder.setWidth(width != null ? width.intValue() : 0);
        Integer height2 = loadAd.getHeight();
        // The AdgainLoadListener gets both this loader and the LoadAd, while the NativeUnifiedAd
        // itself is not kept in any field.
        new NativeUnifiedAd(width2.setHeight(height2 != null ? height2.intValue() : 0).build(), new AdgainLoadListener(this, loadAd)).loadAd();
    }

    // Once every loaded ad has a view entry, drops entries without a view and reports the result
    public static final void notifyIfAllRendered(AdGainFeedLoader loader, List list) {
        // A null list leaves the loader untouched and sends no callback.
        if (list != null) {
            // Nothing is reported until the counts match; for example, 3 ads with only 2 views
            // returns silently, and the call that brings the views to 3 does the reporting.
            if (loader.getNativeAdViews().size() == list.size()) {
                // Removing through the iterator edits the loader's own view list in place, so
                // later readers see only entries that have a view.
                Iterator<NativeAdView> viewIt = ((List<NativeAdView>) loader.getNativeAdViews()).iterator();
                while (viewIt.hasNext()) {
                    if (viewIt.next().getView() == null) {
                        viewIt.remove();
                    }
                }
                Collection collection = loader.getNativeAdViews();
                // For example, 3 views with one null view leaves 2 and reports success, while 3
                // null views leaves none and falls to the error branch.
                if (collection != null && !collection.isEmpty()) {
                    Function1 callback = loader.loadCallback;
                    if (callback != null) {
                        Pair pair = Pair.create(Boolean.TRUE, loader);
                        Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                        callback.invoke(pair);
                    }
                } else {
                    ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
                    ErrorCodeEnum errorCodeEnum = companion.get(30004);
                    ErrorCodeEnum errorCodeEnum2 = companion.get(30004);
                    // Error code 30004 is looked up twice, once for its code and once for its
                    // content; a missing enum entry turns into the text null in both places.
                    loader.setError(new AdError(String.valueOf(errorCodeEnum != null ? Integer.valueOf(errorCodeEnum.getCode()) : null), "onNativeAdReceived___" + (errorCodeEnum2 != null ? errorCodeEnum2.getContent() : null)));
                    AdUtils.logWarn(loader.tag + "___onNativeAdReceived__暂无广告填充", loader.getAdLoad());
                    Function1 callback = loader.loadCallback;
                    if (callback != null) {
                        Pair pair = Pair.create(Boolean.FALSE, loader);
                        Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                        callback.invoke(pair);
                    }
                }
            }
        }
    }

    @Override
    public final void showAd() {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        HashMap hashMap = new HashMap();
        // The first bidding data gives the expected cost price and the second gives the highest
        // losing price, both through resolvePrice.
        hashMap.put("expectCostPrice", BaseLoadAd.resolvePrice(binddingData));
        hashMap.put("highestLossPrice", BaseLoadAd.resolvePrice(binddingData2));
        hashMap.put("thirdMediation", "Sample_Mediation");
        List<NativeAdData> adList = this.adList;
        if (adList != null) {
            Iterator<NativeAdData> it = adList.iterator();
            while (it.hasNext()) {
                NativeAdData nativeAdData = (NativeAdData) it.next();
                if (nativeAdData != null) {
                    // The same map instance is passed to every non-null ad in the list.
                    nativeAdData.sendWinNotification(hashMap);
                }
            }
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData bidMapRaw) {
        HashMap hashMap = new HashMap();
        // The price from the bidding data is sent as winPrice in each ad's loss notification.
        hashMap.put("winPrice", BaseLoadAd.resolvePrice(bidMapRaw));
        hashMap.put("thirdMediation", "Sample_Mediation");
        List<NativeAdData> adList = this.adList;
        if (adList != null) {
            Iterator<NativeAdData> it = adList.iterator();
            while (it.hasNext()) {
                NativeAdData nativeAdData = (NativeAdData) it.next();
                if (nativeAdData != null) {
                    nativeAdData.sendLossNotification(hashMap);
                }
            }
        }
    }

    @Override
    public final void destroy2() {
        List<NativeAdData> adList = this.adList;
        if (adList != null) {
            Iterator<NativeAdData> it = adList.iterator();
            while (it.hasNext()) {
                ((NativeAdData) it.next()).destroy();
            }
        }
        // Clearing after destroy means that bidding calls made later find no ads to notify.
        this.adList.clear();
    }

    public AdGainFeedLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback) {
        Intrinsics.checkNotNullParameter(loadCallback, "mLoadCallBack");
        this.loadCallback = loadCallback;
        this.tag = "loadFeedAd___Adgain";
        this.adList = new ArrayList();
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
