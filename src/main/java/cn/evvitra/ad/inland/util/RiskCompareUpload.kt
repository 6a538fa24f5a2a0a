/*
 * Carries one risk comparison upload for a journey, with user, device, version and time details,
 * its dropped event count and its events.
 */
package cn.evvitra.ad.inland.util

data class RiskCompareUpload(
    val schemaVersion: Int = 1,
    val userId: Int,
    val localJourneyId: Long,
    val serverJourneyId: Int?,
    val csvObjectKey: String,
    val appVersion: String,
    val algorithmVersion: String,
    val deviceBrand: String,
    val deviceModel: String,
    val startTime: String,
    val endTime: String,
    val droppedEventCount: Int,
    val events: List<RiskCompareEvent>
)
