/*
 * Bridges the template SDK's callbacks to its DomobTemplateAd owner, reading the owner's template
 * through static accessors. Render success fills the owner's view list and reports true to the
 * load callback. Render failure records an AdError and reports false, while click and show only
 * notify the feed listener. Each callback first logs with the owner's tag and the LoadAd.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Reports success only after the template renders, failure when it fails. Render failure, click
 * and show go to the owner's feed listener.
 */
public final class DomobTemplateAdListener implements DMTemplateAd.AdListener {
    public DomobTemplateAdListener(DomobTemplateAd owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    public final DomobTemplateAd owner;
    public final LoadAd loadAd;

    @Override
    public void onRenderSuccess() {
        AdUtils.logWarn(DomobTemplateAd.getTag(owner) + "___onRenderSuccess", loadAd);
        // Clearing first keeps exactly one entry, so a repeated render replaces the earlier view
        // instead of adding a second.
        owner.getNativeAdViews().clear();
        // With no template the entry holds a null view and price 0. Otherwise the bid price is
        // cast to int, which drops any fractional part, so 12.8 becomes 12.
        owner.getNativeAdViews().add(new NativeAdView(DomobTemplateAd.getTemplateAd(owner) != null ? DomobTemplateAd.getTemplateAd(owner).getTemplateView() : null, (int) (DomobTemplateAd.getTemplateAd(owner) != null ? DomobTemplateAd.getTemplateAd(owner).getBidPrice() : 0)));
        Function1 function = owner.getLoadCallback();
        if (function != null) {
            Pair pair = Pair.create(true, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            function.invoke(pair);
        }
    }

    @Override
    public void onRenderFail(int code, @Nullable String msg) {
        // Render failure reaches the feed listener, if one is set, and fails the load.
        AdUtils.logWarn(DomobTemplateAd.getTag(owner) + "___onRenderFail___code=" + code + ",msg=" + msg, loadAd);
        AdFeedListener listener = owner.getFeedListener();
        if (listener != null) {
            DMTemplateAd templateAd = DomobTemplateAd.getTemplateAd(owner);
            View templateView = templateAd != null ? templateAd.getTemplateView() : null;
            listener.onShowFail(templateView, "onRenderFail___code=" + code + ",msg=" + msg);
        }
        // The error is stored before the callback runs so the receiver can read it from the owner.
        owner.setError(new AdError(String.valueOf(code), msg));
        Function1 function = owner.getLoadCallback();
        if (function != null) {
            Pair pair = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            function.invoke(pair);
        }
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(DomobTemplateAd.getTag(owner) + "___onAdClick", loadAd);
        AdFeedListener listener = owner.getFeedListener();
        // Both click and show are dropped when there is no feed listener. The view passed is null
        // when the owner has no template.
        if (listener != null) {
            DMTemplateAd templateAd = DomobTemplateAd.getTemplateAd(owner);
            View templateView = templateAd != null ? templateAd.getTemplateView() : null;
            listener.onClick(templateView);
        }
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(DomobTemplateAd.getTag(owner) + "___onAdShow", loadAd);
        AdFeedListener listener = owner.getFeedListener();
        if (listener != null) {
            DMTemplateAd templateAd = DomobTemplateAd.getTemplateAd(owner);
            View templateView = templateAd != null ? templateAd.getTemplateView() : null;
            listener.onADShow(templateView);
        }
    }
}
