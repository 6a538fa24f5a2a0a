// Stand-in for the AMap location SDK, which the build does not take: AMapLocationClient (com.amap.api.location), a
// location device service that hands on to Android's LocationManager: GPS fixes at the option's interval become
// AMapLocation for the registered listeners; a refused permission is told as error code 12. With the option's
// needAddress the fix gets the address fields of the nearest of the few cities the stand-in knows.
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
    /** City, district, adCode and the district's centre (latitude, longitude). */
    private static final Object[][] CITIES = {
            {"北京市", "东城区", "110101", 39.9288, 116.4160},
            {"上海市", "黄浦区", "310101", 31.2317, 121.4726},
            {"广州市", "越秀区", "440104", 23.1291, 113.2644},
            {"深圳市", "福田区", "440304", 22.5431, 114.0579},
            {"杭州市", "上城区", "330102", 30.2741, 120.1551},
            {"成都市", "锦江区", "510104", 30.6570, 104.0806},
    };

    private final LocationManager locationManager;
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            AMapLocation fix = toAMapLocation(location);
            if (option.isNeedAddress()) {
                addAddress(fix);
            }
            deliver(fix);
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

    private static void addAddress(AMapLocation fix) {
        Object[] nearest = null;
        float best = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (Object[] city : CITIES) {
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), (Double) city[3], (Double) city[4], distance);
            if (distance[0] < best) {
                best = distance[0];
                nearest = city;
            }
        }
        fix.setCity((String) nearest[0]);
        fix.setDistrict((String) nearest[1]);
        fix.setAdCode((String) nearest[2]);
        fix.setAddress(nearest[0] + "" + nearest[1]);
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
