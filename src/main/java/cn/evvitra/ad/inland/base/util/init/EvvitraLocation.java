package cn.evvitra.ad.inland.base.util.init;

/**
 * Location the host hands to the RuiShi ad SDK.
 */
public class EvvitraLocation {
    public final double latitude;
    public final double longitude;
    public final double accuracy;

    public EvvitraLocation(double latitude, double longitude, double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
