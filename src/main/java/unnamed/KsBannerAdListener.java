/*
 * Receives the Kuaishou banner load result for a KsBannerLoader. On success it stores the banner
 * and its eCPM as the price; on error it stores an AdError. In both cases it calls the loader's
 * load callback with a success flag and the loader.
 */
package unnamed;

import android.util.Pair;

import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class KsBannerAdListener implements KsLoadManager.BannerAdListener {
    public final KsBannerLoader fragmentAd;
    public final LoadAd loadAd;

    public KsBannerAdListener(KsBannerLoader fragmentAd, LoadAd loadAd) {
        this.fragmentAd = fragmentAd;
        this.loadAd = loadAd;
    }

    @Override
    public final void onBannerAdLoad(KsBannerAd bannerAd) {
        // The banner must be stored first, because the price on the next lines is read back from
        // the loader.
        KsBannerLoader.setBannerAd(this.fragmentAd, bannerAd);
        AdUtils.logWarn(KsBannerLoader.getTag(this.fragmentAd) + "___onBannerLoad", loadAd);
        KsBannerLoader loader = this.fragmentAd;
        KsBannerAd loadedAd = KsBannerLoader.getBannerAd(loader);
        // A null banner sets the price to 0.
        loader.setPrice(loadedAd != null ? loadedAd.getECPM() : 0);
        Function1 function = this.fragmentAd.getLoadCallBack();
        if (function != null) {
            Pair pair = Pair.create(Boolean.TRUE, this.fragmentAd);
            function.invoke(pair);
        }
    }

    @Override
    public final void onError(int i, String msg) {
        AdUtils.logWarn(KsBannerLoader.getTag(fragmentAd) + "___onError__code=" + i + "__msg=" + msg, loadAd);
        // The int code is stored as text, so code 5 becomes "5".
        fragmentAd.setError(new AdError(String.valueOf(i), msg));
        Function1 function = fragmentAd.getLoadCallBack();
        // Without a load callback the error is only logged and stored.
        if (function != null) {
            Pair pair = Pair.create(Boolean.FALSE, fragmentAd);
            function.invoke(pair);
        }
    }
}
