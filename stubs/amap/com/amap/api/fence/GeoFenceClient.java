// Stand-in for the AMap location SDK, which the build does not take: GeoFenceClient (com.amap.api.fence), which keeps the
// round fences added to it.
package com.amap.api.fence;

import android.content.Context;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {

    private final List<GeoFence> fences = new ArrayList<>();
    private int nextId = 1;

    public GeoFenceClient(Context context) {
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        fences.add(new GeoFence(String.valueOf(nextId++), customId, center, radius));
    }

    public boolean removeGeoFence(GeoFence fence) {
        return fences.remove(fence);
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }
}
