/*
 * Wraps a Baidu RewardVideoAd for the shared ad-loading flow. load creates the SDK ad with a
 * BaiduRewardVideoListener and starts loading. The bidding hooks report the auction result to
 * Baidu as a parameter map, and isReady and showAd act on the stored ad. The ad field is the
 * shared state, and every later call checks it for null, so nothing reaches the SDK before load or
 * after destroy2. load must therefore run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaiduRewardVideoAdapter extends BaseLoadAd {
    @Nullable
    public RewardVideoAd ad;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    /**
     * Two static accessors return the ad field (this one and getAd), and two return tag (getLogTag
     * and getTag); each reads the field directly.
     */
    public static final RewardVideoAd getRewardVideoAd(BaiduRewardVideoAdapter adapter) {
        return adapter.ad;
    }

    public static final String getLogTag(BaiduRewardVideoAdapter adapter) {
        return adapter.tag;
    }

    /**
     * context must be an Activity, because the cast throws ClassCastException otherwise. setAdLoad
     * runs before the SDK ad is built, and the user id and extra info are set before load() so
     * they are in place when loading starts.
     */
    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        Activity activity = this.activity = (Activity) context;
        (this.ad = new RewardVideoAd(activity, loadAd.getCodeId(), new BaiduRewardVideoListener(this, loadAd))).setUserId(loadAd.getUserId());
        RewardVideoAd ad = this.ad;
        if (ad != null) {
            ad.setExtraInfo(buildRewardParams(context));
        }
        RewardVideoAd loadedAd = this.ad;
        if (loadedAd != null) {
            loadedAd.load();
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData loadData) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // ecpm is the price from loadData, raised to 1 when it is 0 or negative: a price of 0
        // gives 1, and 250 gives 250.
        map.put("ecpm", BaseLoadAd.resolvePrice(loadData) <= 0 ? 1 : BaseLoadAd.resolvePrice(loadData));
        LoadAd adLoad = loadData.getMAdLoad();
        SdkEnum adSource;
        String code;
        // The network code comes from loadData's own LoadAd; a missing LoadAd or ad source leaves
        // code null, which falls through to adn 10.
        if (adLoad != null && (adSource = adLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        // "adn" identifies the winning ad network reported to Baidu
        if (!Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) && !Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
                map.put("adn", 2);
            } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
                map.put("adn", 3);
            } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode())) {
                map.put("adn", 4);
            } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_TopOnSDK.getCode())) {
                map.put("adn", 5);
            } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
                map.put("adn", 9);
            } else {
                map.put("adn", 10);
            }
        } else {
            map.put("adn", 1);
        }
        map.put("ad_t", 7);
        // Whole seconds since the epoch; integer division drops the milliseconds, so 1999 ms
        // counts as 1 s.
        map.put("ad_time", System.currentTimeMillis() / 1000);
        map.put("bid_t", 3);
        map.put("reason", "203");
        map.put("is_s", 2);
        map.put("is_c", 2);
        // The map and listener reach the SDK only when an ad exists; before load or after destroy2
        // nothing is reported.
        BiddingCallback listener = new BiddingCallback(this);
        RewardVideoAd ad = this.ad;
        if (ad != null) {
            ad.biddingFail(map, listener);
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData loadData, BinddingData loadDataExt) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        int price = BaseLoadAd.resolvePrice(loadDataExt);
        // A boxed 1 shared by the CSJ adn value and ad_t.
        Integer one = 1;
        map.put("ecpm", price > 0 ? BaseLoadAd.resolvePrice(loadDataExt) : 1);
        LoadAd adLoad = loadDataExt.getMAdLoad();
        SdkEnum adSource;
        String code;
        if (adLoad != null && (adSource = adLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        if (!Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) && !Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
                map.put("adn", 2);
            } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
                map.put("adn", 3);
            } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode())) {
                map.put("adn", 4);
            } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_TopOnSDK.getCode())) {
                map.put("adn", 5);
            } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
                map.put("adn", 9);
            } else {
                map.put("adn", 10);
            }
        } else {
            map.put("adn", one);
        }
        map.put("ad_t", one);
        map.put("ad_time", System.currentTimeMillis() / 1000);
        map.put("bid_t", 3);
        BaiduBiddingListener listener = new BaiduBiddingListener(this);
        RewardVideoAd ad = this.ad;
        if (ad != null) {
            ad.biddingSuccess(map, listener);
        }
    }

    @Override
    public final void destroy2() {
        // Only the reference is cleared, so isReady returns false and showAd and both bidding
        // calls skip the SDK.
        this.ad = null;
    }

    public BaiduRewardVideoAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback) {
        super();
        Intrinsics.checkNotNullParameter(loadCallback, "mLoadCallback");
        this.loadCallback = loadCallback;
        // Prefix for the isReady log line, also returned by getLogTag and getTag.
        this.tag = "loadRewardVideo___Bd";
    }

    @Override
    public final boolean isReady() {
        // Logs the SDK readiness first, or null when there is no ad; the result is true only when
        // an ad exists and the SDK reports it ready.
        StringBuilder builder = new StringBuilder().append(tag).append("___isReady=");
        RewardVideoAd ad = this.ad;
        AdUtils.logWarn(builder.append(ad != null ? Boolean.valueOf(ad.isReady()) : null).toString(), getAdLoad());
        RewardVideoAd currentAd = this.ad;
        return (currentAd != null ? currentAd.isReady() : false) && this.ad != null;
    }

    @Override
    public final void showAd() {
        RewardVideoAd ad = this.ad;
        if (ad != null) {
            ad.show();
        }
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }

    public static final String getTag(BaiduRewardVideoAdapter loader) {
        return loader.tag;
    }

    public static final RewardVideoAd getAd(BaiduRewardVideoAdapter loader) {
        return loader.ad;
    }
}
