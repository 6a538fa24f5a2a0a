/*
 * Loads Kuaishou feed ads and reports the outcome after rendering. load builds a KsScene from the
 * LoadAd and passes a KuaishouFeedListener to the Kuaishou load manager. The static onAdsRendered
 * compares a rendered list with the loader's NativeAdView list, drops entries without a view and
 * reports true or false through loadCallback. feedAds holds the KsFeedAd objects, and the bidding
 * callbacks here use them to pass prices or loss reasons to each ad. isReady returns true and
 * showAd and destroy2 are empty.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsFeedLoader extends BaseLoadAd {

    // == fields ==
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String tag;

    @Nullable
    public Context context;

    /**
     * While this list is null, both bidding callbacks do nothing.
     */
    @Nullable
    public List<KsFeedAd> feedAds;

    // == initializers ==
    {
        this.tag = "loadFeedAd___Ks";
    }

    // == constructors ==
    public KsFeedLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    // == methods ==
    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.setAdLoad(loadAd);
        this.context = context;

        String codeId = loadAd.getCodeId();
        // A null code ID becomes 0. A non-numeric code ID makes Long.parseLong throw
        // NumberFormatException.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(codeId == null ? "0" : codeId));
        Integer loadCount = loadAd.getLoadCount();
        // With no load count, one ad is requested; a load count of 3 gives adNum(3).
        int adNum = loadCount != null ? loadCount : 1;
        KsScene scene = sceneBuilder.adNum(adNum).build();

        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KuaishouFeedListener(this, loadAd));
    }

    // Reports the load result once every requested ad has been rendered; views that failed to render are dropped.
    public static final void onAdsRendered(KsFeedLoader loader, List list) {
        if (list != null) {
            // Nothing happens until the sizes match. For example, with 3 views and a rendered list
            // of 2, no result is reported; a null list is also ignored.
            if (loader.getNativeAdViews().size() == list.size()) {
                // Entries are removed through the iterator so the loop stays valid. This needs
                // getNativeAdViews to return a mutable List.
                for (Iterator<NativeAdView> viewIterator = ((List<NativeAdView>) loader.getNativeAdViews()).iterator(); viewIterator.hasNext(); ) {
                    if (viewIterator.next().getView() == null) {
                        viewIterator.remove();
                    }
                }
                Collection collection = loader.getNativeAdViews();
                // Example: 3 views where 1 has a null View leaves 2, so true is reported. If all 3
                // are null, the list is empty and the error path runs.
                if (collection != null && !collection.isEmpty()) {
                    Function1 loadCallback = loader.loadCallback;
                    if (loadCallback != null) {
                        Pair pair = Pair.create(Boolean.TRUE, loader);
                        Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                        loadCallback.invoke(pair);
                    }
                } else {
                    // The code and the message come from the same ErrorCodeEnum lookup. If the
                    // lookup gives null, the code string becomes "null" and the message ends in
                    // "null".
                    ErrorCodeEnum codeEnum = ErrorCodeEnum.Companion.get(30004);
                    ErrorCodeEnum contentEnum = ErrorCodeEnum.Companion.get(30004);
                    loader.setError(new AdError(String.valueOf(codeEnum != null ? Integer.valueOf(codeEnum.getCode()) : null),
                            "onNativeAdReceived___" + (contentEnum != null ? contentEnum.getContent() : null)));
                    AdUtils.logWarn(loader.tag + "___onNativeAdReceived__\u6682\u65e0\u5e7f\u544a\u586b\u5145", loader.getAdLoad());
                    Function1 loadCallback = loader.loadCallback;
                    if (loadCallback != null) {
                        Pair pair = Pair.create(Boolean.FALSE, loader);
                        Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                        loadCallback.invoke(pair);
                    }
                }
            }
        }
    }

    @Override
    public final boolean isReady() {
        // Returns true without checking whether any ad was loaded.
        return true;
    }

    @Override
    public final void showAd() {
    }

    @Override
    public final void onBiddingSuccess(BinddingData firstData, BinddingData secondData) {
        List<KsFeedAd> ads = this.feedAds;
        if (ads != null) {
            Iterator adIterator = ads.iterator();

            while(adIterator.hasNext()) {
                KsFeedAd feedAd = (KsFeedAd)adIterator.next();
                if (feedAd != null) {
                    // Every non-null ad gets the firstData price and the secondData price.
                    feedAd.setBidEcpm(resolvePrice(firstData), resolvePrice(secondData));
                }
            }
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData firstData) {
        AdExposureFailedReason reason = new AdExposureFailedReason();
        reason.winEcpm = resolvePrice(firstData);

        String adnCode = null;
        LoadAd mAdLoad = firstData.getMAdLoad();
        if (mAdLoad != null) {
            SdkEnum sdkEnum = mAdLoad.getAdSource();
            adnCode = sdkEnum == null ? null : sdkEnum.getCode();
        }

        // A Kuaishou winner gets adnType 1 and no name. Any other source, including a null one,
        // gets adnType 2 and a name.
        if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_KS.getCode())) {
            reason.adnType = 1;
        } else {
            reason.adnType = 2;

            // The source is read again in the same way as above.
            mAdLoad = firstData.getMAdLoad();
            if (mAdLoad != null) {
                SdkEnum sdkEnum = mAdLoad.getAdSource();
                adnCode = sdkEnum == null ? null : sdkEnum.getCode();
            } else {
                adnCode = null;
            }

            if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(adnCode, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
                reason.adnName = "chuanshanjia";
            } else if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_GDT.getCode())) {
                reason.adnName = "guangdiantong";
            } else if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_BD.getCode())) {
                reason.adnName = "baidu";
            } else {
                // SigMob, null and any unlisted source all end up here as "other".
                reason.adnName = "other";
            }
        }

        List<KsFeedAd> ads = this.feedAds;
        if (ads != null) {
            Iterator adIterator = ads.iterator();

            while(adIterator.hasNext()) {
                KsFeedAd feedAd = (KsFeedAd)adIterator.next();
                if (feedAd != null) {
                    // Every non-null ad gets the same reason object with the first argument 2.
                    feedAd.reportAdExposureFailed(2, reason);
                }
            }
        }
    }

    @Override
    public final void destroy2() {
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public static final String getTag(KsFeedLoader ksFeedLoader) {
        return ksFeedLoader.tag;
    }

    public static final List getFeedAds(KsFeedLoader ksFeedLoader) {
        return ksFeedLoader.feedAds;
    }

}
