/*
 * Wraps one FLVideo reward-video ad in the shared BaseLoadAd lifecycle: load builds and requests
 * the ad, isReady and showAd act on it, destroy2 releases it, and the bidding hooks report auction
 * results to it. The FLVideo in rewardVideo is the state every method reads, and each checks it
 * for null first, so calls before load or after destroy2 do nothing or return false. Load outcomes
 * reach loadCallback through the FunLinkRewardVideoListener built in load, which reads this holder
 * through the static accessors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.fl.saas.adx.api.FLVideo;
import com.fl.saas.adx.base.base.BaseAPI;
import com.fl.saas.adx.base.base.builder.InnerVideoBuilder;
import com.google.gson.Gson;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunLinkRewardVideoAdHolder extends BaseLoadAd {
    @Nullable
    public FLVideo rewardVideo;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    public FunLinkRewardVideoAdHolder(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadRewardVideo___FunLink";
    }

    // Accessors used by the SDK callback listener.
    public static final FLVideo getRewardVideo(FunLinkRewardVideoAdHolder holder) {
        return holder.rewardVideo;
    }

    public static final String getTag(FunLinkRewardVideoAdHolder holder) {
        return holder.tag;
    }

    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        // The custom data is this one-key map serialised by Gson, so the SDK receives a JSON
        // object whose "extraData" member holds the result of buildRewardParams.
        HashMap baseAd = new HashMap<>();
        baseAd.put("extraData", buildRewardParams(context));
        InnerVideoBuilder with = (FLVideo.Builder) new FLVideo.Builder(this.activity).setKey(loadAd.getCodeId());
        String userId = loadAd.getUserId();
        // A missing user id is sent as an empty string rather than null.
        if (userId == null) {
            userId = "";
        }
        FLVideo build = ((FLVideo.Builder) with.setUserId(userId)).setCustomData(new Gson().toJson(baseAd)).setAdViewVideoCheckListener(new VideoCheckListener()).setVideoListener(new FunLinkRewardVideoListener(this, loadAd)).build();
        // The field is set before requestRewardVideo so the ad is reachable through getRewardVideo
        // when the listener's callbacks run.
        this.rewardVideo = build;
        if (build != null) {
            build.requestRewardVideo();
        }
    }

    @Override
    public final boolean isReady() {
        FLVideo fLVideo = this.rewardVideo;
        AdUtils.logWarn(this.tag + "___isReady=" + (fLVideo != null ? Boolean.valueOf(fLVideo.isReady()) : null), getAdLoad());
        FLVideo fLVideo2 = this.rewardVideo;
        // Returns false whenever no ad is held; the log line above prints null in that case
        // instead of true or false.
        return (fLVideo2 != null ? fLVideo2.isReady() : false) && this.rewardVideo != null;
    }

    @Override
    public final void destroy2() {
        FLVideo fLVideo = this.rewardVideo;
        if (fLVideo != null) {
            fLVideo.destroy();
        }
        // Clearing the field makes later isReady calls return false and turns showAd and the
        // bidding hooks into no-ops.
        this.rewardVideo = null;
    }

    @Override
    public final void showAd() {
        FLVideo fLVideo = this.rewardVideo;
        if (fLVideo != null) {
            fLVideo.show(getActivity());
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData selfInfo, BinddingData winInfo) {
        BaseAPI baseAPI = this.rewardVideo;
        if (baseAPI != null) {
            baseAPI.biddingResultUpload(true, BaseLoadAd.resolvePrice(selfInfo), BaseLoadAd.resolvePrice(winInfo));
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData selfInfo) {
        BaseAPI baseAPI = this.rewardVideo;
        if (baseAPI != null) {
            // A lost auction reports this ad's own price and 0 for the other price, since no
            // winner data is passed to this hook.
            baseAPI.biddingResultUpload(false, BaseLoadAd.resolvePrice(selfInfo), 0);
        }
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
