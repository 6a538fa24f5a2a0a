// Stand-in for the AMap location SDK, which the build does not take: AMapLocationListener (com.amap.api.location),
// told of each fix the location client hands on.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
