/*
 * Bridges reward-video SDK callbacks to the TopOnRewardVideoLoader this adapter was built for.
 * Load outcomes go back through the loader's load callback as a Pair of a success flag and the
 * loader itself. Playback events (start, click, end, reward, close, play failure) go to whatever
 * AdRewardVideoListener the loader holds when the event fires. Every callback first logs through
 * AdUtils.logWarn with the loader's tag and the LoadAd, so the event is recorded even when no
 * listener is set. The listener is read again on each event, so one attached after loading still
 * receives show-time events.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

public final class AnythinkRewardVideoListener implements ATRewardVideoListener {
    /**
     * The loader whose error, price, load callback and reward listener this adapter writes and
     * reads.
     */
    public final TopOnRewardVideoLoader rewardAd;
    /**
     * Passed to every log call so each line is tied to this ad request.
     */
    public final LoadAd loadAd;

    public AnythinkRewardVideoListener(TopOnRewardVideoLoader rewardVideoAdLoader, LoadAd loadAd) {
        this.rewardAd = rewardVideoAdLoader;
        this.loadAd = loadAd;
    }

    @Override
    public void onReward(ATAdInfo aTAdInfo) {
        // A granted reward is reported as onRewardVerify; logging comes before the null check so
        // it happens either way.
        AdUtils.logWarn(TopOnRewardVideoLoader.getTag(this.rewardAd) + "___onReward", this.loadAd);
        AdRewardVideoListener listener = this.rewardAd.getRewardListener();
        if (listener != null) {
            listener.onRewardVerify();
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
        AdUtils.logWarn(TopOnRewardVideoLoader.getTag(this.rewardAd) + "___onRewardedVideoAdClosed", this.loadAd);
        AdRewardVideoListener listener = this.rewardAd.getRewardListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append(TopOnRewardVideoLoader.getTag(this.rewardAd));
        sb.append("___onRewardedVideoAdFailed___code=");
        // With a null adError both fields print as null, giving "code=null,msg=null" in the log.
        sb.append(adError != null ? adError.getCode() : null);
        sb.append(",msg=");
        sb.append(adError != null ? adError.getDesc() : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);

        // String.valueOf turns a null code into the text "null", so the stored code is never a
        // Java null. The error is stored before the callback runs so the receiver can read it from
        // the loader.
        this.rewardAd.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? adError.getCode() : null), adError != null ? adError.getDesc() : null));
        Function1 loadCallback = this.rewardAd.getLoadCallback();
        if (loadCallback != null) {
            // FALSE marks a failed load; passing the loader tells the receiver which candidate
            // failed.
            Pair<Boolean, TopOnRewardVideoLoader> result = Pair.create(Boolean.FALSE, this.rewardAd);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Price comes from the SDK's top ready ad, in RMB cents cast to int. If no status is
        // returned the price stays as it was; if status exists but has no top ad info it becomes
        // 0.
        ATRewardVideoAd rewardVideoAd = TopOnRewardVideoLoader.getRewardVideoAd(this.rewardAd);
        ATAdStatusInfo checkAdStatus = rewardVideoAd != null ? rewardVideoAd.checkAdStatus() : null;
        if (checkAdStatus != null) {
            BaseLoadAd baseLoadAd = this.rewardAd;
            ATAdInfo topAdInfo = checkAdStatus.getATTopAdInfo();
            baseLoadAd.setPrice(topAdInfo != null ? (int) topAdInfo.getEcpm(ATAdConst.CURRENCY.RMB_CENT) : 0);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(TopOnRewardVideoLoader.getTag(this.rewardAd));
        sb.append("___onRewardedVideoAdLoaded");
        // The cpm is appended only in debug mode, so other logs carry no price.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.rewardAd.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // The price is already set when TRUE is delivered, so a receiver comparing bids reads the
        // new value.
        Function1 loadCallback = this.rewardAd.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, TopOnRewardVideoLoader> result = Pair.create(Boolean.TRUE, this.rewardAd);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
        AdUtils.logWarn(TopOnRewardVideoLoader.getTag(this.rewardAd) + "___onRewardedVideoAdPlayClicked", this.loadAd);
        AdRewardVideoListener listener = this.rewardAd.getRewardListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
        AdUtils.logWarn(TopOnRewardVideoLoader.getTag(this.rewardAd) + "___onRewardedVideoAdPlayEnd", this.loadAd);
        AdRewardVideoListener listener = this.rewardAd.getRewardListener();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    /**
     * A play failure is not a load failure: no error is stored and the load callback is not
     * called. Only the listener's onShowFail runs, with a message that omits the tag.
     */
    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(TopOnRewardVideoLoader.getTag(this.rewardAd));
        sb.append("___onRewardedVideoAdPlayFailed___code=");
        sb.append(adError != null ? adError.getCode() : null);
        sb.append(",msg=");
        sb.append(adError != null ? adError.getDesc() : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener listener = this.rewardAd.getRewardListener();
        if (listener != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("onRewardedVideoAdPlayFailed___code=");
            sb2.append(adError != null ? adError.getCode() : null);
            sb2.append(",msg=");
            sb2.append(adError != null ? adError.getDesc() : null);
            listener.onShowFail(sb2.toString());
        }
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
        // Play start is what the unified listener sees as onShow.
        AdUtils.logWarn(TopOnRewardVideoLoader.getTag(this.rewardAd) + "___onRewardedVideoAdPlayStart", this.loadAd);
        AdRewardVideoListener listener = this.rewardAd.getRewardListener();
        if (listener != null) {
            listener.onShow();
        }
    }
}
