/*
 * Logs clicks and impressions of an inner ad that appears within a reward video, tagged with the
 * owning adapter's tag and LoadAd. Neither event is forwarded further.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.kwad.sdk.api.KsInnerAd;

public final class KsInnerAdEventListener implements KsInnerAd.KsInnerAdInteractionListener {
    public final KsRewardVideoAdImpl adapter;

    public KsInnerAdEventListener(KsRewardVideoAdImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked(KsInnerAd ksInnerAd) {
        Intrinsics.checkNotNullParameter(ksInnerAd, "ksInnerAd");
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(this.adapter) + "___内部广告点击___onAdClicked", this.adapter.getAdLoad());
    }

    @Override
    public final void onAdShow(KsInnerAd ksInnerAd) {
        Intrinsics.checkNotNullParameter(ksInnerAd, "ksInnerAd");
        // The impression log also records the inner ad's type.
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(this.adapter) + "___内部广告曝光___onAdShow___type=" + ksInnerAd.getType(), this.adapter.getAdLoad());
    }
}
