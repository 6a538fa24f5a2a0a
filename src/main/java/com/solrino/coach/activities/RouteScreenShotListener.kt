/*
 * Keeps the map screenshot on the activity when the status callback reports 1.
 */
package com.solrino.coach.activities

import android.graphics.Bitmap
import com.amap.api.maps.AMap

internal class RouteScreenShotListener(private val activity: RouteDetailActivity) :
    AMap.OnMapScreenShotListener {

    override fun onMapScreenShot(bitmap: Bitmap?) = Unit

    /**
     * Any other status leaves the previous snapshot untouched.
     */
    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        if (status == 1) {
            activity.snapshotBitmap = bitmap
        }
    }
}
