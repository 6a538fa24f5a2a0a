/*
 * Handles the load result of a Ptg native express ad for a FanweiBannerAd. An error is logged and
 * reported as false through the load callback, and no error object is stored. A successful load
 * stores the ad, sets the adapter price from its eCPM, attaches a PtgBannerInteractionListener and
 * calls render. The load callback is not invoked on the success path here.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgAd;
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd;
import com.tuoxin.adsdk.lib.model.AdError;
import com.tuoxin.adsdk.lib.provider.PtgAdNative;

import kotlin.jvm.functions.Function1;

public final class PtgExpressListener implements PtgAdNative.NativeExpressAdListener {
    public final FanweiBannerAd adWrapper;
    public final LoadAd loadAd;

    public PtgExpressListener(FanweiBannerAd fanweiBannerAd, LoadAd loadAd) {
        this.adWrapper = fanweiBannerAd;
        this.loadAd = loadAd;
    }

    @Override
    public final void onError(AdError adError) {
        AdUtils.logWarn(FanweiBannerAd.getLogTag(adWrapper) + "___onError___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), loadAd);
        Function1 mLoadCallBack = adWrapper.getLoadCallBack();
        if (mLoadCallBack != null) {
            Pair<Boolean, FanweiBannerAd> result = Pair.<Boolean, FanweiBannerAd>create(Boolean.valueOf(false), adWrapper);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            mLoadCallBack.invoke(result);
        }
    }

    @Override
    public final void onNativeExpressAdLoad(PtgNativeExpressAd ptgNativeExpressAd) {
        // Stored first, because the price and the steps after it read the ad back through the
        // adapter.
        FanweiBannerAd.setBannerAd(adWrapper, ptgNativeExpressAd);
        FanweiBannerAd fanweiBannerAd = adWrapper;
        PtgAd ad = FanweiBannerAd.getBannerAd(fanweiBannerAd);
        // The long eCPM is cast to int, and a null ad gives price 0.
        fanweiBannerAd.setPrice((int) (ad != null ? ad.getEcpm() : 0L));
        // The cpm suffix is logged only in debug mode.
        AdUtils.logWarn(FanweiBannerAd.getLogTag(adWrapper) + "___onNativeExpressAdLoad" + (AdConfig2.getDebugMode() ? "___cpm=" + adWrapper.getPrice() + "___" : ""), loadAd);
        PtgNativeExpressAd bannerAd2 = FanweiBannerAd.getBannerAd(adWrapper);
        if (bannerAd2 != null) {
            bannerAd2.setExpressInteractionListener(new PtgBannerInteractionListener(adWrapper, loadAd));
        }
        PtgNativeExpressAd bannerAd3 = FanweiBannerAd.getBannerAd(adWrapper);
        if (bannerAd3 != null) {
            bannerAd3.render();
        }
    }
}
