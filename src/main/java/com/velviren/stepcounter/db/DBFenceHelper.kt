/*
 * Keeps per-user fence points in ObjectBox and matches a location to them by straight-line
 * distance. saveFence uses findFence to look for a nearby fence. If one exists, updateFence raises
 * its count; otherwise a new fence is stored for the TripContext user. All work runs on the IO
 * dispatcher, and the nested calls simply run inside it.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore
import cn.evvitra.ad.inland.util.DbUserHelper
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.velviren.stepcounter.db.bean.Fence
import com.velviren.stepcounter.db.bean.Fence_
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DBFenceHelper {

    const val TAG = "DB_"

    // Returns the last stored fence of the user within 300 m of the location
    suspend fun findFence(userId: Int, location: AMapLocation?): Fence? = withContext(Dispatchers.IO) {
        val userFenceBox = DbStore.getBox(Fence::class.java)
        // Callers must pass a non-null location, because the !! throws when it is null.
        val center = LatLng(location!!.latitude, location.longitude)
        val fence = userFenceBox.query()
            .equal(Fence_.userId, userId.toLong())
            .build()
            .find()
            .filter {
                // The limit is a fixed 300 m, not each fence's stored radius. For example, a fence
                // 250 m away matches and one 310 m away does not.
                AMapUtils.calculateLineDistance(center, LatLng(it.latitude, it.longitude)) <= 300
            }.lastOrNull()
        DrivingLog.d(TAG, "findFence,fence:$fence")
        return@withContext fence
    }

    suspend fun updateFence(userId: Int, location: AMapLocation?): Unit =
        withContext(Dispatchers.IO) {
            val userFenceBox = DbStore.getBox(Fence::class.java)
            // This repeats the nearby lookup, so when called from saveFence the query runs twice.
            val userFence = findFence(userId, location)
            // Only the last fence within 300 m gets its count raised. If there is none, nothing is
            // written.
            userFence?.run {
                count++
                userFenceBox.put(userFence)
            }
        }

    suspend fun getAllFence(userId: Int): MutableList<Fence> = withContext(Dispatchers.IO) {
        DbStore.getBox(Fence::class.java).query()
            .equal(Fence_.userId, userId.toLong())
            .build()
            .find()
    }

    suspend fun removeFence(customId: String): Unit = withContext(Dispatchers.IO) {
        // Deletes each fence whose customId matches exactly, case-sensitive. The returned count is
        // zero when nothing matched.
        val count = DbStore.getBox(Fence::class.java).query()
            .equal(Fence_.customId, customId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .remove()
        DrivingLog.d(TAG, "removeFence,count:$count")
    }

    suspend fun saveFence(location: AMapLocation, radius: Float, customId: String): Fence? =
        withContext(Dispatchers.IO) {
            var userFence = findFence(TripContext.userId, location)
            if (userFence != null) {
                // 次数统计
                updateFence(TripContext.userId, location)
            } else {
                // 不存在则创建
                userFence = Fence()
                // A user record is created when TripContext's id has none, and the fence takes the
                // id of whichever user comes back.
                val user = DbUserHelper.getDbUser(TripContext.userId) ?: DbUserHelper.saveUser()
                userFence.userId = user.userId
                userFence.latitude = location.latitude
                userFence.longitude = location.longitude
                userFence.radius = radius
                userFence.customId = customId
                userFence.date = System.currentTimeMillis()
                DbStore.getBox(Fence::class.java).put(userFence)
            }
            // For an existing fence, this is the object found before updateFence's separate fetch,
            // so its count is the old value.
            userFence
        }
}
