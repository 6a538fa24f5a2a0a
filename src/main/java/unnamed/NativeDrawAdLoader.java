/*
 * Loads draw-feed ads through TTAdNative for one LoadAd and reports the outcome through the
 * callback given at construction. loadAd records the request and builds an AdSlot from its code
 * id, ad count and screen size. It then picks the feed-load call and listener by comparing the
 * request's ad source code with TYPE_CSJ_GroMore, and sets the log tag to match. The static
 * helpers checkMediaAdViews and checkAdViews decide the result once the loader's NativeAdView list
 * is as long as the ad list. Views without a View are dropped; if any remain the callback gets
 * Pair(true, loader), otherwise an AdError is stored and it gets Pair(false, loader).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeDrawAdLoader extends BaseLoadAd {
    /**
     * Receives Pair(success, this) from the check helpers; the constructor rejects null.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    /**
     * Stays empty until loadAd picks a branch, and it prefixes this class's log lines.
     */
    @NotNull
    public String tag;
    /**
     * Exposed through getExpressAds; destroy2 destroys each entry and then empties the list.
     */
    @NotNull
    public List<TTNativeExpressAd> expressAds;
    @NotNull
    public List<TTDrawFeedAd> drawAds;
    /**
     * The load context cast to Activity and kept after loadAd returns.
     */
    @Nullable
    public Activity activity21;

    @Override
    public final void showAd() {
    }

    @NotNull
    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onBiddingSuccess(BinddingData binddingData, BinddingData price_data) {
    }

    @Override
    public final void onBiddingFailed(BinddingData price_data) {
    }

    /**
     * Each express ad is destroyed before the list is cleared, so a second destroy2 finds nothing
     * to destroy.
     */
    @Override
    public final void destroy2() {
        Iterable<TTNativeExpressAd> ads = this.expressAds;
        if (ads != null) {
            for (TTNativeExpressAd ad : ads) {
                ad.destroy();
            }
        }
        this.expressAds.clear();

    }

    public NativeDrawAdLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "";
        this.expressAds = (List)(new ArrayList());
        this.drawAds = (List)(new ArrayList());
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException before any request is
     * made. A null load count requests 1 ad. The express view size is the screen size in dp, while
     * the accepted image size is in pixels.
     */
    public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.setAdLoad(loadAd);
        activity21 = (Activity)context;
        TTAdNative mTTDrawAd = TTAdSdk.getAdManager().createAdNative(activity21);

        AdSlot.Builder slotBuilder = (new AdSlot.Builder()).setCodeId(loadAd.getCodeId()).setSupportDeepLink(true);
        Integer loadCount = loadAd.getLoadCount();
        AdSlot adSlot = slotBuilder.setAdCount(loadCount != null ? loadCount.intValue() : 1).setExpressViewAcceptedSize(AdUtils.getScreenWidthDp(context), AdUtils.getScreenHeightDp(context)).setImageAcceptedSize(context.getResources().getDisplayMetrics().widthPixels,  DisplayUtils.getDisplayMetrics2(context, "context").heightPixels).setAdLoadType(TTAdLoadType.LOAD).build();
        LoadAd currentLoad = this.getAdLoad();
        SdkEnum adSource;
        String code;
        // A missing LoadAd, ad source or source code gives an empty code, which takes the else
        // branch.
        if (currentLoad == null || (adSource = currentLoad.getAdSource()) == null || (code = adSource.getCode()) == null) {
            code = "";
        }
        // Only this branch uses the non-express loadDrawFeedAd with DrawFeedLoadListener. Every
        // other source uses loadExpressDrawFeedAd with TtNativeExpressListener and also logs the
        // request start.
        if (code.equals(SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            this.tag = "loadDrawAd_gromore";
            mTTDrawAd.loadDrawFeedAd(adSlot, new DrawFeedLoadListener(this, loadAd));
        } else {
            this.tag = "loadDrawAd___Csj";
            AdUtils.logWarn(this.tag + "___开始请求", loadAd);
            mTTDrawAd.loadExpressDrawFeedAd(adSlot, new TtNativeExpressListener(this, loadAd));
        }


    }

    /**
     * Does nothing, and reports nothing, while the list is null or the view count differs from the
     * ad count; it acts only on a call where the counts match. For example, 3 ads and 3 views with
     * one null View leave 2 views and report Pair(true, loader). If all 3 Views are null, failure
     * is reported.
     */
    public static final void checkMediaAdViews(NativeDrawAdLoader loader, List list) {
        AdUtils.logWarn(loader.tag + "___getMediaAdView__viewCount=" + loader.getNativeAdViews().size() + ",adCount=" + (list != null ? Integer.valueOf(list.size()) : null), loader.getAdLoad());
        if (list != null) {
            if (loader.getNativeAdViews().size() == list.size()) {
                // Views are removed in place through the iterator, so getNativeAdViews must return
                // a mutable list, and the loader's own list shrinks.
                for (Iterator<NativeAdView> it = ((List<NativeAdView>) loader.getNativeAdViews()).iterator(); it.hasNext(); ) {
                    NativeAdView view = it.next();
                    if (view.getView() == null) {
                        it.remove();
                    }
                }

                Collection views = loader.getNativeAdViews();
                if (views == null || views.isEmpty()) {
                    String msg = null;
                    ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
                    ErrorCodeEnum errorCode = companion.get(30004);
                    // Error entry 30004 supplies both the code and the content. If the entry is
                    // missing, the code string becomes "null" and the message ends in "null".
                    Integer code = errorCode != null ? errorCode.getCode() : null;
                    errorCode = companion.get(30004);
                    if (errorCode != null) {
                        msg = errorCode.getContent();
                    }

                    loader.setError(new AdError(String.valueOf(code), "onNativeAdReceived___" + msg));
                    AdUtils.logWarn(loader.tag + "___onNativeAdReceived__暂无广告填充", loader.getAdLoad());
                    Function1 callback = loader.loadCallback;
                    if (callback != null) {
                        Pair pair = Pair.create(false, loader);

                        callback.invoke(pair);
                    }
                } else {
                    Function1 callback = loader.loadCallback;
                    if (callback != null) {
                        Pair pair = Pair.create(true, loader);

                        callback.invoke(pair);
                    }
                }
            }

        }
    }

    /**
     * Follows the same rule as checkMediaAdViews and differs only in its log text. Nothing happens
     * unless the view count equals the ad count. Then entries with a null View are dropped, and
     * the callback gets false with an AdError when none remain, or true otherwise.
     */
    public static final void checkAdViews(NativeDrawAdLoader loader, List list) {
        AdUtils.logWarn(loader.tag + "___getAdView__viewCount=" + loader.getNativeAdViews().size() + ",adCount=" + (list != null ? Integer.valueOf(list.size()) : null), loader.getAdLoad());
        if (list != null ) {
            if (loader.getNativeAdViews().size() == list.size()) {
                for (Iterator<NativeAdView> it = ((List<NativeAdView>) loader.getNativeAdViews()).iterator(); it.hasNext(); ) {
                    NativeAdView view = it.next();
                    if (view.getView() == null) {
                        it.remove();
                    }
                }

                Collection views = loader.getNativeAdViews();
                if (views == null || views.isEmpty()) {
                    String msg = null;
                    ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
                    ErrorCodeEnum errorCode = companion.get(30004);
                    Integer code = errorCode != null ? errorCode.getCode() : null;
                    errorCode = companion.get(30004);
                    if (errorCode != null) {
                        msg = errorCode.getContent();
                    }

                    loader.setError(new AdError(String.valueOf(code), "onNativeAdReceived___" + msg));
                    AdUtils.logWarn(loader.tag + "___onNativeAdReceived__暂无广告填充", loader.getAdLoad());
                    Function1 callback = loader.loadCallback;
                    if (callback != null) {
                        Pair pair = Pair.create(false, loader);

                        callback.invoke(pair);
                    }
                } else {
                    Function1 callback = loader.loadCallback;
                    if (callback != null) {
                        Pair pair = Pair.create(true, loader);

                        callback.invoke(pair);
                    }
                }
            }

        }
    }

    /**
     * These accessors return the loader's fields themselves, not copies, so changes made through
     * the returned lists affect this loader.
     */
    public static final String getTag(NativeDrawAdLoader loader) {
        return loader.tag;
    }

    public static final List getExpressAds(NativeDrawAdLoader loader) {
        return loader.expressAds;
    }

    public static final List getDrawAds(NativeDrawAdLoader loader) {
        return loader.drawAds;
    }
}
