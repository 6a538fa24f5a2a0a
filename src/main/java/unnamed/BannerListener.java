/*
 * Turns banner load results into the loader's state and its load callback. On success it stores
 * the banner, copies the banner's price into the loader, attaches a TapBannerListener for later
 * interaction events and reports TRUE. On error it stores an AdError built from the code and
 * message and reports FALSE.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapBannerAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerListener implements TapAdNative.BannerAdListener {

    @NotNull
    public final TapBannerLoader loader;

    @NotNull
    public final LoadAd loadAd;

    public BannerListener(@NotNull TapBannerLoader tapBannerLoader, @NotNull LoadAd loadAd) {
        this.loader = tapBannerLoader;
        this.loadAd = loadAd;
    }

    @Override // com.tapsdk.tapad.TapAdNative.BannerAdListener
    public void onBannerAdLoad(@Nullable TapBannerAd banner) {
        // The banner is stored first; every later step reads it back from the loader rather than
        // from the parameter.
        TapBannerLoader.setBanner(this.loader, banner);
        TapBannerLoader tapBannerLoader = this.loader;
        TapBannerAd currentBanner = TapBannerLoader.getBanner(tapBannerLoader);
        // A null banner gives price 0; the long price is narrowed to int by a plain cast, which
        // keeps only its low 32 bits.
        tapBannerLoader.setPrice((int) (currentBanner != null ? currentBanner.getPrice() : 0L));
        StringBuilder sb = new StringBuilder();
        sb.append(TapBannerLoader.getTag(this.loader));
        sb.append("___onBannerAdLoad");
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.loader.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        TapBannerAd loadedBanner = TapBannerLoader.getBanner(this.loader);
        if (loadedBanner != null) {
            // The interaction listener is attached before the load callback fires, so a banner
            // used from inside that callback already reports its events.
            loadedBanner.setBannerInteractionListener(new TapBannerListener(this.loader, this.loadAd));
        }
        Function1 loadCallBack = this.loader.getLoadCallBack();
        if (loadCallBack != null) {
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.TRUE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallBack.invoke(pairCreate);
        }
    }

    @Override // com.tapsdk.tapad.TapAdNative.BannerAdListener
    public void onError(int errorCode, @Nullable String message) {
        AdUtils.logWarn(TapBannerLoader.getTag(this.loader) + "___onSplashAdLoadFail___code=" + errorCode + ",message=" + message, this.loadAd);
        // The int code is stored as its decimal string, so -1 becomes "-1"; with no load callback
        // set, the failure is only recorded here.
        this.loader.setError(new AdError(String.valueOf(errorCode), message));
        Function1 loadCallBack = this.loader.getLoadCallBack();
        if (loadCallBack != null) {
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.FALSE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallBack.invoke(pairCreate);
        }
    }
}
