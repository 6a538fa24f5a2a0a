// Stand-in for the Pangle (CSJ) SDK's location holder handed over by the privacy controller.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
