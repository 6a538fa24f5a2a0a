/*
 * Keeps the map screenshot on the activity when the status callback reports 1.
 */
package com.solrino.coach.activities

import android.graphics.Bitmap
import com.amap.api.maps.AMap

internal class DrawJourneyScreenShotListener(private val activity: RouteDetailActivity) :
    AMap.OnMapScreenShotListener {

    override fun onMapScreenShot(bitmap: Bitmap?) = Unit

    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        // Any other status leaves the previous snapshot untouched.
        if (status == 1) {
            activity.snapshotBitmap = bitmap
        }
    }
}
