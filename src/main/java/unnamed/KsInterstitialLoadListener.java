/*
 * Handles the result of a KsLoadManager interstitial request for the owning KsInterstitialLoader.
 * An SDK error or an empty result stores an AdError on the owner and reports (false, owner)
 * through the owner's load callback. A non-empty list keeps its first ad on the owner, takes the
 * price from that ad's eCPM and reports (true, owner). onRequestResult only logs.
 */
package unnamed;

import android.util.Pair;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class KsInterstitialLoadListener implements KsLoadManager.InterstitialAdListener {

    public final LoadAd loadAd;

    public final KsInterstitialLoader owner;

    public KsInterstitialLoadListener(KsInterstitialLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onError(int code, String message) {
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(this.owner) + "___onError__code=" + code + "__msg=" + message, this.loadAd);
        // The numeric code is kept as a string in the AdError, for example 40003 becomes "40003",
        // and the message is kept as given.
        this.owner.setError(new AdError(String.valueOf(code), message));
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.owner);
            callback.invoke(pair);
        }
    }

    @Override
    public final void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        // A null or empty list is treated as no fill. The error's code and content come from
        // ErrorCodeEnum entry 30004; if that entry is absent, the code becomes "null" and the
        // message ends in "null".
        if (list == null || list.isEmpty()) {
            KsInterstitialLoader ksInterstitialLoader = this.owner;
            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
            ErrorCodeEnum errorCodeEnum = companion.get(30004);
            String errorContent = null;
            String errorCode = String.valueOf(errorCodeEnum != null ? Integer.valueOf(errorCodeEnum.getCode()) : null);
            StringBuilder sb = new StringBuilder();
            sb.append("onInterstitialAdLoad___");
            ErrorCodeEnum errorCodeEnum2 = companion.get(30004);
            if (errorCodeEnum2 != null) {
                errorContent = errorCodeEnum2.getContent();
            }
            sb.append(errorContent);
            ksInterstitialLoader.setError(new AdError(errorCode, sb.toString()));
            AdUtils.logWarn(KsInterstitialLoader.getAdTag(this.owner) + "___onInterstitialAdLoad___暂无插屏广告填充", this.loadAd);
            Function1 callback = this.owner.getLoadCallback();
            if (callback != null) {
                Pair pair = Pair.create(Boolean.FALSE, this.owner);
                callback.invoke(pair);
                // Both branches return here so that the success path below never runs for an empty
                // list.
                return;
            }
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(KsInterstitialLoader.getAdTag(this.owner));
        sb2.append("___onInterstitialAdLoad");
        // The price logged here is the one of the newly loaded ad
        sb2.append(AdConfig2.getDebugMode() ? "___cpm=" + (list.get(0) != null ? list.get(0).getECPM() : 0) + "___" : "");
        AdUtils.logWarn(sb2.toString(), this.loadAd);
        // Only the first ad is kept, and any further ads in the list are ignored. The price is
        // then read back from the stored ad, and it is 0 if that first element was null.
        KsInterstitialLoader.setInterstitialAd(this.owner, (KsInterstitialAd) list.get(0));
        KsInterstitialLoader ksInterstitialLoader3 = this.owner;
        ksInterstitialLoader3.setPrice(KsInterstitialLoader.getInterstitialAd(ksInterstitialLoader3) != null ? KsInterstitialLoader.getInterstitialAd(this.owner).getECPM() : 0);
        // The success pair is sent after the ad and price are set on the owner.
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair2 = Pair.create(Boolean.TRUE, this.owner);
            callback.invoke(pair2);
        }
    }

    @Override
    public final void onRequestResult(int i) {
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(this.owner) + "___onRequestResult___" + i, this.loadAd);
    }
}
