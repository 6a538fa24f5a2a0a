/*
 * Handles draw ad load results for a draw ad loader. When the load succeeds, it stores the ad on
 * the loader, attaches an interaction listener and a video listener, and starts rendering. When an
 * error comes, it records an AdError and reports a false pair to the loader's load callback. The
 * success path does not invoke the load callback here.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.alliance.ssp.ad.api.draw.SADrawAd;
import com.alliance.ssp.ad.api.draw.SADrawAdLoadListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class DrawAdLoadCallback implements SADrawAdLoadListener {
    public final SaDrawAdLoader owner;
    public final LoadAd loadAd;

    public DrawAdLoadCallback(SaDrawAdLoader saDrawAdLoader, LoadAd loadAd) {
        this.owner = saDrawAdLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onDrawAdLoad(SADrawAd sADrawAd) {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(owner) + "___onDrawAdLoad", this.loadAd);
        // Each later step reads the ad back from the loader and checks for null, so a null ad
        // skips both listeners and render.
        SaDrawAdLoader.setDrawAd(owner, sADrawAd);
        SADrawAd jadDrawAd = SaDrawAdLoader.getDrawAd(owner);
        if (jadDrawAd != null) {
            jadDrawAd.setDrawAdInteractionListener(new AllianceDrawListener(owner, this.loadAd));
        }
        SADrawAd jadDrawAd2 = SaDrawAdLoader.getDrawAd(owner);
        if (jadDrawAd2 != null) {
            jadDrawAd2.setDrawAdVideoListener(new AllianceDrawVideoListener(owner, this.loadAd));
        }
        SADrawAd jadDrawAd3 = SaDrawAdLoader.getDrawAd(owner);
        if (jadDrawAd3 != null) {
            // Rendering starts only after both listeners are attached to the ad.
            jadDrawAd3.render();
        }
    }

    @Override
    public final void onError(int code, String message) {
        AdUtils.logWarn(SaDrawAdLoader.getLogTag(owner) + "___onError___code=" + code + ",message=" + message, this.loadAd);
        // The numeric code is stored as its decimal string, so code 40001 becomes "40001".
        owner.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    /**
     * Resource loading needs no action here.
     */
    @Override
    public final void onResourceLoad() {
    }
}
