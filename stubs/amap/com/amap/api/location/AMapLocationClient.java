// Stand-in for the AMap location SDK, which the build does not take: AMapLocationClient (com.amap.api.location), a
// location device service that hands on to Android's LocationManager: GPS fixes at the option's interval become
// AMapLocation for the registered listeners; a refused permission is told as error code 12.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {

    private static final int ERROR_NO_PERMISSION = 12;

    private final LocationManager locationManager;
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(toAMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setApiKey(String key) {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts (or restarts with the current option) GPS updates. */
    public void startLocation() {
        locationManager.removeUpdates(gpsListener);
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, gpsListener,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation(LocationManager.GPS_PROVIDER);
            error.setErrorCode(ERROR_NO_PERMISSION);
            error.setErrorInfo(e.getMessage());
            deliver(error);
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(gpsListener);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }

    /** The satellite count comes from the fix's "satellites" extra, as Android's GPS provider gives it. */
    private static AMapLocation toAMapLocation(Location location) {
        AMapLocation fix = new AMapLocation(location);
        fix.setErrorCode(0);
        fix.setLocationType(1);
        Bundle extras = location.getExtras();
        if (extras != null) {
            fix.setSatellites(extras.getInt("satellites"));
        }
        return fix;
    }
}
