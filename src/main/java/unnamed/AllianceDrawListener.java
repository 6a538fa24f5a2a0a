/*
 * Relays Alliance draw-ad events to the owning SaDrawAdLoader. Click and show go to the owner's
 * AdDrawListener. The render result completes the load through the owner's load callback as a
 * (Boolean, owner) pair. On success the rendered view is stored on the owner and appended,
 * together with its eCPM, to the owner's list of NativeAdView before the callback is told.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import com.alliance.ssp.ad.api.BaseAllianceAd;
import com.alliance.ssp.ad.api.draw.SADrawAdInteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AllianceDrawListener implements SADrawAdInteractionListener {

    public final LoadAd loadAd;

    public final SaDrawAdLoader owner;

    public AllianceDrawListener(SaDrawAdLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(this.owner) + "___onAdClick", this.loadAd);
        AdDrawListener drawListener = this.owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(this.owner) + "___onAdShow", this.loadAd);
        AdDrawListener drawListener = this.owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    @Override
    public final void onRenderFail(int code, String message) {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(this.owner) + "___onRenderFail___code=" + code + ",message=" + message, this.loadAd);
        this.owner.setError(new AdError(String.valueOf(code), message));
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.owner);
            callback.invoke(pair);
        }
    }

    @Override
    public final void onRenderSuccess(View view) {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(this.owner) + "___onRenderSuccess", this.loadAd);
        // The view is stored on the owner and then read back below, so the NativeAdView wraps the
        // view that was just rendered.
        SaDrawAdLoader.setAdView(this.owner, view);
        List nativeAdViews =  this.owner.getNativeAdViews();
        View adView = SaDrawAdLoader.getAdView(this.owner);
        BaseAllianceAd drawAd = SaDrawAdLoader.getDrawAd(this.owner);
        String ecpm;
        // A missing draw ad or a null eCPM falls back to "0". The eCPM text must be a plain
        // integer for Integer.parseInt; for example, "120" is stored as 120.
        if (drawAd == null || (ecpm = drawAd.getECPM()) == null) {
            ecpm = "0";
        }
        nativeAdViews.add(new NativeAdView(adView, Integer.valueOf(Integer.parseInt(ecpm))));
        Function1 callback = this.owner.getLoadCallback();
        // The success pair is sent only after the view entry has been added, so the receiver
        // already finds it in the list.
        if (callback != null) {
            Pair pair = Pair.create(Boolean.TRUE, this.owner);
            callback.invoke(pair);
        }
    }
}
