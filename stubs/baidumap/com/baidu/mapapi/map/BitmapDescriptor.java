// Stand-in for the Baidu Map SDK, which Maven Central does not serve: BitmapDescriptor (com.baidu.mapapi.map), a marker icon: a drawable resource
// id or a Bitmap drawn from a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
