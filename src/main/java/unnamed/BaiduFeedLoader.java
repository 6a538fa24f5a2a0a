/*
 * Loads Baidu express feed ads for one slot and reports the outcome to the loadCallback given at
 * construction, as a (success, loader) pair. load builds a BaiduNativeManager on the Activity and
 * starts an express request with a listener that holds this loader. handleAdsLoaded decides
 * success or failure once the base class's native views match the received list. The loaded
 * ExpressResponse objects sit in expressResponses, which the bidding callbacks notify as a group
 * and destroy2 tears down. Win and loss reports are key/value maps built the same way and sent to
 * every stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaiduFeedLoader extends BaseLoadAd {
    @NotNull
    public String adTag = "loadFeedAd___Bd";

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @Nullable
    public Activity activity15;

    @Nullable
    public BaiduNativeManager baiduManager;

    @NotNull
    public List<ExpressResponse> expressResponses = new ArrayList<>();

    public BaiduFeedLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    /**
     * Returns the field itself, so a caller that adds to it changes what the bidding methods and
     * destroy2 act on.
     */
    public static final List getExpressResponses(BaiduFeedLoader loader) {
        return loader.expressResponses;
    }

    public static final String getAdTag(BaiduFeedLoader loader) {
        return loader.adTag;
    }

    /**
     * The context must be an Activity because it is cast directly; any other Context throws
     * ClassCastException before a request is made.
     */
    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");

        this.setAdLoad(loadAd);
        this.activity15 = (Activity) context;
        this.baiduManager = new BaiduNativeManager(this.activity15, loadAd.getCodeId());

        // A null width or height in loadAd becomes 0 in the request.
        RequestParameters mRequestParameters = new RequestParameters.Builder().setWidth(
                loadAd.getWidth() != null ? loadAd.getWidth() : 0
        ).setHeight(
                loadAd.getHeight() != null ? loadAd.getHeight() : 0
        ).build();

        BaiduNativeManager baiduNativeManager = this.baiduManager;
        if (baiduNativeManager != null) {
            // The request starts only after adLoad, activity15 and baiduManager are set, so the
            // listener built here sees them in place.
            baiduNativeManager.loadExpressAd(mRequestParameters, new BaiduExpressListener(this, loadAd));
        }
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
        // Each response is destroyed before the list is cleared, so none is dropped without its
        // destroy call; an empty list makes this a no-op.
        Iterable iterable = this.expressResponses;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((ExpressResponse) iterator.next()).destroy();
        }

        this.expressResponses.clear();
    }

    @Override
    public final void onBiddingSuccess(@Nullable BinddingData binddingData, @NotNull BinddingData binddingData2) {
        Map map = new LinkedHashMap<>();
        // The reported ecpm falls back to 1 when the resolved price is zero or negative. For
        // example, a price of 0 sends 1 and a price of 250 sends 250.
        int costPrice = resolvePrice(binddingData2);
        Object value;

        if (costPrice > 0) {
            value = resolvePrice(binddingData2);
        } else {
            value = 1;
        }

        map.put("ecpm", value);

        // A missing adLoad or adSource leaves adSource null, which matches no code and ends at adn
        // 10.
        String adSource = null;
        LoadAd adload = binddingData2.getMAdLoad();
        if (adload != null && adload.getAdSource() != null) {
            adSource = adload.getAdSource().getCode();
        }

        if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(adSource, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            map.put("adn", 1);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_GDT.getCode())) {
            map.put("adn", 2);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_KS.getCode())) {
            map.put("adn", 3);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_SigMob.getCode())) {
            map.put("adn", 4);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_TopOnSDK.getCode())) {
            map.put("adn", 5);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_BD.getCode())) {
            map.put("adn", 9);
        } else {
            map.put("adn", 10);
        }

        map.put("ad_t", 1);
        // Seconds since the epoch, from milliseconds divided by 1000.
        map.put("ad_time", System.currentTimeMillis() / 1000L);
        map.put("bid_t", 3);

        // One map and one listener instance are shared by every response, so each receives
        // identical values.
        BaiduFeedBiddingWinListener winListener = new BaiduFeedBiddingWinListener(this);
        Iterable iterable = this.expressResponses;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((ExpressResponse) iterator.next()).biddingSuccess(map, winListener);
        }
    }

    @Override
    public final void onBiddingFailed(@NotNull BinddingData binddingData) {
        Map map = new LinkedHashMap<>();
        int costPrice = resolvePrice(binddingData);
        Object value;

        if (costPrice > 0) {
            value = resolvePrice(binddingData);
        } else {
            value = 1;
        }

        map.put("ecpm", value);

        String adSource = null;
        LoadAd adload = binddingData.getMAdLoad();
        if (adload != null && adload.getAdSource() != null) {
            adSource = adload.getAdSource().getCode();
        }

        if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(adSource, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            map.put("adn", 1);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_GDT.getCode())) {
            map.put("adn", 2);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_KS.getCode())) {
            map.put("adn", 3);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_SigMob.getCode())) {
            map.put("adn", 4);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_TopOnSDK.getCode())) {
            map.put("adn", 5);
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_BD.getCode())) {
            map.put("adn", 9);
        } else {
            map.put("adn", 10);
        }

        // The loss map differs from the win map only in ad_t and the added reason, is_s and is_c
        // entries; ecpm and adn are derived the same way.
        map.put("ad_t", 7);
        map.put("ad_time", System.currentTimeMillis() / 1000L);
        map.put("bid_t", 3);
        map.put("reason", "203");
        map.put("is_s", 2);
        map.put("is_c", 2);

        BaiduFeedBiddingLossListener lossListener = new BaiduFeedBiddingLossListener(this);
        Iterable iterable = this.expressResponses;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((ExpressResponse) iterator.next()).biddingFail(map, lossListener);
        }
    }

    /**
     * Acts only when the list is non-null and its size equals the number of native views already
     * collected; otherwise nothing changes and no callback fires. For example, a list of 3 with 2
     * views collected is ignored.
     */
    public static final void handleAdsLoaded(BaiduFeedLoader self, List list) {
        if (list != null && self.getNativeAdViews().size() == list.size()) {
            // Drop ads whose view could not be rendered
            Iterator<NativeAdView> viewIterator = ((List<NativeAdView>) self.getNativeAdViews()).iterator();
            // Removing through the iterator lets entries with a null view be dropped while the
            // list is being walked, without a ConcurrentModificationException.
            while (viewIterator.hasNext()) {
                if (viewIterator.next().getView() == null) {
                    viewIterator.remove();
                }
            }

            Collection collection = self.getNativeAdViews();
            // After filtering, one usable view is enough for success; if every view was null, the
            // failure branch runs.
            if (collection != null && !collection.isEmpty()) {
                Function1 callback = self.loadCallback;
                if (callback != null) {
                    Pair result = Pair.create(Boolean.TRUE, self);
                    Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                    callback.invoke(result);
                }
            } else {
                // If the 30004 lookup returns null, the stored code becomes the text "null" and
                // the message becomes "onNativeAdReceived___null".
                ErrorCodeEnum errorCode = ErrorCodeEnum.Companion.get(30004);
                ErrorCodeEnum errorContent = ErrorCodeEnum.Companion.get(30004);
                self.setError(new AdError(String.valueOf(errorCode != null ? Integer.valueOf(errorCode.getCode()) : null),
                        "onNativeAdReceived___" + (errorContent != null ? errorContent.getContent() : null)));
                AdUtils.logWarn(self.adTag + "___onNativeAdReceived__暂无广告填充", self.getAdLoad());

                Function1 callback = self.loadCallback;
                if (callback != null) {
                    Pair pair = Pair.create(Boolean.FALSE, self);
                    Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                    callback.invoke(pair);
                }
            }
        }
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
