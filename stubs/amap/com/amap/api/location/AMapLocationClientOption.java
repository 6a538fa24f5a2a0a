// Stand-in for the AMap location SDK, which the build does not take: AMapLocationClientOption (com.amap.api.location),
// the settings the location client reads (fix interval, one fix only); the other switches are kept as set.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000L;
    private boolean onceLocation;
    private boolean needAddress = true;
    private boolean gpsFirst;
    private boolean sensorEnable;

    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode locationMode) { this.locationMode = locationMode; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public boolean isGpsFirst() { return gpsFirst; }
    public void setGpsFirst(boolean gpsFirst) { this.gpsFirst = gpsFirst; }
    public boolean isSensorEnable() { return sensorEnable; }
    public void setSensorEnable(boolean sensorEnable) { this.sensorEnable = sensorEnable; }

    @Override
    public String toString() {
        return "locationMode=" + locationMode + " interval=" + interval + " onceLocation=" + onceLocation
                + " needAddress=" + needAddress + " gpsFirst=" + gpsFirst + " sensorEnable=" + sensorEnable;
    }
}
