/*
 * Handles the outcome of one full-screen video ad load for a CsjFullScreenAd. An error stores an
 * AdError built from the code and message, then reports false through the loader's load callback.
 * A successful load stores the ad on the loader, logs the best eCPM and then the SDK name and eCPM
 * of each bidding entry from the mediation manager, and reports true. Both cache notifications are
 * ignored, so the load callback is the only signal the loader gets.
 */
package unnamed;

import android.util.Pair;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CsjFullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final CsjFullScreenAd adLoader;
    public final LoadAd loadAd;

    public CsjFullScreenVideoLoadListener(CsjFullScreenAd adLoader, LoadAd loadAd) {
        this.adLoader = adLoader;
        this.loadAd = loadAd;
    }

    @Override
    public void onError(int code, String message) {
        AdUtils.logWarn(CsjFullScreenAd.getLogTag(this.adLoader) + "___onError___code=" + code + ",message=" + message, this.loadAd);
        // The numeric code is stored as its decimal text, for example 40001 becomes "40001".
        this.adLoader.setError(new AdError(String.valueOf(code), message));
        Function1 function = this.adLoader.getLoadCallback();
        if (function != null) {
            function.invoke(Pair.create(false, this.adLoader));
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
        AdUtils.logWarn(CsjFullScreenAd.getLogTag(this.adLoader) + "___onFullScreenVideoAdLoad", this.loadAd);
        // The ad must be stored first, because the logging below reads it back from the loader
        // rather than from the parameter.
        CsjFullScreenAd.setFullScreenAd(this.adLoader, fullScreenVideoAd);
        StringBuilder append = new StringBuilder().append(CsjFullScreenAd.getLogTag(this.adLoader)).append("____onFullScreenVideoAdLoad___bestEcpm=");
        TTFullScreenVideoAd fullScreenAd = CsjFullScreenAd.getFullScreenAd(this.adLoader);
        // Each step is null-checked, so a missing ad, manager or best entry logs "null" instead of
        // throwing.
        MediationBaseManager mediationManager = fullScreenAd != null ? fullScreenAd.getMediationManager() : null;
        MediationAdEcpmInfo bestEcpm = mediationManager != null ? mediationManager.getBestEcpm() : null;
        AdUtils.logWarn(append.append(bestEcpm != null ? bestEcpm.getEcpm() : null).toString(), this.loadAd);
        TTFullScreenVideoAd fullScreenAd2 = CsjFullScreenAd.getFullScreenAd(this.adLoader);
        if (fullScreenAd2 != null) {
            MediationBaseManager mediationManager2 = fullScreenAd2.getMediationManager();
            if (mediationManager2 != null) {
                // The bidding list is only logged and does not affect the result; a null list
                // skips the loop.
                List<MediationAdEcpmInfo> multiBiddingEcpm = mediationManager2.getMultiBiddingEcpm();
                if (multiBiddingEcpm != null) {
                    CsjFullScreenAd fullScreenAd3 = this.adLoader;
                    LoadAd ownerAd = this.loadAd;
                    for (MediationAdEcpmInfo mediationAdEcpmInfo : multiBiddingEcpm) {
                        AdUtils.logWarn(CsjFullScreenAd.getLogTag(fullScreenAd3) + "____onFullScreenVideoAdLoad___SDkName=" + mediationAdEcpmInfo.getSdkName(), ownerAd);
                        AdUtils.logWarn(CsjFullScreenAd.getLogTag(fullScreenAd3) + "____onFullScreenVideoAdLoad___Ecpm=" + mediationAdEcpmInfo.getEcpm(), ownerAd);
                    }
                }
            }
        }
        // True is reported whether or not any eCPM data was found; if no callback is set, the
        // result is dropped.
        Function1 function = this.adLoader.getLoadCallback();
        if (function != null) {
            function.invoke(Pair.create(true, this.adLoader));
        }
    }

    /**
     * Both cache callbacks are left empty.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }
}
