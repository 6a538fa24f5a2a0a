package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.Unit;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapRewardVideoAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TapTap reward-video adapter. The ad is stored by setRewardVideoAd, and readiness depends on that
 * ad being valid.
 */
public final class TapRewardVideoAdapter extends BaseLoadAd {
    @Nullable
    public Context context;
    @Nullable
    public TapRewardVideoAd rewardVideoAd;
    @Nullable
    public TapAdNative adNative;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    public static final TapRewardVideoAd rewardVideoAdOf(TapRewardVideoAdapter adapter) {
        return adapter.rewardVideoAd;
    }

    public static final String tagOf(TapRewardVideoAdapter adapter) {
        return adapter.tag;
    }

    public static final void setRewardVideoAd(TapRewardVideoAdapter adapter, TapRewardVideoAd rewardVideoAd) {
        adapter.rewardVideoAd = rewardVideoAd;
    }

    public TapRewardVideoAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        this.loadCallback = mLoadCallBack;
        this.tag = "loadRewardVideo___TapTap";
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    /**
     * The code id must parse as a long; a null id becomes 0. A non-numeric id throws
     * NumberFormatException before any request is sent.
     */
    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        this.context = context;
        setAdLoad(loadAd);
        TapAdNative tapAdNative = TapAdManager.get().createAdNative(context);
        this.adNative = tapAdNative;
        String codeId = loadAd.getCodeId();
        AdRequest request = new AdRequest.Builder().withSpaceId(Long.parseLong(codeId != null ? codeId : "0")).withExtra1(buildRewardParams(context)).withUserId(loadAd.getUserId()).build();
        if (tapAdNative != null) {
            tapAdNative.loadRewardVideoAd(request, new TapRewardVideoCallback(this, loadAd));
        }
    }

    /**
     * Logs "isReady=null" and returns false when no ad is stored or after destroy2.
     */
    @Override
    public final boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("___isReady=");
        TapRewardVideoAd tapRewardVideoAd = this.rewardVideoAd;
        sb.append(tapRewardVideoAd != null ? Boolean.valueOf(tapRewardVideoAd.isValid()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        TapRewardVideoAd tapRewardVideoAd2 = this.rewardVideoAd;
        return (tapRewardVideoAd2 != null ? tapRewardVideoAd2.isValid() : false) && this.rewardVideoAd != null;
    }

    /**
     * Shows nothing when no activity is available or no ad is stored.
     */
    @Override
    public final void showAd() {
        Activity activity = getActivity();
        if (activity != null) {
            TapRewardVideoAd tapRewardVideoAd = this.rewardVideoAd;
            if (tapRewardVideoAd != null) {
                tapRewardVideoAd.showRewardVideoAd(activity);
            }
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData local, BinddingData remote) {
    }

    @Override
    public final void onBiddingFailed(BinddingData remote) {
    }

    /**
     * Clearing the field makes isReady false and showAd a no-op afterwards.
     */
    @Override
    public final void destroy2() {
        TapRewardVideoAd tapRewardVideoAd = this.rewardVideoAd;
        if (tapRewardVideoAd != null) {
            tapRewardVideoAd.dispose();
        }
        this.rewardVideoAd = null;
    }
}
