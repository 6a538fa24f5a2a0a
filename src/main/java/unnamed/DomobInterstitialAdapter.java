package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.domob.sdk.common.code.DMAdBiddingCode;
import com.domob.sdk.common.config.DMAdConfig;
import com.domob.sdk.platform.DMAdSdk;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interstitial adapter over DMAdSdk template ads. loadAd never assigns interstitialAd, so bidding,
 * show and readiness calls do nothing until access$setInterstitialAd stores one.
 */
public final class DomobInterstitialAdapter extends BaseLoadAd {
    @Nullable
    public DMTemplateAd interstitialAd;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String logTag;

    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity, or the cast throws before the request is sent.
        this.activity = (Activity) context;
        this.setAdLoad(loadAd);
        DMAdConfig config = new DMAdConfig().setRequestId(loadAd.getAppId()).setCodeId(loadAd.getCodeId());
        DMAdSdk.getInstance().loadInteractionAdTemplate(context, config, new DomobTemplateLoadListener(this, loadAd));
    }

    /**
     * Every loss is reported with DMAdBiddingCode.UNKNOWN, at the price resolved from info.
     */
    @Override
    public void onBiddingFailed(@NotNull BinddingData info) {
        DMTemplateAd ad = this.interstitialAd;
        if (ad != null) {
            ad.biddingFailed(BaseLoadAd.resolvePrice(info), DMAdBiddingCode.UNKNOWN);
        }
    }

    /**
     * The win is reported at the runner-up (second) price, and first is not used.
     */
    @Override
    public void onBiddingSuccess(@NotNull BinddingData first, @NotNull BinddingData second) {
        DMTemplateAd ad = this.interstitialAd;
        if (ad != null) {
            ad.biddingSuccess(BaseLoadAd.resolvePrice(second));
        }
    }

    @Override
    public boolean isReady() {
        StringBuilder builder = new StringBuilder().append(this.logTag).append("___isReady=");
        DMTemplateAd interstitial = this.interstitialAd;
        AdUtils.logWarn(builder.append(interstitial != null ? Boolean.valueOf(interstitial.isReady()) : null).toString(), this.getAdLoad());
        DMTemplateAd current = this.interstitialAd;
        return (current != null ? current.isReady() : false) && this.interstitialAd != null;
    }

    @Override
    public void destroy2() {
        // The SDK ad is destroyed before the reference is dropped. isReady then returns false and
        // showAd does nothing.
        DMTemplateAd ad = this.interstitialAd;
        if (ad != null) {
            ad.destroy();
        }
        this.interstitialAd = null;
    }

    @Override
    public void showAd() {
        DMTemplateAd ad = this.interstitialAd;
        if (ad != null) {
            ad.showInteractionAd(this.getActivity());
        }
    }

    public DomobInterstitialAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        // Prefix for every log line this adapter writes.
        this.logTag = "loadInterstitial___DM";
    }

    public static final String access$getLogTag(DomobInterstitialAdapter adapter) {
        return adapter.logTag;
    }

    public static final void access$setInterstitialAd(DomobInterstitialAdapter adapter, DMTemplateAd ad) {
        adapter.interstitialAd = ad;
    }

    public Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
