// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: what every loaded ad offers; the stand-in never loads one.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsAd {
    int getECPM();

    void setBidEcpm(int ecpm, int lossEcpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);
}
