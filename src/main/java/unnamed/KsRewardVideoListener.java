/*
 * Handles the result of a Ks reward video load for a KsRewardVideoAdImpl. An error or an empty
 * result stores an AdError on the loader and reports false through its load callback. A non-empty
 * result keeps the first ad and attaches the inner and reward interaction listeners to it. It then
 * records that ad's ECPM as the loader's price and reports true. The loader is returned as the
 * BaseLoadAd in every result.
 */
package unnamed;

import android.util.Pair;

import kotlin.Unit;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class KsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    public final KsRewardVideoAdImpl loader;
    public final LoadAd loadAd;

    public KsRewardVideoListener(KsRewardVideoAdImpl ksRewardVideoAdImpl, LoadAd loadAd) {
        this.loader = ksRewardVideoAdImpl;
        this.loadAd = loadAd;
    }

    @Override
    public final void onError(int code, String message) {
        AdUtils.logWarn(KsRewardVideoAdImpl.tagOf(this.loader) + "___onError__code=" + code + "__msg=" + message, this.loadAd);
        // The numeric code is kept as text, e.g. code 40003 becomes "40003".
        this.loader.setError(new AdError(String.valueOf(code), message));
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.loader);
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onRewardVideoAdLoad(List list) {
    }

    @Override
    public final void onRewardVideoResult(List list) {
        String cpmText;
        // A null list and an empty list are treated alike, as no fill.
        if (list == null || list.isEmpty()) {
            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
            // The error is built from enum entry 30004, looked up once for its code and again for
            // its content; if the lookup returns null, the code becomes "null" and the message
            // ends in "null".
            ErrorCodeEnum errorCodeEnum = companion.get(30004);
            Integer errorCode = errorCodeEnum != null ? Integer.valueOf(errorCodeEnum.getCode()) : null;
            ErrorCodeEnum errorCodeEnum2 = companion.get(30004);
            this.loader.setError(new AdError(String.valueOf(errorCode), "onRewardVideoAdLoad___" + (errorCodeEnum2 != null ? errorCodeEnum2.getContent() : null)));
            AdUtils.logWarn(KsRewardVideoAdImpl.tagOf(this.loader) + "___onRewardVideoAdLoad___暂无激励视频广告填充", this.loadAd);
            Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback = this.loader.getLoadCallback();
            if (loadCallback != null) {
                Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.loader);
                loadCallback.invoke(result);
                return;
            }
            return;
        }
        KsRewardVideoAdImpl adImpl = this.loader;
        // Only the first ad in the list is used; any others are ignored.
        KsRewardVideoAdImpl.setRewardVideoAd(adImpl, (KsRewardVideoAd) list.get(0));
        KsRewardVideoAd videoAd = KsRewardVideoAdImpl.rewardVideoAdOf(this.loader);
        if (videoAd != null) {
            KsRewardVideoAdImpl listenerOwner = this.loader;
            // Listeners are attached before success is reported, so events raised once the caller
            // shows the ad reach the loader.
            videoAd.setInnerAdInteractionListener(new KsInnerAdEventListener(listenerOwner));
            videoAd.setRewardAdInteractionListener(new KsRewardInteractionListener(listenerOwner));
        }
        StringBuilder sb = new StringBuilder();
        sb.append(KsRewardVideoAdImpl.tagOf(this.loader));
        sb.append("___onRewardVideoAdLoad");
        if (AdConfig2.getDebugMode()) {
            StringBuilder sb2 = new StringBuilder("___cpm=");
            KsRewardVideoAd cpmAd = KsRewardVideoAdImpl.rewardVideoAdOf(this.loader);
            // The debug log reads the ECPM from the ad directly, since the loader's price is not
            // set until below.
            cpmText = sb2.append(cpmAd != null ? cpmAd.getECPM() : 0).append("___").toString();
        } else {
            cpmText = "";
        }
        sb.append(cpmText);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        KsRewardVideoAdImpl priceOwner = this.loader;
        KsRewardVideoAd priceAd = KsRewardVideoAdImpl.rewardVideoAdOf(priceOwner);
        // A null ad gives a price of 0, yet success is still reported below.
        priceOwner.setPrice(priceAd != null ? priceAd.getECPM() : 0);
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback2 = this.loader.getLoadCallback();
        if (loadCallback2 != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.TRUE, this.loader);
            loadCallback2.invoke(result);
        }
    }
}
