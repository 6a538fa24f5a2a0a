/*
 * Adapts reward-video callbacks from WindRewardVideoAdListener to a SigmobRewardVideoAdapter.
 * onRewardAdLoadSuccess parses the loaded ad's eCPM string into the adapter's price and reports
 * (true, adapter) through getLoadCallBack. onRewardAdLoadError stores the SDK error code and
 * message and reports (false, adapter). Play start, play end, play error, close, click and a
 * verified reward go to the adapter's AdRewardVideoListener, while preload outcomes are only
 * logged. Every event is logged with the adapter's tag and the LoadAd passed at construction, and
 * no method reads its placementId argument.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.sigmob.sdk.c;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

public final class WindRewardVideoAdListenerAdapter implements WindRewardVideoAdListener {
    /**
     * The wrapper whose price, error and listeners are driven here, reached through its getters
     * and the static getTag and getRewardVideoAd.
     */
    public final SigmobRewardVideoAdapter adapter;
    public final LoadAd loadAd;

    public WindRewardVideoAdListenerAdapter(SigmobRewardVideoAdapter sigmobRewardVideoAdapter, LoadAd loadAd) {
        this.adapter = sigmobRewardVideoAdapter;
        this.loadAd = loadAd;
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdPlayStart(String placementId) {
        AdUtils.logWarn(SigmobRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdPlayStart", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdPlayEnd(String placementId) {
        AdUtils.logWarn(SigmobRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdPlayEnd", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdPlayError(WindAdError error, String placementId) {
        AdUtils.logWarn(SigmobRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdPlayError___code=" + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + "___msg=" + (error != null ? error.getMessage() : null), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            // The error code is boxed before being joined, so a null error gives
            // "code=null___msg=null" in the show-failure text.
            rewardListener.onShowFail("onRewardAdPlayError___code=" + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + "___msg=" + (error != null ? error.getMessage() : null));
        }
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdClosed(String placementId) {
        AdUtils.logWarn(SigmobRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdClosed", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdPreLoadSuccess(String placementId) {
        // Preload success is only logged; the load result is reported from onRewardAdLoadSuccess
        // or onRewardAdLoadError.
        AdUtils.logWarn(SigmobRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdPreLoadSuccess", this.loadAd);
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdPreLoadFail(String placementId) {
        // Preload failure is also only logged and does not report a failed load.
        AdUtils.logWarn(SigmobRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdPreLoadFail", this.loadAd);
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdLoadSuccess(String placementId) {
        SigmobRewardVideoAdapter sigmobRewardVideoAdapter = this.adapter;
        c rewardVideoAd = SigmobRewardVideoAdapter.getRewardVideoAd(sigmobRewardVideoAdapter);
        String ecpm;
        // A missing ad or a null eCPM falls back to the empty string, which becomes price 0 below.
        if (rewardVideoAd == null || (ecpm = rewardVideoAd.getEcpm()) == null) {
            ecpm = "";
        }
        // A value such as "12.75" parses to 12.75 and is truncated to 12; a non-empty string that
        // is not a number makes parseDouble throw NumberFormatException.
        sigmobRewardVideoAdapter.setPrice(ecpm.isEmpty() ? 0 : (int) Double.parseDouble(ecpm));
        StringBuilder sbAppend = new StringBuilder().append(SigmobRewardVideoAdapter.getTag(this.adapter)).append("___onRewardAdLoadSuccess");
        AdConfig2.INSTANCE.getClass();
        // The price is added to the log only in debug mode, for example
        // "...___onRewardAdLoadSuccess12___".
        AdUtils.logWarn(sbAppend.append(AdConfig2.getDebugMode() ? "" + this.adapter.getPrice() + "___" : "").toString(), this.loadAd);
        Function1 loadCallBack = this.adapter.getLoadCallBack();
        if (loadCallBack != null) {
            Pair pair = Pair.create(true, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallBack.invoke(pair);
        }
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdRewarded(WindRewardInfo info, String placementId) {
        // Gson serializes the whole reward info for the log, and a null info logs as "null".
        AdUtils.logWarn(SigmobRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdRewarded___" + new Gson().toJson(info), this.loadAd);
        // A reward is passed on only when info is present and isReward is true; otherwise the
        // event is just logged.
        if (info != null ? info.isReward() : false) {
            AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        }
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdLoadError(WindAdError error, String placementId) {
        AdUtils.logWarn(SigmobRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdLoadErrorr___code=" + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + "___msg=" + (error != null ? error.getMessage() : null), this.loadAd);
        // getErrorCode is stored as text, so code 500 becomes "500"; a null error gives the code
        // text "null" and a null message.
        this.adapter.setError(new AdError(String.valueOf(error != null ? Integer.valueOf(error.getErrorCode()) : null), error != null ? error.getMessage() : null));
        Function1 loadCallBack = this.adapter.getLoadCallBack();
        if (loadCallBack != null) {
            Pair pair = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            // The failure pair is sent after setError so the consumer can read the stored error.
            loadCallBack.invoke(pair);
        }
    }

    @Override // com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
    public final void onRewardAdClicked(String placementId) {
        AdUtils.logWarn(SigmobRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdClicked", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            // A click is forwarded without the view or placement, since onClick here takes no
            // arguments.
            rewardListener.onClick();
        }
    }
}
