/*
 * Uploads sensor data for pending local files, then re-registers journeys that have no local file.
 * Each file maps to a journey name and then to a journey id through stored upload metadata, and
 * files without metadata are skipped. A journey with a cached sensor URL reuses that URL;
 * otherwise the file itself is uploaded. Last, each stored sensor journey whose id was not found
 * among the files is passed to insertJourneySensor with its saved URL.
 */
package com.gyf.cactus.core.net

import com.elvishew.xlog.XLog
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.db.DBJourneyHelper

internal suspend fun CactusViewModel.uploadPendingSensorDataJob(
    force: Boolean,
) {
    val files = MainManager.getPendingSensorDataFiles()
    XLog.d("sensorUpload pending_scan force=$force, count=${files.size}")

    // Ids collected here keep those journeys out of the final re-registration step.
    val journeyIdsWithLocalFile = files
        .mapNotNull { file ->
            val journeyName = MainManager.getSensorJourneyName(file)
            MainManager.readSensorUploadMeta(journeyName)
        }
        .toSet()

    files.forEach { file ->
        val journeyName = MainManager.getSensorJourneyName(file)
        val journeyId = MainManager.readSensorUploadMeta(journeyName)
        if (journeyId == null) {
            XLog.e(
                "sensorUpload pending_skip reason=missing_meta, journeyName=$journeyName, " +
                    "file=${file.absolutePath}, size=${file.length()}"
            )
            return@forEach
        }

        val sensorUrl = DBJourneyHelper.getSensorJourneyUrl(journeyId)
        if (!sensorUrl.isNullOrBlank()) {
            XLog.d("sensorUpload pending_use_cached_url journeyId=$journeyId, journeyName=$journeyName, sensorUrl=$sensorUrl")
            uploadWithSensorUrl(
                journeyId = journeyId,
                journeyName = journeyName,
                sensorUrl = sensorUrl,
            )
        } else {
            uploadSensorFile(
                journeyId = journeyId,
                journeyName = journeyName,
                file = file,
                force = force,
            )
        }
    }

    DBJourneyHelper.getSensorJourney().filterNotNull()
        .filterNot { journeyIdsWithLocalFile.contains(it.journeyId) }
        .forEach { journey ->
        insertJourneySensor(journey.journeyId, journey.wayUrl)
    }
}
