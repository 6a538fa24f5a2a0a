// Stand-in for the Kuaishou (KS) SDK's location value.
package com.kwad.sdk.api;

public class KsLocation {
    public final double latitude;
    public final double longitude;

    public KsLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
