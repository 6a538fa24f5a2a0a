/*
 * Loads native express feed ads through the UBiX SDK and reports the outcome through a callback
 * that takes a (success, loader) pair. loadAd stores the activity and LoadAd, builds an AdSize
 * from the requested width and height, and starts a request whose results go to a
 * UbixFeedLoadListener. onNativeAdsLoaded later turns the loader's NativeAdView list into a
 * success or no-fill result. The ads list is shared by the bidding notices and destroy2, which
 * send win or loss notices to each ad or release them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeExpressFeedAd extends BaseLoadAd {

    /**
     * Created in loadAd and set to null by destroy2, so loadAd must run again before another
     * request.
     */
    @Nullable
    public UBiXNativeExpressManager expressManager;

    /**
     * Set in loadAd and passed to the SDK request; destroy2 does not clear it.
     */
    @Nullable
    public Activity activity;

    /**
     * Receives (TRUE, this) when at least one view survives onNativeAdsLoaded and (FALSE, this) on
     * no fill. The constructor rejects null.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    /**
     * Prefix for log lines; getLogTag exposes it to code outside this class.
     */
    @NotNull
    public String logTag = "loadFeed___UBiX";

    /**
     * Both bidding methods skip null entries in this list. getAds returns this same list object,
     * so changes made through it are seen here.
     */
    @NotNull
    public List<NativeExpressAd> ads = new ArrayList<>();

    /**
     * Sends a loss notice to every ad held by this loader. The reason "103" is fixed; the win
     * price is the winner's.
     */
    @Override
    public void onBiddingFailed(BinddingData binddingData) {
        // A single loss-info object is built and then passed to every ad, so all of them receive
        // the same reason, price and platform.
        UBiXAdLossInfo ubixAdLossInfo = new UBiXAdLossInfo();
        ubixAdLossInfo.lossReason = "103";
        ubixAdLossInfo.winPrice = BaseLoadAd.resolvePrice(binddingData);
        SdkEnum adSource = null;
        LoadAd mAdLoad = binddingData.getMAdLoad();
        if (mAdLoad != null) {
            adSource = mAdLoad.getAdSource();
        }
        // A missing LoadAd or source leaves code null. That matches no branch unless one of the
        // compared SdkEnum codes is itself null, so the platform becomes "other".
        String code = adSource != null ? adSource.getCode() : null;
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode())) {
            ubixAdLossInfo.winPlatform = "chuanshanjia";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            ubixAdLossInfo.winPlatform = "gromore";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            ubixAdLossInfo.winPlatform = "youlianghui";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
            ubixAdLossInfo.winPlatform = "baiqingteng";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            ubixAdLossInfo.winPlatform = "kuaishou";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_TianXuanDK.getCode())) {
            ubixAdLossInfo.winPlatform = "UBiX";
        } else {
            ubixAdLossInfo.winPlatform = "other";
        }
        Iterable<NativeExpressAd> adList = ads;
        if (adList != null) {
            Iterator<NativeExpressAd> iterator = adList.iterator();
            while (iterator.hasNext()) {
                NativeExpressAd ad = iterator.next();
                if (ad != null) {
                    ad.lossNotice(ubixAdLossInfo);
                }
            }
        }
    }

    @Override
    public void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        Iterable<NativeExpressAd> adList = ads;
        if (adList != null) {
            Iterator<NativeExpressAd> iterator = adList.iterator();
            while (iterator.hasNext()) {
                NativeExpressAd ad = iterator.next();
                if (ad != null) {
                    // Only the second BinddingData sets the price, and resolvePrice runs again for
                    // each ad; the first argument is not read.
                    ad.winNotice(resolvePrice(binddingData2));
                }
            }
        }
    }

    @Override
    public void destroy2() {
        // Each ad is destroyed before the list is cleared, so a second call finds an empty list
        // and only sets expressManager to null again.
        for (NativeExpressAd ad : ads) {
            ad.destroy();
        }
        ads.clear();
        expressManager = null;
    }

    @Override
    public boolean isReady() {
        // Reports ready regardless of load state, even before loadAd or after destroy2.
        return true;
    }

    @Override
    public void showAd() {
    }

    public final void loadAd(Context context, final LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The cast throws ClassCastException if the context is not an Activity, before any state
        // is changed.
        activity = (Activity) context;
        setAdLoad(loadAd);
        expressManager = UBiXAdManager.createNativeExpressAd();
        int adWidth = 0;
        int adHeight = 0;
        Integer width = loadAd.getWidth();
        // A null width counts as 0, so the request asks for width 0. For example, a null width
        // with height 250 gives AdSize(0, 250), while a width of -1 gives AdSize(-1, -2).
        if ((width != null ? width : 0) >= 0) {
            Integer currentWidth = loadAd.getWidth();
            adWidth = currentWidth != null ? currentWidth : 0;
        } else {
            adWidth = -1;
        }
        // a negative width also switches the height to -2
        Integer widthForHeight = loadAd.getWidth();
        if ((widthForHeight != null ? widthForHeight : 0) >= 0) {
            Integer height = loadAd.getHeight();
            // With a non-negative width and a null height, adHeight keeps its initial 0.
            if (height != null) {
                adHeight = height;
            }
        } else {
            adHeight = -2;
        }
        AdSize adSize = new AdSize(adWidth, adHeight);
        if (expressManager != null) {
            // The listener, activity, code id and size are handed over before loadAd() is called
            // on the next check. Both calls are skipped if the manager is null.
            expressManager.loadNativeExpressAd(activity, loadAd.getCodeId(), adSize, new UbixFeedLoadListener(this, loadAd));
        }
        if (expressManager != null) {
            expressManager.loadAd();
        }
    }

    public static final void onNativeAdsLoaded(NativeExpressFeedAd feedAd, List list) {
        if (list != null) {
            // Nothing happens until the view count equals the number of returned ads, so a null
            // list or a size mismatch invokes no callback. For example, 3 ads with 3 views, one of
            // them without a View, leaves 2 views, and the callback gets TRUE.
            if (feedAd.getNativeAdViews().size() == list.size()) {
                Collection<NativeAdView> nativeAdViews = feedAd.getNativeAdViews();
                Iterator<NativeAdView> viewIterator = nativeAdViews.iterator();
                while (viewIterator.hasNext()) {
                    NativeAdView nativeAdView = viewIterator.next();
                    if (nativeAdView.getView() == null) {
                        // Removing through the iterator drops views without a View while avoiding
                        // ConcurrentModificationException.
                        viewIterator.remove();
                    }
                }
                // If every view was removed, the loader reports no fill using the 30004 lookup and
                // returns before the success callback.
                if (feedAd.getNativeAdViews().isEmpty()) {
                    ErrorCodeEnum noFillCode = ErrorCodeEnum.Companion.get(30004);
                    ErrorCodeEnum noFillContent = ErrorCodeEnum.Companion.get(30004);
                    feedAd.setError(new AdError(String.valueOf(noFillCode != null ? Integer.valueOf(noFillCode.getCode()) : null), "onNativeAdReceived___" + (noFillContent != null ? noFillContent.getContent() : null)));
                    AdUtils.logWarn(feedAd.logTag + "___onNativeAdReceived__暂无广告填充", feedAd.getAdLoad());
                    Function1 loadCallback = feedAd.loadCallback;
                    if (loadCallback != null) {
                        Pair pair = Pair.create(Boolean.FALSE, feedAd);
                        Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                        loadCallback.invoke(pair);
                    }
                    return;
                }
                Function1 loadCallback3 = feedAd.loadCallback;
                if (loadCallback3 != null) {
                    Pair pair = Pair.create(Boolean.TRUE, feedAd);
                    Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                    loadCallback3.invoke(pair);
                }
            }
        }
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public NativeExpressFeedAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback) {
        super();
        // The label given here appears in the exception message when loadCallback is null.
        Intrinsics.checkNotNullParameter(loadCallback, "mLoadCallBack");
        this.loadCallback = loadCallback;
    }


    public static final String getLogTag(NativeExpressFeedAd feedAd) {
        return feedAd.logTag;
    }

    /**
     * Returns the field's own list, not a copy.
     */
    public static final List getAds(NativeExpressFeedAd feedAd) {
        return feedAd.ads;
    }
}
