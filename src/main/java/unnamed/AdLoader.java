/*
 * Wraps a Baidu SplashAd for a loader that takes part in bidding. load4 stores the LoadAd and
 * context, then creates and loads a SplashAd whose events go to a BaiduSplashListener. isReady and
 * showAd use that ad, and onBiddingSuccess and onBiddingFailed send the SDK a map built from a
 * BinddingData's price and ad source. destroy2 releases the ad. The splashAd field is the shared
 * state: it is null until load4 runs and again after destroy2, and each method null-checks it, so
 * calls made outside that window do nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdLoader extends BaseLoadAd {
    /**
     * Log prefix fixed in the constructor; other classes read it through the static getLogTag and
     * getTag accessors.
     */
    @NotNull
    public String tag;
    @Nullable
    public Context appContext;
    /**
     * Null before load4, after destroy2, or if load4 found no LoadAd; every use below checks for
     * null first.
     */
    @Nullable
    public SplashAd splashAd;
    /**
     * Receives a Pair of a success flag and a loader; this class stores it but never invokes it.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    public static final SplashAd getSplashAd(AdLoader loader) {
        return loader.splashAd;
    }

    public static final String getLogTag(AdLoader loader) {
        return loader.tag;
    }

    public AdLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        loadCallback = mLoadCallBack;
        tag = "loadSplash___Bd";
    }

    /**
     * Logs the SDK's ready flag, or null when no ad exists, and returns false whenever splashAd is
     * null.
     */
    @Override
    public boolean isReady() {
        SplashAd splashAd2 = splashAd;
        AdUtils.logWarn(tag + "___isReady=" + (splashAd2 != null ? Boolean.valueOf(splashAd2.isReady()) : null), getAdLoad());
        SplashAd splashAd3 = splashAd;
        return (splashAd3 != null ? splashAd3.isReady() : false) && splashAd != null;
    }

    public final Function1 getCallback() {
        return loadCallback;
    }

    public void load4(@NotNull Context context, @NotNull LoadAd loadAd) {
        RequestParameters.Builder requestParameters;
        final LoadAd mAdLoad;

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // setAdLoad must run before getAdLoad below, which reads this value back to get the code
        // id.
        setAdLoad(loadAd);
        appContext = context;
        // 是否需要fetch广告
        requestParameters = new RequestParameters.Builder()
                .addExtra("timeout", "4200")
                .addExtra("fetchAd", "false");

        // If the base class returns null here, no SplashAd is created and splashAd keeps whatever
        // value it had before.
        mAdLoad = getAdLoad();

        if (mAdLoad != null) {
            // The listener gets this loader and the LoadAd, so load results are reported back
            // through it rather than returned from this method.
            splashAd = new SplashAd(context, mAdLoad.getCodeId(), requestParameters.build(), new BaiduSplashListener(this, loadAd));
            SplashAd splashAd2 = splashAd;
            if (splashAd2 != null) {
                splashAd2.load();
            }
        }
    }

    /**
     * 在容器中显示开屏广告
     */
    @Override
    public void showAd() {
        // Does nothing if the base class has no container or no ad has been loaded.
        ViewGroup container = getContainer();

        if (container != null) {
            SplashAd splashAd2 = splashAd;
            if (splashAd2 != null) {
                splashAd2.show(container);
            }
        }
    }

    /**
     * Reports the winning bid to the SDK, using the price and ad source of winningBindingData
     * rather than this loader's own.
     */
    @Override
    public void onBiddingSuccess(@NotNull BinddingData bindingData, @NotNull BinddingData winningBindingData) {
        LinkedHashMap<String, Object> hashMap;
        SplashAd splashAd2;
        SdkEnum adSource;
        String code;
        hashMap = new LinkedHashMap<>();
        int resolvePrice = resolvePrice(winningBindingData);
        // Non-positive prices are reported as 1. For example, a resolved price of 0 or -5 becomes
        // ecpm 1.
        if (resolvePrice <= 0) {
            resolvePrice = 1;
        }
        hashMap.put("ecpm", resolvePrice);
        LoadAd mAdLoad = winningBindingData.getMAdLoad();
        // The code is null when there is no LoadAd or no ad source, and a null code falls through
        // to the final else branch.
        code = (mAdLoad == null || (adSource = mAdLoad.getAdSource()) == null) ? null : adSource.getCode();
        // Both CSJ constants share the value 1. Any source not listed here gets 10.
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            hashMap.put("adn", 1);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            hashMap.put("adn", 2);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            hashMap.put("adn", 3);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode())) {
            hashMap.put("adn", 4);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_TopOnSDK.getCode())) {
            hashMap.put("adn", 5);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
            hashMap.put("adn", 9);
        } else {
            hashMap.put("adn", 10);
        }
        hashMap.put("ad_t", 7);
        // Milliseconds are converted to whole seconds, so 1234567 ms becomes 1234.
        hashMap.put("ad_time", Long.valueOf(System.currentTimeMillis() / 1000));
        hashMap.put("bid_t", 3);
        // The SDK reports the outcome of biddingSuccess to a BaiduSplashBiddingListener bound to
        // this loader.
        BaiduSplashBiddingListener baiduBiddingListener = new BaiduSplashBiddingListener(this);
        splashAd2 = splashAd;
        if (splashAd2 != null) {
            splashAd2.biddingSuccess(hashMap, baiduBiddingListener);
        }
    }

    @Override
    public void onBiddingFailed(@NotNull BinddingData binddingData) {
        SdkEnum adSource;
        String code;
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        int resolvePrice = resolvePrice(binddingData);
        if (resolvePrice <= 0) {
            resolvePrice = 1;
        }
        hashMap.put("ecpm", resolvePrice);
        LoadAd mAdLoad = binddingData.getMAdLoad();
        code = (mAdLoad == null || (adSource = mAdLoad.getAdSource()) == null) ? null : adSource.getCode();
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            // 穿山甲
            hashMap.put("adn", 1);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            // 优量汇
            hashMap.put("adn", 2);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            // 快手
            hashMap.put("adn", 3);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode())) {
            // Sigmob
            hashMap.put("adn", 4);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_TopOnSDK.getCode())) {
            // Topon
            hashMap.put("adn", 5);
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
            // 百度
            hashMap.put("adn", 9);
        } else {
            // 其他
            hashMap.put("adn", 10);
        }
        hashMap.put("ad_t", 7);

        // long型，客户端操作时间，传10位精确到秒的时间戳
        hashMap.put("ad_time", System.currentTimeMillis() / 1000);

        hashMap.put("bid_t", 3);

        hashMap.put("reason", "203");

        hashMap.put("is_s", 2);
        hashMap.put("is_c", 2);

        BaiduSplashBiddingListener biddingResultListener = new BaiduSplashBiddingListener(this);
        if (splashAd != null) {
            splashAd.biddingFail(hashMap, biddingResultListener);
        }
    }

    /**
     * After this runs, isReady returns false and showAd and the bidding calls become no-ops until
     * load4 runs again. A second call makes no further SDK call.
     */
    @Override
    public void destroy2() {
        SplashAd splashAd2;
        splashAd2 = splashAd;
        if (splashAd2 != null) {
            splashAd2.destroy();
        }
        splashAd = null;
        setAdLoad((LoadAd)null);
    }

    /**
     * Returns the same function as getCallback.
     */
    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public static final String getTag(AdLoader loader) {
        return loader.tag;
    }
}
