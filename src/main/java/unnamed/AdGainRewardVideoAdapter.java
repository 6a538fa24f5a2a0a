/*
 * Loads, checks and shows an AdGain reward video ad, and reports bidding results back to AdGain.
 * load records the request, builds a RewardAd for its code id with a listener bound to this
 * adapter, and starts loading. The load outcome reaches loadCallback only through that listener.
 * isReady, showAd, the bidding notices and destroy2 all act on the stored rewardAd, and do nothing
 * or report not ready while it is null, that is, before load or after destroy2.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.adgain.sdk.api.AdRequest;
import com.adgain.sdk.api.RewardAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reward video loader for AdGain. The load outcome arrives through AdGainRewardVideoListener; bidding
 * notices carry the same fields as the AdGain interstitial loader.
 */
public final class AdGainRewardVideoAdapter extends BaseLoadAd {
    @Nullable
    public RewardAd rewardAd;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag = "loadRewardVideo___Adgain";

    /**
     * The callback must be non-null, and the check throws before it is stored.
     */
    public AdGainRewardVideoAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    /**
     * The listener uses this as the prefix of its log lines.
     */
    public static final String getTag(AdGainRewardVideoAdapter adapter) {
        return adapter.tag;
    }

    /**
     * This gives the listener the current ad, or null before load and after destroy2, so it can
     * read the bid price when the ad is cached.
     */
    public static final com.adgain.sdk.a.h0 getBidData(AdGainRewardVideoAdapter adapter) {
        return adapter.rewardAd;
    }

    public Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public void load(@NotNull Context mContext, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(mContext, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The request is recorded first, so getAdLoad in later log lines refers to this load.
        setAdLoad(loadAd);
        AdRequest request = new AdRequest.Builder().setCodeId(loadAd.getCodeId()).build();
        RewardAd ad = new RewardAd(request, new AdGainRewardVideoListener(this, loadAd));
        // The ad is stored before loading starts, so a listener callback that reads getBidData
        // finds it.
        this.rewardAd = ad;
        ad.loadAd();
    }

    @Override
    public boolean isReady() {
        RewardAd ad = this.rewardAd;
        // The log shows null when there is no ad, which tells a missing ad apart from one that is
        // not ready.
        AdUtils.logWarn(this.tag + "___isReady=" + (ad != null ? Boolean.valueOf(ad.isReady()) : null), getAdLoad());
        return ad != null && ad.isReady();
    }

    @Override
    public void showAd() {
        RewardAd ad = this.rewardAd;
        if (ad != null) {
            // The ad is shown on getActivity(), and nothing happens when no ad is loaded.
            ad.showAd(getActivity());
        }
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData losecBiddingData, @Nullable BinddingData winsBiddingData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("expectCostPrice", resolvePrice(losecBiddingData));
        map.put("highestLossPrice", resolvePrice(winsBiddingData));
        map.put("thirdMediation", "Tosin_AD");
        RewardAd ad = this.rewardAd;
        if (ad != null) {
            ad.sendWinNotification(map);
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData winsBiddingData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("winPrice", resolvePrice(winsBiddingData));
        map.put("thirdMediation", "Tosin_AD");
        RewardAd ad = this.rewardAd;
        if (ad != null) {
            ad.sendLossNotification(map);
        }
    }

    @Override
    public void destroy2() {
        RewardAd ad = this.rewardAd;
        if (ad != null) {
            ad.destroyAd();
        }
        // After clearing, isReady returns false and the other calls do nothing until load runs
        // again.
        this.rewardAd = null;
    }
}
