/*
 * Receives render and interaction callbacks for one JuTui NativeExpressAd and relays them to the
 * JuTuiFeedLoader that requested it. Render results settle the load: a failure sends (false,
 * loader) to the loader's load callback, and a success stores the rendered view on the loader,
 * appends it with its eCPM to the loader's NativeAdView list, then sends (true, loader). Close,
 * click and present events each log and forward the view stored on the loader to its feed
 * listener, so they depend on onRenderSuccess having stored it first.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.nativeex.JuTuiNativeExpressADListener;
import com.jutui.ads.core.nativeex.NativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import kotlin.jvm.functions.Function1;

public final class JuTuiNativeExpressListener implements JuTuiNativeExpressADListener {
    public final JuTuiFeedLoader loader;
    public final LoadAd loadAd;
    public final NativeExpressAd nativeExpressAd;

    public JuTuiNativeExpressListener(JuTuiFeedLoader juTuiFeedLoader, LoadAd loadAd, NativeExpressAd nativeExpressAd) {
        this.loader = juTuiFeedLoader;
        this.loadAd = loadAd;
        this.nativeExpressAd = nativeExpressAd;
    }

    @Override // com.jutui.ads.core.nativeex.JuTuiNativeExpressADListener
    public final void onRenderFail(AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append(JuTuiFeedLoader.getTag(this.loader));
        sb.append("___onRenderFail___code=");
        // The error may be null, so its code and message are each logged as null in that case
        // instead of being dereferenced.
        sb.append(adError != null ? Integer.valueOf(adError.getCode()) : null);
        sb.append(",msg=");
        sb.append(adError != null ? adError.getMessage() : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback = this.loader.getLoadCallback();
        // With no load callback set, the render failure is only logged.
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, this.loader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.jutui.ads.core.nativeex.JuTuiNativeExpressADListener
    public final void onRenderSuccess(View v) {
        // The view must be stored first, because the NativeAdView below and the later close, click
        // and present events all read it back through getAdView.
        JuTuiFeedLoader.setAdView(this.loader, v);
        StringBuilder sb = new StringBuilder();
        sb.append(JuTuiFeedLoader.getTag(this.loader));
        sb.append("___onAdRenderSuccess");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // The express ad's eCPM is narrowed to an int and paired with the view, so the loader's
        // list gains one entry per successful render.
        this.loader.getNativeAdViews().add(new NativeAdView(JuTuiFeedLoader.getAdView(this.loader), Integer.valueOf((int) this.nativeExpressAd.getEcpm())));
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(true, this.loader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.jutui.ads.core.nativeex.JuTuiNativeExpressADListener
    public final void onAdClosed(View view) {
        StringBuilder sb = new StringBuilder();
        sb.append(JuTuiFeedLoader.getTag(this.loader));
        sb.append("___onAdClosed");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            // Forwards the view stored on the loader, not the view argument of this callback.
            feedListener.onAdClose(JuTuiFeedLoader.getAdView(this.loader));
        }
    }

    @Override // com.jutui.ads.core.nativeex.JuTuiNativeExpressADListener
    public final void onAdClicked() {
        StringBuilder sb = new StringBuilder();
        sb.append(JuTuiFeedLoader.getTag(this.loader));
        sb.append("___onAdClicked");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(JuTuiFeedLoader.getAdView(this.loader));
        }
    }

    @Override // com.jutui.ads.core.nativeex.JuTuiNativeExpressADListener
    public final void onAdPresent() {
        StringBuilder sb = new StringBuilder();
        sb.append(JuTuiFeedLoader.getTag(this.loader));
        sb.append("___onAdPresent");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(JuTuiFeedLoader.getAdView(this.loader));
        }
    }
}
