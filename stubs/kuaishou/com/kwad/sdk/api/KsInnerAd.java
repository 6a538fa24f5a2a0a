// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: an ad inside another ad.
package com.kwad.sdk.api;

public interface KsInnerAd {
    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);
        void onAdShow(KsInnerAd ad);
    }
}
