// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: why an ad lost the bid.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;
}
