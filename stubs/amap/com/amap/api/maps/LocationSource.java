// Stand-in for the AMap 3D map SDK, which the build does not take: LocationSource (com.amap.api.maps), a source of own-position
// fixes the map asks to start (activate) and stop (deactivate).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
