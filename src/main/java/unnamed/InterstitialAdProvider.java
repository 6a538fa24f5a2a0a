/*
 * Loads and shows an interstitial through the SAAllianceAd SDK and reports bidding results back to
 * it. load keeps the activity, clears any old interstitial, builds request params from the LoadAd
 * and starts the request with an AllianceInterstitialLoadListener. setInterstitialAd is the static
 * hook for storing the loaded ad. showAd needs the SDK handle and an activity, while isReady needs
 * both the handle and the loaded interstitial.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.alliance.ssp.ad.api.BaseAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialAdProvider extends BaseLoadAd {
    public @Nullable SAInterstitialAd interstitialAd;
    /**
     * SDK handle made fresh on each load; show and bidding reports go through it and are skipped
     * while it is null.
     */
    public @Nullable SAAllianceAd allianceAd;
    public @Nullable Activity activity;
    /**
     * Receives (success flag, this provider) pairs; the constructor checks that it is non-null.
     */
    public @NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    public @NotNull String logTag = "loadInterstitial___YouT";

    public static final String getLogTag(InterstitialAdProvider provider) {
        return provider.logTag;
    }

    public static final void setInterstitialAd(InterstitialAdProvider provider, SAInterstitialAd sAInterstitialAd) {
        provider.interstitialAd = sAInterstitialAd;
    }

    @Override
    public void destroy2() {
        // The SDK object is destroyed before the reference is dropped; allianceAd is kept, but
        // isReady turns false because interstitialAd is now null.
        BaseAllianceAd interstitial = this.interstitialAd;
        if (interstitial != null) {
            interstitial.destroy();
        }
        this.interstitialAd = null;
    }

    public InterstitialAdProvider(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    @Override
    public boolean isReady() {
        return this.allianceAd != null && this.interstitialAd != null;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException before anything is stored.
        Activity activity = (Activity) context;
        this.activity = activity;
        // Clearing the old ad first keeps isReady false until a new one is stored.
        this.interstitialAd = null;
        setAdLoad(loadAd);
        SAAllianceAdParams sAAllianceAdParams = new SAAllianceAdParams();
        sAAllianceAdParams.setPosId(loadAd.getCodeId());
        LoadAd adLoad = getAdLoad();
        boolean muted = false;
        // Only a videoMuted of exactly 1 mutes; 0, any other value or no LoadAd leaves the sound
        // on.
        if (adLoad != null && adLoad.getVideoMuted() == 1) {
            muted = true;
        }
        sAAllianceAdParams.setMute(muted);
        sAAllianceAdParams.setEnableShake(loadAd.getEnableShake());
        this.allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
        SAAllianceAd sAAllianceAd = this.allianceAd;
        if (sAAllianceAd != null) {
            sAAllianceAd.loadSAInterstitialAd(sAAllianceAdParams, new AllianceInterstitialLoadListener(this, loadAd));
        }
    }

    @Override
    public void showAd() {
        SAInterstitialAd sAInterstitialAd = this.interstitialAd;
        if (sAInterstitialAd != null) {
            // The interaction listener is attached at show time, not at load.
            sAInterstitialAd.setInterstitialAdInteractionListener(new AllianceInterstitialInteractionListener(this));
        }
        Activity activity = getActivity();
        // Nothing is shown without an activity or an SDK handle.
        if (activity != null) {
            SAAllianceAd sAAllianceAd = this.allianceAd;
            if (sAAllianceAd != null) {
                sAAllianceAd.showInterstitial(activity);
            }
        }
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData binddingData, @Nullable BinddingData binddingData2) {
        SAAllianceAd sAAllianceAd = this.allianceAd;
        if (sAAllianceAd != null) {
            // Price and source both come from the second entry. If its source code matches
            // TYPE_YouT, the win is tagged YT_NON_BIDDING; any other or missing source gives
            // OTHER. The currency is always CNY.
            int resolvePrice = BaseLoadAd.resolvePrice(binddingData2);
            LoadAd mAdLoad = binddingData2.getMAdLoad();
            SdkEnum adSource = mAdLoad != null ? mAdLoad.getAdSource() : null;
            String sourceCode = adSource != null ? adSource.getCode() : null;
            AdnTypeEnum adnTypeEnum = AdnTypeEnum.OTHER;
            if (Intrinsics.areEqual(sourceCode, SdkEnum.TYPE_YouT.getCode())) {
                adnTypeEnum = AdnTypeEnum.YT_NON_BIDDING;
            }
            sAAllianceAd.notifyBiddingWin(resolvePrice, CurrencyEnum.CNY, adnTypeEnum, null);
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData binddingData) {
        SAAllianceAd sAAllianceAd = this.allianceAd;
        if (sAAllianceAd != null) {
            int resolvePrice = BaseLoadAd.resolvePrice(binddingData);
            LoadAd mAdLoad = binddingData.getMAdLoad();
            SdkEnum adSource = mAdLoad != null ? mAdLoad.getAdSource() : null;
            String sourceCode = adSource != null ? adSource.getCode() : null;
            AdnTypeEnum adnTypeEnum = AdnTypeEnum.OTHER;
            if (Intrinsics.areEqual(sourceCode, SdkEnum.TYPE_YouT.getCode())) {
                adnTypeEnum = AdnTypeEnum.YT_NON_BIDDING;
            }
            // A loss always gives PRICE_LOW as the reason, with the entry's resolved price and the
            // same source mapping as a win.
            sAAllianceAd.notifyBiddingLose(resolvePrice, CurrencyEnum.CNY, adnTypeEnum, LoseReasonEnum.PRICE_LOW, null);
        }
    }

    public final @NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> getLoadCallback() {
        return this.loadCallback;
    }
}
