/*
 * Bridges a native-ad SDK's callbacks into a SplashLoader that is used as a feed ad. Load results
 * write state into the loader (splash view, price, the NativeAdView list or an error). They then
 * report through the loader's load callback as a Pair of a success flag and the loader. Click,
 * close and show events go to the AdFeedListener with the splash view held by the loader, which
 * onAdLoaded sets.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import com.beizi.fusion.NativeAdListener;
import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import kotlin.jvm.functions.Function1;

/**
 * NativeAdListener listener that routes the ad events of a SplashLoader to its
 * AdFeedListener callbacks.
 */
public final class FeedAdEventListener implements NativeAdListener {

    public final SplashLoader loader;
    public final LoadAd loadAd;

    public FeedAdEventListener(SplashLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(SplashLoader.getTag(loader) + "___onAdClick", loadAd);
        AdFeedListener l = loader.getFeedListener();
        if (l != null) l.onClick(SplashLoader.getSplashView(loader));
    }

    /**
     * Both close overloads act the same: the view argument is ignored and the stored splash view
     * is passed on.
     */
    @Override
    public final void onAdClosed(View view) {
        AdUtils.logWarn(SplashLoader.getTag(loader) + "___onAdClosed", loadAd);
        AdFeedListener l = loader.getFeedListener();
        if (l != null) l.onAdClose(SplashLoader.getSplashView(loader));
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(SplashLoader.getTag(loader) + "___onAdClosed", loadAd);
        AdFeedListener l = loader.getFeedListener();
        if (l != null) l.onAdClose(SplashLoader.getSplashView(loader));
    }

    @Override
    public final void onAdFailed(int code) {
        AdUtils.logWarn(SplashLoader.getTag(loader) + "___onAdLoadFailure___code=" + code, loadAd);
        // The SDK's integer code becomes the error code text, while the message is a fixed enum
        // text and not anything the SDK supplied.
        loader.setError(new AdError(
                String.valueOf(code),
                ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getContent()));
        // A false result tells the owner of the load callback that this source failed; with no
        // callback the failure is only recorded on the loader.
        Function1 callback = loader.getLoadCallback();
        if (callback != null) {
            Pair<Boolean, BaseLoadAd> r = Pair.create(false, loader);
            Intrinsics.checkNotNullExpressionValue(r, "create(...)");
            callback.invoke(r);
        }
    }

    @Override
    public final void onAdLoaded(View splashView) {
        AdUtils.logWarn(SplashLoader.getTag(loader) + "___onAdLoaded", loadAd);
        // The view is stored first so the NativeAdView built below wraps the newly loaded view.
        SplashLoader.setSplashView(loader, splashView);
        // The eCPM replaces the existing price. A null splash ad gives 0. For example, two loads
        // at 120 each give 120.
        loader.setPrice((SplashLoader.getSplashAd(loader) != null
                    ? SplashLoader.getSplashAd(loader).getECPM() : 0));
        // Clearing before adding leaves exactly one NativeAdView per load, so a repeated
        // onAdLoaded replaces the entry rather than appending.
        loader.getNativeAdViews().clear();
        loader.getNativeAdViews().add(new NativeAdView(
                SplashLoader.getSplashView(loader),
                (SplashLoader.getSplashAd(loader) != null
                    ? SplashLoader.getSplashAd(loader).getECPM() : 0)));
        Function1 callback = loader.getLoadCallback();
        // Success is reported only after price and views are set, so the receiver can read them
        // from the loader.
        if (callback != null) {
            Pair<Boolean, BaseLoadAd> r = Pair.create(true, loader);
            Intrinsics.checkNotNullExpressionValue(r, "create(...)");
            callback.invoke(r);
        }
    }

    @Override
    public final void onAdShown() {
        AdUtils.logWarn(SplashLoader.getTag(loader) + "___onAdShown", loadAd);
        AdFeedListener l = loader.getFeedListener();
        if (l != null) l.onADShow(SplashLoader.getSplashView(loader));
    }
}
