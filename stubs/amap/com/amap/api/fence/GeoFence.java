// Stand-in for the AMap location SDK, which the build does not take: GeoFence (com.amap.api.fence), a round fence
// (type 0) with its id, the caller's custom id, centre and radius in metres.
package com.amap.api.fence;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.DPoint;

public class GeoFence {

    public static final int TYPE_ROUND = 0;

    private final String fenceId;
    private final String customId;
    private final DPoint center;
    private final float radius;

    GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getFenceId() { return fenceId; }
    public String getCustomId() { return customId; }
    public int getType() { return TYPE_ROUND; }
    public DPoint getCenter() { return center; }
    public float getRadius() { return radius; }

    /** The fix that last fell in the fence; the stand-in client watches no fixes, so there is none. */
    public AMapLocation getCurrentLocation() { return null; }
}
