/*
 * Unregisters the given geofences from the fence client and deletes those saved for the current
 * user.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.velviren.stepcounter.db.DBFenceHelper

class RemoveFenceJob(
    private val todoRemoveFences: List<GeoFence>,
    private val fenceClient: GeoFenceClient?,
) {
    suspend fun run() {
        val userId = DrivingPrefs.getUserId()
        // Ids are loaded once into a set, and fences not stored for this user skip the database
        // delete.
        val fences = DBFenceHelper.getAllFence(userId).map { it.customId }.toSet()
        todoRemoveFences.forEach {
            fenceClient?.removeGeoFence(it)
            if (fences.contains(it.customId)) {
                DBFenceHelper.removeFence(it.customId)
            }
        }
    }
}
