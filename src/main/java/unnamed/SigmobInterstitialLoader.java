package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.sigmob.sdk.base.m;
import com.sigmob.sdk.c;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Sigmob new-interstitial ad to BaseLoadAd. SigmobInterstitialListener reports load
 * results through loadCallback.
 */
public final class SigmobInterstitialLoader extends BaseLoadAd {

    // == fields ==
    @Nullable
    public Activity activity;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String tag;

    @Nullable
    public WindNewInterstitialAd ad;

    // == initializers ==
    {
        this.tag = "loadInterstitial___Sigmob";
    }

    // == constructors ==
    public SigmobInterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    // == methods ==
    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The cast throws ClassCastException unless the caller passes an Activity.
        this.activity = (Activity)context;

        // Stored first so the listener, isReady logging and bidding code read the same LoadAd
        // through getAdLoad.
        this.setAdLoad(loadAd);
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(loadAd.getCodeId(), "", null);
        this.ad = new WindNewInterstitialAd(request);

        // The listener is attached before loadAd so no load event can arrive without a receiver.
        this.ad.setWindNewInterstitialAdListener(new SigmobInterstitialListener(this, loadAd));
        WindNewInterstitialAd ad = this.ad;
        if (ad != null) {
            ad.loadAd();
        }
    }

    @Override
    public final boolean isReady() {
        StringBuilder builder = (new StringBuilder()).append(this.tag).append("___isReady=");
        c loggedAd = this.ad;
        AdUtils.logWarn(builder.append(loggedAd != null ? loggedAd.isReady() : null).toString(), this.getAdLoad());
        c readyAd = this.ad;
        // This is false before load and after destroy2 has cleared the ad.
        return (readyAd != null ? readyAd.isReady() : false) && this.ad != null;
    }

    @Override
    public final void showAd() {
        WindNewInterstitialAd ad = this.ad;
        if (ad != null) {
            ad.show(null);
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData firstData, BinddingData secondData) {
        HashMap<String, Object> map = new HashMap<>();
        // The auction price comes from the winning bid in firstData. The highest losing price
        // comes from secondData. Both are passed through resolvePrice.
        map.put("AUCTION_PRICE", resolvePrice(firstData));
        map.put("HIGHEST_LOSS_PRICE", resolvePrice(secondData));
        map.put("CURRENCY", "CNY");

        m ad = this.ad;
        if (ad != null) {
            ad.sendWinNotificationWithInfo(map);
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData firstData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AUCTION_PRICE", resolvePrice(firstData));
        map.put("CURRENCY", "CNY");
        // Every loss is reported as low price, whatever the actual cause.
        map.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());

        // This stays null when firstData has no LoadAd or no source. Null matches none of the
        // codes below, so ADN_ID falls to "10001".
        String adnCode = null;
        LoadAd mAdLoad = firstData.getMAdLoad();
        if (mAdLoad != null) {
            SdkEnum sdkEnum = mAdLoad.getAdSource();
            adnCode = sdkEnum == null ? null : sdkEnum.getCode();
        }

        // CSJ and CSJ GroMore share ADN_ID "2". Any source not listed gets "10001".
        if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(adnCode, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            map.put("ADN_ID", "2");
        } else if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_GDT.getCode())) {
            map.put("ADN_ID", "3");
        } else if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_KS.getCode())) {
            map.put("ADN_ID", "4");
        } else if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_BD.getCode())) {
            map.put("ADN_ID", "5");
        } else if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_SigMob.getCode())) {
            map.put("ADN_ID", "1");
        } else {
            map.put("ADN_ID", "10001");
        }

        m ad = this.ad;
        if (ad != null) {
            ad.sendLossNotificationWithInfo(map);
        }
    }

    @Override
    public final void destroy2() {
        WindNewInterstitialAd ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }

        // Cleared so isReady returns false and later show or bidding calls do nothing.
        this.ad = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public static final WindNewInterstitialAd access$getAd$p(SigmobInterstitialLoader sigmobInterstitialLoader) {
        return sigmobInterstitialLoader.ad;
    }

    public static final String access$getTag$p(SigmobInterstitialLoader sigmobInterstitialLoader) {
        return sigmobInterstitialLoader.tag;
    }
}
