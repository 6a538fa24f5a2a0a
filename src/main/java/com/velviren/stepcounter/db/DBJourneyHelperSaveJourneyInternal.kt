/*
 * Returns the Journey stored under journeyId, or builds and saves a new one from a location fix,
 * all on the IO dispatcher. An existing row must match the file name and the TripContext user. A
 * new row gets coordinates from the fix, a resolved user and a URL built from the file name.
 */
package com.velviren.stepcounter.db

import android.text.TextUtils
import cn.hutool.core.date.DateTime
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DbStore
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.LogUtil
import cn.evvitra.ad.inland.util.UserDbHelper
import com.amap.api.location.AMapLocation
import com.velviren.stepcounter.db.bean.Journey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun DBJourneyHelper.saveJourneyInternal(
    journeyId: Long,
    location: AMapLocation,
    journeyWayName: String,
    startLocation: String,
    endLocation: String,
    journeyStartTime: String
): Journey = withContext(Dispatchers.IO) {
    val box = DbStore.getBox(Journey::class.java)
    val existing = box.get(journeyId)
    if (existing != null) {
        // A stored journey with this id must belong to the same file and the current user
        val identityOk = existing.fileName == journeyWayName &&
            existing.userId?.toInt() == DrivingPrefs.getUserId()
        // On a mismatch, check throws IllegalStateException with this message, so an id reused for
        // another file or user stops the save.
        check(identityOk) { "Journey identity conflict" }
        return@withContext existing
    }

    // When no user row exists for the current id, saveUser() supplies one, and the new Journey
    // takes that user's userId.
    val sysUser = UserDbHelper.getDbUser(DrivingPrefs.getUserId())
        ?: UserDbHelper.saveUser()

    val lat = location.latitude
    val lon = location.longitude
    Journey().apply {
        id = journeyId
        fileName = journeyWayName
        // Start coordinates are filled only while still 0.0, but the end coordinates always take
        // the fix, so a new row starts and ends at one point.
        if (startLatitude == 0.0) startLatitude = lat
        if (startLongitude == 0.0) startLongitude = lon
        endLatitude = lat
        endLongitude = lon
        this.startLocation = startLocation
        this.endLocation = endLocation
        trip = ArrayList()
        detailDaoList = ArrayList()
        // An empty start time falls back to DateHelper.buildStartTime().
        startTime =
            if (TextUtils.isEmpty(journeyStartTime)) {
                DateHelper.buildStartTime()
            } else {
                journeyStartTime
            }
        endTime = DateTime.now().toStringDefaultTimeZone()
        // For journeyWayName "abc", the URL ends in /journey/abc.txt.
        wayUrl =
            "https://journey-files.example/android/coach/journey/" +
                journeyWayName +
                ".txt"
        mapType = 1
        type = 1
        userId = sysUser.userId
        // The row is stored under the preset id, and the log then records the saved fields.
        box.put(this)
        LogUtil.d(
            "DB_",
            "journeyUpload db_save " +
                "journeyId=$id, " +
                "fileName=$fileName, " +
                "userId=$userId, " +
                "startTime=$startTime, " +
                "wayUrl=$wayUrl"
        )
    }
}
