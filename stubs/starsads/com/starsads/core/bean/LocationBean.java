// Stand-in for the StarsAds SDK's location value.
package com.starsads.core.bean;

public class LocationBean {
    public double lat;
    public double lon;
}
