/*
 * Loads a rewarded video and answers the host's readiness, show, destroy and bidding calls. loadAd
 * must run first: it stores the LoadAd, builds the ad for the code id with a
 * RewardVideoEventListener bound to this loader, and starts the request. isReady, showAd, destroy2
 * and both bidding notices act only through the rewardVideoAd field. The field is null before
 * loadAd and after destroy2, so these calls then report false or do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.beizi.fusion.RewardedVideoAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reward video loader for BeiZi. The load outcome arrives through RewardVideoEventListener; bidding
 * results are reported to the ad as string maps, like the BeiZi splash loader.
 */
public final class BeiZiRewardVideoLoader extends BaseLoadAd {
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String adTag = "loadRewardVideo___BeiZi";
    @Nullable
    public RewardedVideoAd rewardVideoAd;

    public BeiZiRewardVideoLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final String getAdTag(BeiZiRewardVideoLoader loader) {
        return loader.adTag;
    }

    public static final RewardedVideoAd getRewardVideoAd(BeiZiRewardVideoLoader loader) {
        return loader.rewardVideoAd;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public final void loadAd(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        this.rewardVideoAd = new RewardedVideoAd(context, loadAd.getCodeId(), new RewardVideoEventListener(this, loadAd), 5000L);
        this.rewardVideoAd.loadAd();
    }

    @Override
    public boolean isReady() {
        RewardedVideoAd ad = this.rewardVideoAd;
        // Logs for example "loadRewardVideo___BeiZi___isReady=true", or "=null" when no ad is
        // held; the same local is used for the log and the result.
        AdUtils.logWarn(this.adTag + "___isReady=" + (ad != null ? Boolean.valueOf(ad.isLoaded()) : null), getAdLoad());
        return ad != null && ad.isLoaded();
    }

    @Override
    public void showAd() {
        Activity activity = getActivity();
        RewardedVideoAd ad = this.rewardVideoAd;
        if (activity != null && ad != null) {
            ad.showAd(activity);
        }
    }

    @Override
    public void destroy2() {
        RewardedVideoAd ad = this.rewardVideoAd;
        if (ad != null) {
            ad.destroy();
        }
        // Clearing after destroy means a repeated destroy2, a show or a bidding notice finds null
        // and does nothing more.
        this.rewardVideoAd = null;
    }

    @Override
    public void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("winPrice", String.valueOf(resolvePrice(binddingData)));
        // The adnId is always "9999" here; the source in the records is not consulted. Prices go
        // as decimal strings, winPrice from the first record and highestLossPrice from the second.
        map.put("adnId", "9999");
        map.put("highestLossPrice", String.valueOf(resolvePrice(binddingData2)));
        RewardedVideoAd ad = this.rewardVideoAd;
        if (ad != null) {
            ad.sendWinNotificationWithInfo(map);
        }
    }

    @Override
    public void onBiddingFailed(BinddingData binddingData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("winPrice", String.valueOf(resolvePrice(binddingData)));
        map.put("adnId", "9999");
        // A loss sends the given record's price with the same fixed "9999" id and the fixed reason
        // "999" for every cause.
        map.put("lossReason", "999");
        RewardedVideoAd ad = this.rewardVideoAd;
        if (ad != null) {
            ad.sendLossNotificationWithInfo(map);
        }
    }
}
