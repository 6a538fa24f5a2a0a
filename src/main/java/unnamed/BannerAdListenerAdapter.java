/*
 * Adapts banner SDK callbacks onto a FunLinkBannerLoader. onReceived and onAdFailed end a load:
 * they record the view and price or the error on the loader, then invoke its load callback with
 * TRUE or FALSE paired with the loader. Click, exposure and close are logged and passed to the
 * loader's current AdBannerListener when one is set.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.fl.saas.adx.base.base.BaseAPI;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class BannerAdListenerAdapter implements AdViewBannerListener {
    /**
     * Loader whose view, price, error and callbacks this adapter updates and reads.
     */
    public final FunLinkBannerLoader bannerAd;
    public final LoadAd loadAd;

    public BannerAdListenerAdapter(FunLinkBannerLoader evvitraBannerLoader, LoadAd loadAd) {
        this.bannerAd = evvitraBannerLoader;
        this.loadAd = loadAd;
    }


    @Override
    public void onAdClick(String str) {
        // The click argument is not used; only the event itself is forwarded.
        AdUtils.logWarn(FunLinkBannerLoader.getAdTag(this.bannerAd) + "___onAdClick", this.loadAd);
        AdBannerListener bannerListener = this.bannerAd.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onClick();
        }
    }

    @Override
    public void onAdExposure() {
        // Exposure is reported to the unified listener as onShow.
        AdUtils.logWarn(FunLinkBannerLoader.getAdTag(this.bannerAd) + "___onAdExposure", this.loadAd);
        AdBannerListener bannerListener = this.bannerAd.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShow();
        }
    }

    @Override
    public void onAdFailed(FLError fLError) {

        StringBuilder sb = new StringBuilder();
        sb.append(FunLinkBannerLoader.getAdTag(this.bannerAd));
        sb.append("___onAdFailed___code=");
        sb.append(fLError != null ? Integer.valueOf(fLError.getCode()) : null);
        sb.append(",message=");
        sb.append(fLError != null ? fLError.getMsg() : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);

        // With a null fLError the code is stored as the text "null" and the message as null.
        this.bannerAd.setError(new AdError(String.valueOf(fLError != null ? Integer.valueOf(fLError.getCode()) : null), fLError != null ? fLError.getMsg() : null));
        Function1 loadCallback = this.bannerAd.getLoadCallback();
        if (loadCallback != null) {
            // FALSE with the loader tells the receiver this candidate failed to load.
            Pair<Boolean, FunLinkBannerLoader> result = Pair.create(Boolean.FALSE, this.bannerAd);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onClosed() {
        AdUtils.logWarn(FunLinkBannerLoader.getAdTag(this.bannerAd) + "___onAdClosed", this.loadAd);
        AdBannerListener bannerListener = this.bannerAd.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }
    }

    @Override
    public void onReceived(View view) {
        // The view is stored on the loader before the load callback fires, so it is already there
        // when the receiver acts on TRUE. The price falls back to 0 when the loader has no SDK ad
        // object.
        FunLinkBannerLoader.setBannerView(this.bannerAd, view);
        FunLinkBannerLoader bannerLoader = this.bannerAd;
        BaseAPI bannerAd = FunLinkBannerLoader.getBannerAd(bannerLoader);
        bannerLoader.setPrice(bannerAd != null ? bannerAd.getEcpm() : 0);
        StringBuilder sb = new StringBuilder();
        sb.append(FunLinkBannerLoader.getAdTag(this.bannerAd));
        sb.append("___onAdReady");
        // The cpm is added to the log only in debug mode.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.bannerAd.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        Function1 loadCallback = this.bannerAd.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, FunLinkBannerLoader> result = Pair.create(Boolean.TRUE, this.bannerAd);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }
}
