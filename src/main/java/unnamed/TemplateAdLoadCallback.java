/*
 * Handles the load result of a Domob template ad for a DomobTemplateAd loader. On failure, it
 * stores an AdError on the loader and passes (false, loader) to the loader's load callback. On
 * success, it stores the ad on the loader, copies the ad's bid price into the loader's price,
 * starts rendering, and attaches a render listener and a dislike listener. The success path does
 * not invoke the load callback.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.domob.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class TemplateAdLoadCallback implements DMLoadTemplateAdListener {
    public final DomobTemplateAd loader;
    public final LoadAd loadAd;

    public TemplateAdLoadCallback(DomobTemplateAd loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onFailed(int code, String message) {
        AdUtils.logWarn(DomobTemplateAd.getLogTag(this.loader) + "___onLoadFail___code=" + code + ",message=" + message, this.loadAd);
        DomobTemplateAd domobTemplateAd = this.loader;
        domobTemplateAd.setError(new AdError(String.valueOf(code), message));
        Function1 callback = this.loader.getLoadCallBack();
        if (callback != null) {
            Pair result = Pair.create(Boolean.FALSE, this.loader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override
    public final void onSuccess(DMTemplateAd dMTemplateAd) {
        AdUtils.logWarn(DomobTemplateAd.getLogTag(this.loader) + "___onSuccess", this.loadAd);
        DomobTemplateAd.setTemplateAd(this.loader, dMTemplateAd);
        DomobTemplateAd domobTemplateAd = this.loader;
        DMTemplateAd templateAd = DomobTemplateAd.getTemplateAd(domobTemplateAd);
        // The long bid price is cast to int, and the price becomes 0 if no ad was stored.
        domobTemplateAd.setPrice((int) (templateAd != null ? templateAd.getBidPrice() : 0L));
        DMTemplateAd templateAd2 = DomobTemplateAd.getTemplateAd(this.loader);
        if (templateAd2 != null) {
            templateAd2.startRender();
        }
        DMTemplateAd templateAd3 = DomobTemplateAd.getTemplateAd(this.loader);
        if (templateAd3 != null) {
            // Later render events go to a DomobTemplateAdListener that holds the same loader and
            // LoadAd.
            templateAd3.setTemplateAdListener(new DomobTemplateAdListener(this.loader, this.loadAd));
        }
        DMTemplateAd templateAd4 = DomobTemplateAd.getTemplateAd(this.loader);
        if (templateAd4 != null) {
            templateAd4.setDislikeAdListener(new TemplateDislikeCallback(this.loader, this.loadAd));
        }
    }
}
