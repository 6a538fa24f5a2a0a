/*
 * Finishes a risk-compare upload: deletes the event file, drops the journey's tracked upload job
 * and records the sensor URL.
 */
package com.gyf.cactus.core.net

import java.io.File

internal fun CactusViewModel.uploadRiskCompareEventsTask(
    eventFilePath: String,
    journeyName: String,
    journeyId: Int,
    sensorUrl: String,
) {
    val eventFile = File(eventFilePath)
    eventFile.delete()
    uploadJobs.remove(uploadJobKey(journeyName))
    insertJourneySensor(journeyId, sensorUrl, journeyName)
}
