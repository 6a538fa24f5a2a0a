/*
 * Receives rewarded video load results for a PtgRewardVideoLoader. A loaded ad is stored on the
 * owner, priced and wired to a RewardVideoListenerAdapter for playback events, then reported as
 * success. An error is logged and reported as failure.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd;
import com.tuoxin.adsdk.lib.model.AdError;
import com.tuoxin.adsdk.lib.provider.PtgAdNative;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class PtgRewardVideoListener implements PtgAdNative.RewardVideoAdListener {
    public PtgRewardVideoListener(PtgRewardVideoLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    public final PtgRewardVideoLoader owner;
    public final LoadAd loadAd;

    @Override
    public void onError(@Nullable AdError error) {
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(owner)
                + "___onError___code=" + (error != null ? error.getErrorCode() : null)
                + ",message=" + (error != null ? error.getMessage() : null), loadAd);
        Function1 function = owner.getLoadCallback();
        if (function != null) {
            // No AdError is stored on the owner here; only the log keeps the code and message.
            Pair pair = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            function.invoke(pair);
        }
    }

    /**
     * Caching is not acted on; success is reported from onRewardVideoAdLoad.
     */
    @Override
    public void onRewardVideoCached(@Nullable PtgRewardVideoAd ptgRewardVideoAd) {
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable PtgRewardVideoAd ptgRewardVideoAd) {
        // Storing first matters: the price, the log and the interaction listener all read the ad
        // back from the owner.
        PtgRewardVideoLoader.setRewardVideoAd(owner, ptgRewardVideoAd);
        // A null ad gives price 0 and no interaction listener, yet the callback below still
        // reports true.
        owner.setPrice((int) (PtgRewardVideoLoader.getRewardVideoAd(owner) != null ? PtgRewardVideoLoader.getRewardVideoAd(owner).getEcpm() : 0));
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(owner) + "___onRewardVideoAdLoad"
                + (AdConfig2.getDebugMode() ? "___cpm=" + owner.getPrice() + "___" : ""), loadAd);
        PtgRewardVideoAd rewardVideoAd = PtgRewardVideoLoader.getRewardVideoAd(owner);
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new RewardVideoListenerAdapter(owner, loadAd));
        }
        Function1 function = owner.getLoadCallback();
        if (function != null) {
            Pair pair = Pair.create(true, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            function.invoke(pair);
        }
    }
}
