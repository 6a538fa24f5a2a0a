/*
 * Wraps one Meishu interstitial in the shared BaseLoadAd lifecycle. load sizes a slot to the
 * screen and starts an InterstitialAdEventLoader; the ad itself arrives later through
 * MeishuInterstitialLoadListener, which reaches back into this holder via the static accessors and
 * setInterstitialAd. Two fields carry the state: loader owns the request, and interstitialAd holds
 * the loaded ad that isReady, showAd and the bidding hooks read. destroy2 destroys the loader and
 * clears both fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdEventLoader;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MsInterstitialAdHolder extends BaseLoadAd {
    @Nullable
    public InterstitialAdEventLoader loader;
    @Nullable
    public InterstitialAd interstitialAd;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    public MsInterstitialAdHolder(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadInterstitial___Ms";
    }

    // Accessors used by the SDK callback listener.
    public static final InterstitialAd getInterstitialAd(MsInterstitialAdHolder holder) {
        return holder.interstitialAd;
    }

    public static final String getTag(MsInterstitialAdHolder holder) {
        return holder.tag;
    }

    public static final void setInterstitialAd(MsInterstitialAdHolder holder, InterstitialAd interstitialAd) {
        holder.interstitialAd = interstitialAd;
    }

    @Override
    public final boolean isReady() {
        // Ready means an ad has been stored through setInterstitialAd; the SDK is not asked.
        return this.interstitialAd != null;
    }

    @Override
    public final void showAd() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.showAd(getActivity());
        }
    }

    @Override
    public final void destroy2() {
        InterstitialAdEventLoader eventLoader = this.loader;
        if (eventLoader != null) {
            eventLoader.destroy();
        }
        // Both references are dropped, so isReady turns false and showAd and the bidding hooks
        // become no-ops.
        this.loader = null;
        this.interstitialAd = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        String codeId = loadAd.getCodeId();
        // One ad is requested, with a null code id sent as an empty pid, width from
        // AdUtils.getScreenWidthPx, height from the display metrics in pixels, and the skip button
        // left visible.
        MsAdSlot lossad = new MsAdSlot.Builder().setPid(codeId == null ? "" : codeId).setFetchCount(1).setWidth(AdUtils.getScreenWidthPx(context)).setHeight(context.getResources().getDisplayMetrics().heightPixels).setIsHideSkipBtn(false).build();
        this.loader = new InterstitialAdEventLoader((Activity) context, lossad, new MeishuInterstitialLoadListener(this, loadAd));
        InterstitialAdEventLoader eventLoader = this.loader;
        if (eventLoader != null) {
            eventLoader.loadAd();
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData selfInfo, BinddingData winInfo) {
        HashMap<String, Object> biddingResult = new HashMap<>();
        // The win notice carries this ad's own price as expectCostPrice and the price resolved
        // from winInfo as highestLossPrice.
        biddingResult.put("expectCostPrice", BaseLoadAd.resolvePrice(selfInfo));
        biddingResult.put("highestLossPrice", BaseLoadAd.resolvePrice(winInfo));
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(biddingResult);
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData selfInfo) {
        HashMap<String, Object> biddingResult = new HashMap<>();
        biddingResult.put("winPrice", BaseLoadAd.resolvePrice(selfInfo));
        // lossReason and adnId are fixed values sent with every loss; only winPrice depends on the
        // bidding data.
        biddingResult.put("lossReason", 10001);
        biddingResult.put("adnId", 2);
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.sendLossNotification(biddingResult);
        }
    }
}
