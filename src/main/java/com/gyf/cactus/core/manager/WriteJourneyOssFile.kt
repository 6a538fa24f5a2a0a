/*
 * Serializes a journey's points into a single comma-joined line through JourneyFileData, taking
 * them either from live memory or from the local journey database. Every exit logs a tagged step
 * to both DrivingLog and XLog, carrying the source label, so live and sync outcomes can be told
 * apart. In sync mode a cached journey with no points is deleted.
 */
package com.gyf.cactus.core.manager

import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.JourneyFileData

import com.elvishew.xlog.XLog
import com.velviren.stepcounter.db.DBJourneyHelper

/**
 * Writes points to "<fileName>.txt" and returns false when nothing is written. Live mode reads
 * MainManager.mPointDis. Sync mode reads the cached journey for TripContext.INSTANCE.userId.
 */
suspend fun writeJourneyOssFile(isSync: Boolean, fileName: String): Boolean {
    val source = if (isSync) "LOCAL_CACHE_SYNC" else "LIVE_DIRECT"
    // Builds and logs a line such as "journeyUpload write_file_abort source=LIVE_DIRECT,
    // reason=points_blank, fileName=a".
    fun log(step: String, vararg params: Pair<String, Any?>): String {
        val message = buildString {
            append("journeyUpload ")
            append(step)
            append(" source=")
            append(source)
            params.forEach { (key, value) -> append(", $key=$value") }
        }
        DrivingLog.d("did_coach", message)
        XLog.tag("did_coach").d(message)
        return message
    }
    if (!isSync) {
        // An empty list joins to "", which isBlank rejects; a list of [1, 2] would write "1,2".
        val points = MainManager.mPointDis.joinToString(",")
        if (points.isBlank()) {
            log("write_file_abort", "reason" to "points_blank", "fileName" to fileName)
            return false
        }
        JourneyFileData.writeFileData(points, "$fileName.txt")
        log(
            "write_file_success",
            "fileName" to fileName,
            "rows" to MainManager.mPointDis.size
        )
        return true
    }
    val journeyList = DBJourneyHelper.getJourney(TripContext.INSTANCE.userId)
    log(
        "write_file_start",
        "fileName" to fileName,
        "cachedJourneyCount" to journeyList.size,
        "userId" to TripContext.INSTANCE.userId
    )
    if (journeyList.isEmpty()) {
        log("write_file_abort", "reason" to "no_cached_journey", "fileName" to fileName)
        return false
    }
    // The match is on an exact fileName. Null entries are skipped by the safe call, and with
    // duplicates the first match wins.
    val journey = journeyList.firstOrNull { it?.fileName == fileName }
    if (journey == null) {
        log("write_file_abort", "reason" to "target_not_found", "fileName" to fileName)
        return false
    }
    val points = journey.trip.joinToString(",")
    if (points.isBlank()) {
        log(
            "write_file_abort",
            "reason" to "trip_blank",
            "fileName" to fileName,
            "localJourneyId" to journey.id
        )
        // The empty cached journey is removed, so a later sync cannot find it again.
        DBJourneyHelper.remove(journey.id)
        return false
    }
    // journey.fileName equals fileName after the match, so this writes the same target name that
    // live mode would.
    JourneyFileData.writeFileData(points, "${journey.fileName}.txt")
    log(
        "write_file_success",
        "fileName" to fileName,
        "localJourneyId" to journey.id,
        "rows" to journey.trip.size
    )
    return true
}
