package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jutui.ads.core.JuTuiAdSlot;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;
import com.jutui.ads.core.reward.JuTuiRewardVideoAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads and shows a reward video. The load outcome arrives through RewardVideoAdapter, which is
 * given this adapter and the loadAd.
 */
public final class JuTuiRewardVideoAdapter extends BaseLoadAd {
    @Nullable
    public IJuTuiBiddingAdData biddingData;
    @Nullable
    public Context context;
    @Nullable
    public JuTuiRewardVideoAd rewardVideoAd;
    @NotNull
    public String tag = "loadRewardVideo___JuT";
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    public JuTuiRewardVideoAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(function1, "mLoadCallBack");
        this.loadCallback = function1;
    }

    public static final String getTag(JuTuiRewardVideoAdapter adapter) {
        return adapter.tag;
    }

    public static final void setBiddingData(JuTuiRewardVideoAdapter adapter, IJuTuiBiddingAdData biddingData) {
        adapter.biddingData = biddingData;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    @Override
    public final void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        // Bidding notices are skipped until bidding data has been set through setBiddingData.
        IJuTuiBiddingAdData iJuTuiBiddingAdData = this.biddingData;
        if (iJuTuiBiddingAdData != null) {
            iJuTuiBiddingAdData.notifyWin(BaseLoadAd.resolvePrice(binddingData));
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData binddingData) {
        IJuTuiBiddingAdData iJuTuiBiddingAdData = this.biddingData;
        if (iJuTuiBiddingAdData != null) {
            // A loss is always reported with the price-filter reason and empty text.
            iJuTuiBiddingAdData.notifyLoss(BaseLoadAd.resolvePrice(binddingData), IJuTuiBiddingAdData.LOSS_REASON.PRICE_FILTER, "");
        }
    }

    @Override
    public final void destroy() {
        JuTuiRewardVideoAd juTuiRewardVideoAd = this.rewardVideoAd;
        if (juTuiRewardVideoAd != null) {
            juTuiRewardVideoAd.destroy();
        }
        // Cleared so that afterwards isReady returns false and showAd does nothing.
        this.rewardVideoAd = null;
    }

    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        // Stored before the slot is built because the mute setting is read back through getAdLoad.
        setAdLoad(loadAd);
        JuTuiAdSlot.Builder builder = new JuTuiAdSlot.Builder().setSlotId(loadAd.getCodeId()).setAdType(18);
        LoadAd adLoad = getAdLoad();
        // Muted only when videoMuted is exactly 1.
        JuTuiAdSlot build = builder.setMuted(adLoad != null && adLoad.getVideoMuted() == 1).build();
        JuTuiRewardVideoAd juTuiRewardVideoAd = new JuTuiRewardVideoAd(context, build, new RewardVideoAdapter(this, loadAd));
        // Kept so isReady, showAd and destroy can reach this ad.
        this.rewardVideoAd = juTuiRewardVideoAd;
        juTuiRewardVideoAd.loadAd();
    }

    @Override
    public final boolean isReady() {
        JuTuiRewardVideoAd juTuiRewardVideoAd = this.rewardVideoAd;
        AdUtils.logWarn(new StringBuilder().append(this.tag).append("___isReady=").append(juTuiRewardVideoAd != null ? Boolean.valueOf(juTuiRewardVideoAd.isValid()) : null).toString(), getAdLoad());
        JuTuiRewardVideoAd readyAd = this.rewardVideoAd;
        // Ready only when an ad exists and reports itself valid.
        return (readyAd != null ? readyAd.isValid() : false) && this.rewardVideoAd != null;
    }

    @Override
    public final void showAd() {
        // Nothing is shown without both an activity and a loaded ad.
        Activity activity = getActivity();
        if (activity != null) {
            JuTuiRewardVideoAd juTuiRewardVideoAd = this.rewardVideoAd;
            if (juTuiRewardVideoAd != null) {
                juTuiRewardVideoAd.show(activity);
            }
        }
    }
}
