package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * HX reward video adapter. Load results reach loadCallback through HxRewardVideoListener.
 */
public final class HxRewardVideoAdapter extends BaseLoadAd {
    @Nullable
    public HXRewardVideoAd ad;
    @Nullable
    public Context context;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    public static final HXRewardVideoAd getRewardVideoAd(HxRewardVideoAdapter adapter) {
        return adapter.ad;
    }

    public static final String getLogTag(HxRewardVideoAdapter adapter) {
        return adapter.tag;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);
        HXRewardVideoAdRequest.Builder builder = (HXRewardVideoAdRequest.Builder) new HXRewardVideoAdRequest.Builder()
                .setSlotId(loadAd.getCodeId());
        LoadAd adLoad = getAdLoad();
        boolean muted;
        if (adLoad != null) {
            // Muted only when getVideoMuted() is 1. Any other value, or no adLoad, plays with
            // sound.
            muted = adLoad.getVideoMuted() == 1;
        } else {
            muted = false;
        }
        HXRewardVideoAdRequest request = builder.setMute(muted).build();
        (this.ad = new HXRewardVideoAd(context, request, new RewardVideoAdLoadListener(this, loadAd))).loadAd();
    }

    @Override
    public final void onBiddingFailed(BinddingData loadData) {
        HXRewardVideoAd ad = this.ad;
        if (ad != null) {
            // Loss reports the price from loadData, while win reports the price from loadDataExt.
            ad.loss(BaseLoadAd.getBiddingPrice(loadData));
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData loadData, BinddingData loadDataExt) {
        HXRewardVideoAd ad = this.ad;
        if (ad != null) {
            ad.win(BaseLoadAd.getBiddingPrice(loadDataExt));
        }
    }

    @Override
    public final void destroy2() {
        HXRewardVideoAd ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }
        // Once cleared, isReady returns false and showAd does nothing.
        this.ad = null;
    }

    public HxRewardVideoAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback) {
        super();
        Intrinsics.checkNotNullParameter(loadCallback, "mLoadCallback");
        this.loadCallback = loadCallback;
        this.tag = "loadRewardVideo___HX";
    }

    @Override
    public final boolean isReady() {
        StringBuilder builder = new StringBuilder().append(tag).append("___isReady=");
        HXRewardVideoAd ad = this.ad;
        AdUtils.logWarn(builder.append(ad != null ? Boolean.valueOf(ad.isReady()) : null).toString(), getAdLoad());
        HXRewardVideoAd currentAd = this.ad;
        // False when no ad is held or the SDK reports it is not ready.
        return (currentAd != null ? currentAd.isReady() : false) && this.ad != null;
    }

    @Override
    public final void showAd() {
        // Showing needs an Activity. Without one, showAd does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            HXRewardVideoAd ad = this.ad;
            if (ad != null) {
                ad.showAd(activity);
            }
        }
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
