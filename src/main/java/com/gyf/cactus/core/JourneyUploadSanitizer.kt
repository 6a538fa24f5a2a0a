/*
 * Checks a journey's sampled track text before upload, corrects the upload's start and end times
 * against it, then measures the track distance. sanitize parses comma-separated records into
 * JourneyPoint values and finds an effective end through computeSanitizedRange. It then clamps the
 * uploaded times, lets TripFileHelper.rangeFailure reject an inconsistent range, and only then
 * writes the new times into the UploadBean. Distance comes from calculateDistance, which prefers
 * satellite-qualified points and falls back to location-type points under tighter step limits.
 * Failures surface as JourneyUploadException with code -422, and the object holds no mutable
 * state.
 */
package com.gyf.cactus.core

import cn.evvitra.ad.inland.util.TimeUtils
import cn.evvitra.ad.inland.util.TripFileHelper
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.elvishew.xlog.XLog
import com.gyf.cactus.core.bean.JourneyUploadException
import com.gyf.cactus.core.bean.UploadBean
import java.util.Locale
import kotlin.math.abs

/**
 * 行程上传前的轨迹文件校验与时间清洗。
 *
 * 采样文件是设备本地事实源。这里只做判断和轻量修正，不负责删除或重写文件。
 */
object JourneyUploadSanitizer {

    /**
     * Outcome of sanitize: the time fields hold formatted values, and changed is true when either
     * uploaded time text differs from its original.
     */
    data class Result(
        val pointCount: Int,
        val fileStartTime: String,
        val fileEndTime: String,
        val sanitizedStartTime: String?,
        val sanitizedEndTime: String?,
        val distance: Double,
        val changed: Boolean,
        val reason: String
    )

    /**
     * One parsed sample; satellites, errorCode, gpsAccuracyStatus and locationType stay null when
     * the record is too short or the field is not numeric.
     */
    data class JourneyPoint(
        val latitude: Double,
        val longitude: Double,
        val time: Long,
        val speedKmh: Double,
        val satellites: Int?,
        val errorCode: Int?,
        val gpsAccuracyStatus: Int?,
        val locationType: Int?
    ) {
        /**
         * Zero in either coordinate counts as no fix, so parsePoints drops such points.
         */
        val validLocation: Boolean
            get() = latitude.isFinite() &&
                longitude.isFinite() &&
                latitude != 0.0 &&
                longitude != 0.0

        /**
         * Missing fields do not disqualify a point: a null error code counts as 0, and null
         * satellites count as exactly minGpsSatellites. For example, 5 satellites fails while null
         * passes.
         */
        val gpsUsable: Boolean
            get() = (errorCode ?: 0) == 0 &&
                (satellites ?: minGpsSatellites) >= minGpsSatellites

        /**
         * Requires location type 1 and no error, with no satellite check; calculateDistance uses
         * these points only when the satellite pass yields nothing.
         */
        val fallbackDistanceUsable: Boolean
            get() = validLocation &&
                (errorCode ?: 0) == 0 &&
                locationType == 1

        /**
         * A point is normal driving only if it has a fix, passes one of the two quality checks and
         * moves at 5 km/h or more; computeSanitizedRange uses this to find where driving stopped.
         */
        val normalDriving: Boolean
            get() = validLocation && (gpsUsable || fallbackDistanceUsable) && speedKmh >= normalDrivingSpeedKmh
    }

    /**
     * usedPointCount is the size of the filtered list given to sumStepDistance, not the number of
     * accepted steps.
     */
    data class DistanceResult(
        val distance: Double,
        val source: String,
        val usedPointCount: Int,
        val rejectedStepCount: Int
    )

    /**
     * 上传前只在开始时间明显不可靠时清洗起始时间，并始终用有效采样文件校验结束时间。
     */
    fun sanitize(
        uploadData: UploadBean,
        rawText: String,
        source: String,
        fileName: String,
        localJourneyId: Long
    ): Result {
        /**
         * Records that fail to parse or have a non-positive time or no valid location are already
         * removed here, so every later step sees only usable points.
         */
        val validPoints = parsePoints(rawText)
        if (validPoints.isEmpty()) {
            // 没有有效采样点时阻断上传。
            XLog.d(
                "journeyUpload sanitize_skip reason=no_valid_points, source=$source, fileName=$fileName, localJourneyId=$localJourneyId"
            )
            throw JourneyUploadException(-422, "Journey consistency", "no_valid_points")
        }

        /**
         * File order is taken as time order; the points are not sorted.
         */
        val fileStartMillis = validPoints.first().time
        val fileEndMillis = validPoints.last().time
        val fileRange = computeSanitizedRange(validPoints)

        val startMillis = parseTimeMillis(uploadData.startTime)
        val endMillis = parseTimeMillis(uploadData.endTime)
        val originalStartText = uploadData.startTime
        val originalEndText = uploadData.endTime
        /**
         * Example: an uploaded start of 08:00:00 and a first point at 08:12:00 differ by 12
         * minutes, beyond the 10 minute tolerance, so the start becomes 08:12:00. A 6 minute
         * difference would keep 08:00:00, and a blank start parses to 0 and is replaced as well.
         */
        val sanitizedStartMillis = if (startMillis <= 0 || abs(startMillis - fileStartMillis) > startToleranceMs) {
            // 开始时间缺失、格式异常，或与有效采样首点偏差过大时，行程开始时间以采样首条为准。
            fileStartMillis
        } else {
            startMillis
        }
        /**
         * Collects each detail's happenTime plus its happenTimeEnd when that is non-blank; a blank
         * happenTime contributes 0, which the window filter below excludes.
         */
        val detailTimes = uploadData.detailDaoList.flatMap { detail ->
            listOf(parseTimeMillis(detail.happenTime)) +
                listOfNotNull(detail.happenTimeEnd?.takeIf { it.isNotBlank() }).map { parseTimeMillis(it) }
        }
        // 结束时间不晚于文件中识别出的有效结束时间（最后一个正常驾驶点或文件尾点）。
        val effectiveEndMillis = fileRange.endTime.coerceAtLeast(fileStartMillis)
        /**
         * Only events inside the window from file start to effective end can stretch the end time,
         * so events after driving stopped cannot push it past the effective end.
         */
        val maxRelevantDetailTimeMillis = detailTimes
            .filter { it in fileStartMillis..effectiveEndMillis }
            .maxOrNull()
            ?: 0L
        /**
         * Example: uploaded end 08:50 and effective end 09:00 keep 08:50. The result is then
         * raised to the start if it is earlier, and to 08:55 if an in-window event happened at
         * 08:55. An uploaded end of 09:20 would first be cut to 09:00.
         */
        val sanitizedEndMillis = when {
            endMillis <= 0 -> effectiveEndMillis
            endMillis > effectiveEndMillis -> effectiveEndMillis
            else -> endMillis
        }.coerceAtLeast(sanitizedStartMillis)
            // 关联事件发生时间晚于结束时间时，行程结束时间必须覆盖事件发生时间。
            .coerceAtLeast(maxRelevantDetailTimeMillis)
        val sanitizedStartSeconds = TimeUtils.getDateTime(sanitizedStartMillis)
        val sanitizedEndSeconds = TimeUtils.getDateTime(sanitizedEndMillis)

        /**
         * The check receives the raw parsed start as presetStartMs and the last point's time
         * rather than the effective end as fileEndMs, together with every detail time, unfiltered.
         */
        val failure = TripFileHelper.rangeFailure(
            presetStartMs = startMillis,
            fileStartMs = fileStartMillis,
            fileEndMs = fileEndMillis,
            uploadStartMs = sanitizedStartMillis,
            uploadEndMs = sanitizedEndMillis,
            detailTimes = detailTimes
        )
        /**
         * A non-null string is the failure reason. Throwing here leaves uploadData untouched,
         * because the new times are assigned only after this check.
         */
        if (failure != null) {
            XLog.e(
                "journeyUpload consistency_failed reason=$failure, source=$source, fileName=$fileName, localJourneyId=$localJourneyId, " +
                    "points=${validPoints.size}, oldStart=$originalStartText, oldEnd=$originalEndText"
            )
            throw JourneyUploadException(-422, "Journey consistency", failure)
        }

        /**
         * The bean is changed in place, so callers see the sanitized times on their own UploadBean
         * after a successful return.
         */
        uploadData.startTime = sanitizedStartSeconds
        uploadData.endTime = sanitizedEndSeconds

        val distanceResult = calculateDistance(validPoints)
        /**
         * Compared as text, so the same instant written in a different format still counts as
         * changed.
         */
        val changed = originalStartText != uploadData.startTime || originalEndText != uploadData.endTime
        val reason = buildReason(
            startChanged = originalStartText != uploadData.startTime,
            endChanged = originalEndText != uploadData.endTime,
            rangeReason = fileRange.reason
        )
        val distance = distanceResult.distance

        XLog.d(
            "journeyUpload sanitize_result source=$source, fileName=$fileName, localJourneyId=$localJourneyId, points=${validPoints.size}, " +
                "changed=$changed, reason=$reason, oldStart=$originalStartText, oldEnd=$originalEndText, " +
                "newStart=${uploadData.startTime}, newEnd=${uploadData.endTime}, fileStart=${TimeUtils.getDateTime(fileStartMillis)}, " +
                "fileEnd=${TimeUtils.getDateTime(fileEndMillis)}, distance=${String.format(Locale.US, "%.2f", distance)}, " +
                "distanceSource=${distanceResult.source}, distancePoints=${distanceResult.usedPointCount}, distanceRejectedSteps=${distanceResult.rejectedStepCount}"
        )

        return Result(
            pointCount = validPoints.size,
            fileStartTime = TimeUtils.getDateTime(fileStartMillis) ?: "",
            fileEndTime = TimeUtils.getDateTime(fileEndMillis) ?: "",
            sanitizedStartTime = uploadData.startTime,
            sanitizedEndTime = uploadData.endTime,
            distance = distance,
            changed = changed,
            reason = reason
        )
    }

    /**
     * Records are split on commas and fields on pipes; malformed records are skipped instead of
     * failing the whole file.
     */
    private fun parsePoints(rawText: String): List<JourneyPoint> =
        rawText.split(",").mapNotNull { parsePoint(it) }.filter { it.time > 0 && it.validLocation }

    /**
     * At least four fields are required, for latitude, longitude, time and speed; the fields at
     * positions 9, 10, 19 and 28 are optional. A missing or non-finite speed becomes 0.0, so that
     * point is never normal driving.
     */
    private fun parsePoint(idTime: String): JourneyPoint? {
        val parts = idTime.split("|")
        if (parts.size < 4) return null
        val latitude = parts.getOrNull(0)?.toDoubleOrNull() ?: return null
        val longitude = parts.getOrNull(1)?.toDoubleOrNull() ?: return null
        val time = parts.getOrNull(2)?.toLongOrNull() ?: return null
        val speedKmh = parts.getOrNull(3)?.toDoubleOrNull()?.takeIf { it.isFinite() } ?: 0.0
        return JourneyPoint(
            latitude = latitude,
            longitude = longitude,
            time = time,
            speedKmh = speedKmh,
            satellites = parts.getOrNull(10)?.toIntOrNull(),
            errorCode = parts.getOrNull(28)?.toIntOrNull(),
            gpsAccuracyStatus = parts.getOrNull(9)?.toIntOrNull(),
            locationType = parts.getOrNull(19)?.toIntOrNull()
        )
    }

    /**
     * Null or blank input returns 0, which sanitize treats as missing.
     */
    private fun parseTimeMillis(value: String?): Long {
        if (value.isNullOrBlank()) return 0L
        return TimeUtils.dateToLong(value)
    }

    /**
     * Largest allowed difference between the uploaded start and the first valid point before the
     * start is replaced.
     */
    private const val startToleranceMs = 10 * 60_000L

    // 相邻两个采样点间隔达到 30 分钟时，后面的点不再归入这段驾驶轨迹。
    private const val maxPointGapMs = 30 * 60_000L

    // 非正常驾驶状态持续达到 30 分钟时，视为行程在最后一个正常驾驶点结束。
    private const val maxAbnormalGapMs = 30 * 60_000L
    private const val normalDrivingSpeedKmh = 5.0

    /**
     * Also used as the assumed satellite count when a record omits it.
     */
    private const val minGpsSatellites = 6
    private const val maxPointCount = 10_000

    /**
     * GPS 卫星里程不可用时，定位类型兜底里程所需的最少点数。
     * 这只能说明定位类型达标，不能单独视为 GPS 链路可信，因此比正常 GPS 里程更严格。
     */
    private const val minFallbackPoints = 8
    /**
     * Fallback steps spanning more than 10 s, more than 150 m or faster than 180 km/h are
     * discarded.
     */
    private const val fallbackMaxGapMs = 10_000L
    private const val fallbackMaxStepMeters = 150.0
    private const val fallbackMaxSpeedKmh = 180.0

    /**
     * The satellite pass runs first with no time or speed limit. If it has fewer than two points
     * or sums to zero, the stricter fallback pass applies, and fewer than 8 fallback points give
     * zero distance.
     */
    private fun calculateDistance(points: List<JourneyPoint>): DistanceResult {
        val gpsAccuratePoints = points.filter { it.validLocation && it.gpsUsable }
        if (gpsAccuratePoints.size >= 2) {
            val distance = sumStepDistance(
                points = gpsAccuratePoints,
                source = "gps_satellite",
                maxStepMeters = maxPointCount * 1.0,
                maxTimeGapMs = null,
                maxStepSpeedKmh = null
            )
            if (distance.distance > 0.0) return distance
        }

        val fallbackPoints = points.filter { it.fallbackDistanceUsable }
        if (fallbackPoints.size < minFallbackPoints) {
            return DistanceResult(distance = 0.0, source = "no_usable_points", usedPointCount = fallbackPoints.size, rejectedStepCount = 0)
        }
        return sumStepDistance(
            points = fallbackPoints,
            source = "gps_location_type_fallback",
            maxStepMeters = fallbackMaxStepMeters,
            maxTimeGapMs = fallbackMaxGapMs,
            maxStepSpeedKmh = fallbackMaxSpeedKmh
        )
    }

    private fun sumStepDistance(
        points: List<JourneyPoint>,
        source: String,
        maxStepMeters: Double,
        maxTimeGapMs: Long?,
        maxStepSpeedKmh: Double?
    ): DistanceResult {
        var distance = 0.0
        var rejectedStepCount = 0
        // Each adjacent pair is one step; a rejected step is skipped rather than bridged, so the
        // gap it spans adds no distance.
        for (index in 0 until points.lastIndex) {
            val prev = points[index]
            val next = points[index + 1]
            val deltaMs = next.time - prev.time
            // Non-increasing timestamps are rejected before the speed division, which would
            // otherwise divide by zero or give a negative speed.
            if (deltaMs <= 0 || (maxTimeGapMs != null && deltaMs > maxTimeGapMs)) {
                rejectedStepCount++
                continue
            }
            val stepMeters = AMapUtils.calculateLineDistance(
                LatLng(prev.latitude, prev.longitude),
                LatLng(next.latitude, next.longitude)
            ).toDouble()
            // Example: 100 m over 2000 ms is 100 / 2 * 3.6 = 180 km/h, which still passes the
            // fallback limit because the comparison is inclusive.
            val stepSpeedKmh = stepMeters / (deltaMs / 1000.0) * 3.6
            if (stepMeters <= maxStepMeters && (maxStepSpeedKmh == null || stepSpeedKmh <= maxStepSpeedKmh)) {
                distance += stepMeters
            } else {
                rejectedStepCount++
            }
        }
        return DistanceResult(distance = distance, source = source, usedPointCount = points.size, rejectedStepCount = rejectedStepCount)
    }

    /**
     * Produces, for instance, file_tail_valid|start_mismatch|end_adjusted; the range reason always
     * comes first.
     */
    private fun buildReason(startChanged: Boolean, endChanged: Boolean, rangeReason: String): String {
        return buildList {
            add(rangeReason)
            if (startChanged) add("start_mismatch")
            if (endChanged) add("end_adjusted")
        }.joinToString("|")
    }

    private data class SanitizedRange(val endTime: Long, val reason: String)

    /**
     * 按“正常驾驶点”和“非正常驾驶点”识别轨迹文件的有效结束时间。
     *
     * 相邻采样点间隔达到 30 分钟，或非正常驾驶状态持续达到 30 分钟，
     * 都视为行程在最后一个正常驾驶点结束；否则以文件尾点为结束时间。
     */
    private fun computeSanitizedRange(points: List<JourneyPoint>): SanitizedRange {
        /**
         * An abnormalStartTime of zero means no abnormal stretch is open, which cannot be confused
         * with a real time because parsePoints keeps only positive times. The first point seeds
         * the end even when it is not normal driving.
         */
        var effectiveEndTime = points.first().time
        var abnormalStartTime = if (points.first().normalDriving) 0L else points.first().time

        for (index in 1 until points.size) {
            val previous = points[index - 1]
            val current = points[index]
            val gapMs = current.time - previous.time
            // A gap of 30 minutes or more ends the journey at the last normal point before it, and
            // everything after the gap is ignored.
            if (gapMs >= maxPointGapMs) {
                return SanitizedRange(effectiveEndTime, "large_point_gap_${gapMs / 1000}s")
            }
            if (current.normalDriving) {
                effectiveEndTime = current.time
                abnormalStartTime = 0L
                continue
            }
            // Example: normal points at 0 s and 60 s, then abnormal points from 120 s on; at 1920
            // s the stretch has lasted 1800 s, so the range ends at 60 s with reason
            // long_abnormal_interval_1800s.
            if (abnormalStartTime <= 0L) abnormalStartTime = current.time
            val abnormalDurationMs = current.time - abnormalStartTime
            if (abnormalDurationMs >= maxAbnormalGapMs) {
                return SanitizedRange(effectiveEndTime, "long_abnormal_interval_${abnormalDurationMs / 1000}s")
            }
        }

        val tailAbnormalDurationMs = if (abnormalStartTime > 0L) points.last().time - abnormalStartTime else 0L
        if (tailAbnormalDurationMs >= maxAbnormalGapMs) {
            return SanitizedRange(effectiveEndTime, "long_abnormal_tail_${tailAbnormalDurationMs / 1000}s")
        }
        /**
         * When no cutoff fires, the whole file counts, so the end is the last point even if the
         * trailing points have been abnormal for less than 30 minutes.
         */
        return SanitizedRange(points.last().time, "file_tail_valid")
    }
}
