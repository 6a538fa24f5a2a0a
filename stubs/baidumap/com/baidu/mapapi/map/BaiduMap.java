// Stand-in for the Baidu Map SDK, which Maven Central does not serve: BaiduMap (com.baidu.mapapi.map), the map controller of a TextureMapView.
// There are no map tiles here: it keeps the overlays, the camera, the location display setting and
// the listeners it is given, and draws nothing. Its TextureMapView reports the map as loaded once
// it is first laid out; there is no tap handling, so the click listeners are kept but never called.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {

        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {

        void onMapLoaded();
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private boolean loaded;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void removeOverLays(List<Overlay> toRemove) {
        overlays.removeAll(toRemove);
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
        if (loaded && callback != null) {
            callback.onMapLoaded();
        }
    }

    void onLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (onMapLoadedCallback != null) {
            onMapLoadedCallback.onMapLoaded();
        }
    }
}
