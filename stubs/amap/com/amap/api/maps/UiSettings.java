// Stand-in for the AMap 3D map SDK, which the build does not take: UiSettings (com.amap.api.maps), the map's controls; kept as
// set.
package com.amap.api.maps;

public class UiSettings {

    private boolean scaleControlsEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean myLocationButtonEnabled;
    private int logoBottomMargin;

    /**
     * Only stores the margin, which nothing here reads; in AMap this call moves the map logo.
     */
    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }
    public boolean isScaleControlsEnabled() { return scaleControlsEnabled; }
    public void setScaleControlsEnabled(boolean enabled) { scaleControlsEnabled = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
}
