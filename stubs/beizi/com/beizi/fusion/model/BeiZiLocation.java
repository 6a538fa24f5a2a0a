// Stand-in for the BeiZi ad SDK, which can't be had: a location the host hands to the SDK, coordinates as text.
package com.beizi.fusion.model;

public class BeiZiLocation {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
