/*
 * Replays recorded trip data offline through the smooth-start, smooth-brake and smooth-driving
 * checks of DangerousAlgorithm and turns the outcome into report objects. Raw text is split into
 * records and parsed into GnsBean rows by parseTripText. Each row is appended to a growing list
 * and handed, with a SmoothJudgeState, to the debug check methods. replayGnsBeans runs all three
 * checks per row, keeping triggered events and grouping filter results by normalized reason. The
 * analyze*Rows methods build a per-row timeline for one check, pick the row nearest a target time,
 * and return it with surrounding rows and locally recomputed window metrics.
 */
package com.gyf.cactus.core.algorithm.pro

import cn.evvitra.ad.inland.util.AppliedConfig
import cn.evvitra.ad.inland.util.FilterStat
import cn.evvitra.ad.inland.util.SmoothBrakeDebugEntry
import cn.evvitra.ad.inland.util.SmoothBrakeDebugMetrics
import cn.evvitra.ad.inland.util.SmoothBrakeTimePointReport
import cn.evvitra.ad.inland.util.SmoothDrivingDebugMetrics
import cn.evvitra.ad.inland.util.SmoothReplayDetectedEvent
import cn.evvitra.ad.inland.util.SmoothReplayReport
import cn.evvitra.ad.inland.util.SmoothStartDebugEntry
import cn.evvitra.ad.inland.util.SmoothStartDebugMetrics
import cn.evvitra.ad.inland.util.SmoothStartTimePointReport
import cn.evvitra.ad.inland.util.TimeEntry
import cn.evvitra.ad.inland.util.SmoothDrivingTimePointReport

import com.amap.api.location.AMapLocation
import com.gyf.cactus.core.DangerousAlgorithm
import com.gyf.cactus.core.DangerousAlgorithm.SmoothDrivingMode
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.GnsBean

import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Each replay or analysis call creates its own SmoothJudgeState, replay list and speed buffers.
 * Results of one call therefore never carry into the next; only the two formatter fields are
 * shared between calls.
 */
object DriveSmoothReplayTool {
    /**
     * parseTripRecord reads field indices up to 19. A record with fewer pipe-separated fields than
     * this is rejected with its 1-based record number in the message.
     */
    private const val minFieldCount = 30

    // Splits records at commas that are followed by "lat|lon|<13-digit timestamp>|"
    private val recordSplitRegex = Regex(
        ",\\s*(?=-?\\d+(?:\\.\\d+)?\\|-?\\d+(?:\\.\\d+)?\\|\\d{13}\\|)"
    )

    /**
     * Used for every timeText in timelines, events and filter stats. SimpleDateFormat formats in
     * the JVM default time zone, as parseTimestamp's formatters also do, so displayed times and
     * target times line up.
     */
    private val timeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
    /**
     * Second-precision text stored on each parsed GnsBean as dangerousTimes.
     */
    private val dangerousTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Parses the whole text first, so an empty text or a malformed record throws before any check
     * runs.
     */
    fun replayTripText(
        source: String,
        rawText: String,
        config: BaseAlgorithmConfig? = null
    ): SmoothReplayReport {
        // Parse failures surface here: IllegalArgumentException from the require checks, or
        // NumberFormatException from a bad mandatory number.
        return replayGnsBeans(
            source = source,
            rows = parseTripText(rawText),
            config = config
        )
    }

    /**
     * Replays rows strictly in list order. The checks receive config exactly as given, which may
     * be null; the settings built below only go into the report.
     */
    fun replayGnsBeans(
        source: String,
        rows: List<GnsBean>,
        config: BaseAlgorithmConfig? = null
    ): SmoothReplayReport {
        // Only echoed back as appliedConfig; nothing in this method reads it.
        val settings = buildSmoothSettings(config)
        // Grows by one row per step, so each check sees only the rows up to the current one, as it
        // would while recording.
        val replayList = ArrayList<GnsBean>(rows.size)
        // One state instance receives all three checks for the whole trip. Keeping the per-row
        // call order fixed (start, brake, driving) keeps repeated replays of the same rows
        // comparable.
        val state = DangerousAlgorithm.SmoothJudgeState()
        // Holds only TRIGGERED results, in the order they occur.
        val detectedEvents = mutableListOf<SmoothReplayDetectedEvent>()
        // A linked map keeps (event type, normalized reason) groups in first-seen order, which
        // becomes the order of filterStats in the report.
        val filterStats = linkedMapOf<Pair<SmoothReplayEventType, String>, FilterAccumulator>()

        // Each row is appended before the checks run, so row.time is always the time of the newest
        // list entry.
        rows.forEach { row ->
            replayList.add(row)

            recordFilterEvent(
                eventType = SmoothReplayEventType.SMOOTH_START,
                result = DangerousAlgorithm.debugCheckSmoothStart(state, config, replayList, row.time),
                detectedEvents = detectedEvents,
                filterStats = filterStats
            )

            recordFilterEvent(
                eventType = SmoothReplayEventType.SMOOTH_BRAKE,
                result = DangerousAlgorithm.debugCheckSmoothBrake(state, config, replayList, row.time),
                detectedEvents = detectedEvents,
                filterStats = filterStats
            )

            recordFilterEvent(
                eventType = SmoothReplayEventType.SMOOTH_DRIVING,
                result = DangerousAlgorithm.debugCheckSmoothDriving(state, config, replayList, row.time),
                detectedEvents = detectedEvents,
                filterStats = filterStats
            )
        }

        // totalPoints is the number of input rows, not the number of events.
        return SmoothReplayReport(
            source = source,
            totalPoints = rows.size,
            appliedConfig = settings,
            detectedEvents = detectedEvents,
            filterStats = filterStats.values.map { it.toStat() }
        )
    }

    /**
     * Convenience entry that parses raw text and then does the same lookup as
     * analyzeSmoothStartRows.
     */
    internal fun analyzeSmoothStartTimePoint(
        source: String,
        rawText: String,
        targetTimeText: String,
        config: BaseAlgorithmConfig? = null,
        before: Int = 6,
        after: Int = 8
    ): SmoothStartTimePointReport {
        // The before and after defaults give a context of up to 15 timeline entries around the
        // matched row.
        return analyzeSmoothStartRows(
            source = source,
            rows = parseTripText(rawText),
            targetTimeText = targetTimeText,
            config = config,
            before = before,
            after = after
        )
    }

    /**
     * Parses raw text and delegates to the brake row analysis with unchanged arguments.
     */
    fun analyzeSmoothBrakeTimePoint(
        source: String,
        rawText: String,
        targetTimeText: String,
        config: BaseAlgorithmConfig? = null,
        before: Int = 6,
        after: Int = 8
    ): SmoothBrakeTimePointReport {
        return analyzeSmoothBrakeRows(
            source = source,
            rows = parseTripText(rawText),
            targetTimeText = targetTimeText,
            config = config,
            before = before,
            after = after
        )
    }

    /**
     * Parses raw text and delegates to the driving row analysis with unchanged arguments.
     */
    fun analyzeSmoothDrivingTimePoint(
        source: String,
        rawText: String,
        targetTimeText: String,
        config: BaseAlgorithmConfig? = null,
        before: Int = 6,
        after: Int = 8
    ): SmoothDrivingTimePointReport {
        return analyzeSmoothDrivingRows(
            source = source,
            rows = parseTripText(rawText),
            targetTimeText = targetTimeText,
            config = config,
            before = before,
            after = after
        )
    }

    /**
     * Builds the full start timeline, then finds the entry whose timestamp is closest to the
     * target. For example, with rows at 12:00:05.000 and 12:00:06.000 and a target of
     * 12:00:05.400, the distances are 400 and 600 ms, so the first row matches and matchedDeltaMs
     * is -400. On equal distances minByOrNull keeps the earlier index.
     */
    internal fun analyzeSmoothStartRows(
        source: String,
        rows: List<GnsBean>,
        targetTimeText: String,
        config: BaseAlgorithmConfig? = null,
        before: Int = 6,
        after: Int = 8
    ): SmoothStartTimePointReport {
        // Once rows is non-empty the timeline has one entry per row, so the nearest-entry search
        // below always has a candidate.
        require(rows.isNotEmpty()) { "Trip txt is empty" }

        val settings = buildSmoothSettings(config)
        // Accepts time text with or without milliseconds. Anything else throws
        // IllegalStateException before any replay work is done.
        val targetTicks = parseTimestamp(targetTimeText)
        val timeline = buildStartTimeline(rows, config, settings)
        // This is a linear scan over the whole timeline, so its cost grows with trip length.
        val targetIndex = timeline.indices.minByOrNull { index ->
            abs(timeline[index].timestamp - targetTicks)
        } ?: throw IllegalArgumentException("No smooth start timeline entries found")

        val exactEntry = timeline[targetIndex]
        // When the nearest row is still collecting, the resolved entry is the first later entry
        // that left COLLECTING. It is null if the check never leaves collecting before the trip
        // ends. Otherwise the matched entry itself is the resolved entry.
        val eventEntry = if (exactEntry.status == DangerousAlgorithm.SmoothJudgeStatus.COLLECTING) {
            timeline.drop(targetIndex).firstOrNull {
                it.status != DangerousAlgorithm.SmoothJudgeStatus.COLLECTING
            }
        } else {
            exactEntry
        }

        // Both bounds are clamped to the timeline. For example, targetIndex 3 with before 6 gives
        // fromIndex 0, and near the end toIndex stops at lastIndex, so the context can be shorter
        // than before + after + 1.
        val fromIndex = (targetIndex - before).coerceAtLeast(0)
        val toIndex = (targetIndex + after).coerceAtMost(timeline.lastIndex)

        // contextEntries is a subList view over the timeline list built in this call.
        return SmoothStartTimePointReport(
            source = source,
            targetInputTimeText = targetTimeText,
            targetTimestamp = targetTicks,
            matchedDeltaMs = exactEntry.timestamp - targetTicks,
            appliedConfig = settings,
            matchedEntry = exactEntry,
            resolvedEntry = eventEntry,
            contextEntries = timeline.subList(fromIndex, toIndex + 1)
        )
    }

    /**
     * Same nearest-time lookup, collecting resolution and context clamping as the start analysis,
     * applied to the brake timeline.
     */
    fun analyzeSmoothBrakeRows(
        source: String,
        rows: List<GnsBean>,
        targetTimeText: String,
        config: BaseAlgorithmConfig? = null,
        before: Int = 6,
        after: Int = 8
    ): SmoothBrakeTimePointReport {
        require(rows.isNotEmpty()) { "Trip txt is empty" }

        val settings = buildSmoothSettings(config)
        val targetTicks = parseTimestamp(targetTimeText)
        // The brake timeline also resets its local speed buffer after sensor-based filter results,
        // so its metrics can differ from the start timeline for the same rows.
        val timeline = buildBrakeTimeline(rows, config, settings)
        val targetIndex = timeline.indices.minByOrNull { index ->
            abs(timeline[index].timestamp - targetTicks)
        } ?: throw IllegalArgumentException("No smooth brake timeline entries found")

        val exactEntry = timeline[targetIndex]
        // A brake row that is FILTERED or TRIGGERED resolves to itself; only COLLECTING rows look
        // forward.
        val eventEntry = if (exactEntry.status == DangerousAlgorithm.SmoothJudgeStatus.COLLECTING) {
            timeline.drop(targetIndex).firstOrNull {
                it.status != DangerousAlgorithm.SmoothJudgeStatus.COLLECTING
            }
        } else {
            exactEntry
        }

        val fromIndex = (targetIndex - before).coerceAtLeast(0)
        val toIndex = (targetIndex + after).coerceAtMost(timeline.lastIndex)

        return SmoothBrakeTimePointReport(
            source = source,
            targetInputTimeText = targetTimeText,
            targetTimestamp = targetTicks,
            matchedDeltaMs = exactEntry.timestamp - targetTicks,
            appliedConfig = settings,
            matchedEntry = exactEntry,
            resolvedEntry = eventEntry,
            contextEntries = timeline.subList(fromIndex, toIndex + 1)
        )
    }

    /**
     * Same lookup and context rules again, over the driving timeline, whose entries are TimeEntry
     * values carrying SmoothDrivingDebugMetrics.
     */
    fun analyzeSmoothDrivingRows(
        source: String,
        rows: List<GnsBean>,
        targetTimeText: String,
        config: BaseAlgorithmConfig? = null,
        before: Int = 6,
        after: Int = 8
    ): SmoothDrivingTimePointReport {
        require(rows.isNotEmpty()) { "Trip txt is empty" }

        val settings = buildSmoothSettings(config)
        val targetTicks = parseTimestamp(targetTimeText)
        // The driving metrics read the judge state after each check, so this timeline reflects the
        // mode and stable flag as updated by that row.
        val timeline = buildDrivingTimeline(rows, config, settings)
        val targetIndex = timeline.indices.minByOrNull { index ->
            abs(timeline[index].timestamp - targetTicks)
        } ?: throw IllegalArgumentException("No smooth driving timeline entries found")

        val exactEntry = timeline[targetIndex]
        // If no later entry ever leaves COLLECTING, resolvedEntry is null while matchedEntry still
        // holds the nearest row.
        val eventEntry = if (exactEntry.status == DangerousAlgorithm.SmoothJudgeStatus.COLLECTING) {
            timeline.drop(targetIndex).firstOrNull {
                it.status != DangerousAlgorithm.SmoothJudgeStatus.COLLECTING
            }
        } else {
            exactEntry
        }

        val fromIndex = (targetIndex - before).coerceAtLeast(0)
        val toIndex = (targetIndex + after).coerceAtMost(timeline.lastIndex)

        return SmoothDrivingTimePointReport(
            source = source,
            targetInputTimeText = targetTimeText,
            targetTimestamp = targetTicks,
            matchedDeltaMs = exactEntry.timestamp - targetTicks,
            appliedConfig = settings,
            matchedEntry = exactEntry,
            resolvedEntry = eventEntry,
            contextEntries = timeline.subList(fromIndex, toIndex + 1)
        )
    }

    /**
     * Every setting takes the config value when config and that field are non-null, and otherwise
     * falls back to the literal default. With a null config the result is exactly the defaults
     * listed here.
     */
    private fun buildSmoothSettings(config: BaseAlgorithmConfig?): AppliedConfig {
        val smoothStartIntervalTime = config?.smoothStartIntervalTime ?: 30
        val smoothStartThreshold = config?.smoothStartThreshold ?: 1.3
        val smoothStartJerkThreshold = config?.smoothStartJerkThreshold ?: 1.8
        val smoothStartDuration = config?.smoothStartDuration ?: 20
        val smoothBrakeIntervalTime = config?.smoothBrakeIntervalTime ?: 30
        val smoothBrakeThreshold = config?.smoothBrakeThreshold ?: 1.2
        val smoothBrakeJerkThreshold = config?.smoothBrakeJerkThreshold ?: 1.4
        val smoothBrakeDuration = config?.smoothBrakeDuration ?: 20
        val smoothBrakeSensorThreshold = config?.smoothBrakeSensorThreshold ?: 0.18
        val smoothBrakeSensorLookback = config?.smoothBrakeSensorLookback ?: 4
        val smoothDrivingMinSpeed = config?.smoothDrivingMinSpeed ?: 32.0
        val smoothDrivingMaxSpeed = config?.smoothDrivingMaxSpeed ?: 130.0
        val smoothDrivingDuration = config?.smoothDrivingDuration ?: 25
        // Two-step fallback: the city duration, then the generic driving duration, then 13. A
        // config with only smoothDrivingDuration = 25 therefore yields a city duration of 25,
        // while a null config yields 13.
        val smoothDrivingCityDuration =
            config?.smoothDrivingCityDuration ?: config?.smoothDrivingDuration ?: 13
        // Falls back to the already resolved driving duration, so a null config gives 25 for
        // highway and 13 for city.
        val smoothDrivingHighDuration = config?.smoothDrivingHighDuration ?: smoothDrivingDuration
        val smoothDrivingWindowToleranceMs = config?.smoothDrivingWindowToleranceMs ?: 1000
        val smoothDrivingIntervalTime = config?.smoothDrivingIntervalTime ?: 90
        val smoothDrivingCityToHighSpeedThreshold =
            config?.smoothDrivingCityToHighSpeedThreshold ?: 80.0
        val smoothDrivingHighToCitySpeedThreshold =
            config?.smoothDrivingHighToCitySpeedThreshold ?: 70.0
        val smoothDrivingSpeedRangeThreshold = config?.smoothDrivingSpeedRangeThreshold ?: 7.0
        val smoothDrivingStdThreshold = config?.smoothDrivingStdThreshold ?: 2.5
        val smoothDrivingTrendThreshold = config?.smoothDrivingTrendThreshold ?: 0.3
        val smoothDrivingStepThreshold = config?.smoothDrivingStepThreshold ?: 2.5

        return AppliedConfig(
            smoothStartIntervalTimeSec = smoothStartIntervalTime,
            smoothStartThresholdMps = smoothStartThreshold,
            smoothStartJerkThresholdMps2 = smoothStartJerkThreshold,
            smoothStartDuration = smoothStartDuration,
            smoothBrakeIntervalTimeSec = smoothBrakeIntervalTime,
            smoothBrakeThresholdMps = smoothBrakeThreshold,
            smoothBrakeJerkThresholdMps2 = smoothBrakeJerkThreshold,
            smoothBrakeDuration = smoothBrakeDuration,
            smoothBrakeSensorThreshold = smoothBrakeSensorThreshold,
            smoothBrakeSensorLookback = smoothBrakeSensorLookback,
            smoothDrivingMinSpeedKmh = smoothDrivingMinSpeed,
            smoothDrivingMaxSpeedKmh = smoothDrivingMaxSpeed,
            smoothDrivingDurationSec = smoothDrivingDuration,
            smoothDrivingCityDurationSec = smoothDrivingCityDuration,
            smoothDrivingHighDurationSec = smoothDrivingHighDuration,
            smoothDrivingWindowToleranceMs = smoothDrivingWindowToleranceMs,
            smoothDrivingIntervalTimeSec = smoothDrivingIntervalTime,
            smoothDrivingCityToHighSpeedThresholdKmh = smoothDrivingCityToHighSpeedThreshold,
            smoothDrivingHighToCitySpeedThresholdKmh = smoothDrivingHighToCitySpeedThreshold,
            smoothDrivingSpeedRangeThresholdKmh = smoothDrivingSpeedRangeThreshold,
            smoothDrivingStdThresholdKmh = smoothDrivingStdThreshold,
            smoothDrivingTrendThresholdKmhPerSec = smoothDrivingTrendThreshold,
            smoothDrivingStepThresholdKmh = smoothDrivingStepThreshold
        )
    }

    /**
     * Produces one debug entry per input row, in input order. Window metrics are computed before
     * the check runs for that row, and a null check result throws IllegalStateException instead of
     * leaving a gap.
     */
    private fun buildStartTimeline(
        rows: List<GnsBean>,
        config: BaseAlgorithmConfig?,
        settings: AppliedConfig
    ): List<SmoothStartDebugEntry> {
        val replayList = ArrayList<GnsBean>(rows.size)
        val state = DangerousAlgorithm.SmoothJudgeState()
        val speedWindow = mutableListOf<Float>()
        val bearingWindow = mutableListOf<Float>()

        return rows.mapIndexed { index, row ->
            replayList.add(row)
            // The metrics include the current row but reflect the buffer state before any reset
            // this row's trigger causes.
            val metrics = buildStartMetrics(row, speedWindow, bearingWindow, settings)
            // The replay list handed over already ends with this row.
            val result = DangerousAlgorithm.debugCheckSmoothStart(state, config, replayList, row.time)
                ?: throw IllegalStateException("Smooth start debug result should not be null")
            // After a trigger the local speed buffer restarts, so later metrics only cover rows
            // after the event. The bearing buffer is not reset.
            if (result.status == DangerousAlgorithm.SmoothJudgeStatus.TRIGGERED) {
                speedWindow.clear()
            }
            SmoothStartDebugEntry(
                index = index,
                timestamp = row.time,
                timeText = formatTimestamp(row.time),
                speedKmh = row.location.speed * 3.6f,
                sensorValue = row.sensorValue,
                status = result.status,
                reason = result.reason,
                metrics = metrics
            )
        }
    }

    /**
     * Same per-row construction as the start timeline, using the brake check and brake metrics.
     */
    private fun buildBrakeTimeline(
        rows: List<GnsBean>,
        config: BaseAlgorithmConfig?,
        settings: AppliedConfig
    ): List<SmoothBrakeDebugEntry> {
        val replayList = ArrayList<GnsBean>(rows.size)
        val state = DangerousAlgorithm.SmoothJudgeState()
        val speedWindow = mutableListOf<Float>()

        return rows.mapIndexed { index, row ->
            replayList.add(row)
            val metrics = buildBrakeMetrics(row, replayList, speedWindow, settings)
            val result = DangerousAlgorithm.debugCheckSmoothBrake(state, config, replayList, row.time)
                ?: throw IllegalStateException("Smooth brake debug result should not be null")
            // The buffer also restarts when the check filters with any reason beginning with
            // "sensor ", which covers the sensor peak, count and avg reasons grouped in
            // normalizeFilterReason.
            if (result.status == DangerousAlgorithm.SmoothJudgeStatus.TRIGGERED ||
                (result.status == DangerousAlgorithm.SmoothJudgeStatus.FILTERED && result.reason.startsWith("sensor "))
            ) {
                speedWindow.clear()
            }
            SmoothBrakeDebugEntry(
                index = index,
                timestamp = row.time,
                timeText = formatTimestamp(row.time),
                speedKmh = row.location.speed * 3.6f,
                sensorValue = row.sensorValue,
                status = result.status,
                reason = result.reason,
                metrics = metrics
            )
        }
    }

    /**
     * Here the check runs before the metrics are built. The metrics can then read
     * stableDrivingActive and smoothDrivingMode as the check left them for this row.
     */
    private fun buildDrivingTimeline(
        rows: List<GnsBean>,
        config: BaseAlgorithmConfig?,
        settings: AppliedConfig
    ): List<TimeEntry> {
        val replayList = ArrayList<GnsBean>(rows.size)
        val state = DangerousAlgorithm.SmoothJudgeState()
        val speedWindow = mutableListOf<TimedReplaySpeedSample>()

        return rows.mapIndexed { index, row ->
            replayList.add(row)
            // The local sample buffer is never cleared on events; buildDrivingMetrics only trims
            // it by time.
            val result = DangerousAlgorithm.debugCheckSmoothDriving(state, config, replayList, row.time)
                ?: throw IllegalStateException("Smooth driving debug result should not be null")
            // activeMode is the mode stored in state; buildDrivingMetrics applies its own
            // hysteresis step on top of it for the reported mode.
            val metrics = buildDrivingMetrics(
                row = row,
                speedWindow = speedWindow,
                settings = settings,
                stableDrivingActive = state.stableDrivingActive,
                activeMode = state.smoothDrivingMode
            )
            TimeEntry(
                index = index,
                timestamp = row.time,
                timeText = formatTimestamp(row.time),
                speedKmh = row.location.speed * 3.6f,
                sensorValue = row.sensorValue,
                status = result.status,
                reason = result.reason,
                metrics = metrics
            )
        }
    }

    /**
     * Keeps a FIFO of at most smoothBrakeDuration speeds in m/s and derives per-step deceleration
     * and sensor statistics from it and from the newest rows.
     */
    private fun buildBrakeMetrics(
        row: GnsBean,
        replayList: List<GnsBean>,
        speedWindow: MutableList<Float>,
        settings: AppliedConfig
    ): SmoothBrakeDebugMetrics {
        // The oldest speed is dropped before adding, so with a duration of 20 the buffer never
        // exceeds 20 entries.
        if (speedWindow.size >= settings.smoothBrakeDuration) {
            speedWindow.removeAt(0)
        }
        speedWindow.add(row.location.speed)

        // The lookback is at least one row, and the current row is always included because it was
        // already appended to replayList.
        val sensorLookback = settings.smoothBrakeSensorLookback.coerceAtLeast(1)
        val recentRows = replayList.takeLast(sensorLookback)
        val recentSensorValues = recentRows.map { it.sensorValue }
        // Negative sensor values are left out of peak, average and count. When none remain, the
        // peak and average report 0.
        val validSensorValues = recentSensorValues.filter { it >= 0f }
        val sensorMax = validSensorValues.maxOrNull() ?: 0f
        val sensorAvg = if (validSensorValues.isEmpty()) 0f else validSensorValues.average().toFloat()
        val sensorThreshold = settings.smoothBrakeSensorThreshold.toFloat()
        // Relaxed threshold is 25% above the configured sensor threshold
        val sensorRelaxedThreshold = sensorThreshold * 1.25f
        val sensorQualifiedCount = validSensorValues.count { it >= sensorThreshold }

        // Deltas are per row step in m/s, not per second, since row time gaps are not used. For
        // speeds 10, 9.5, 9.0 and 9.2 the deltas are -0.5, -0.5 and 0.2, giving a negativeRatio of
        // 2/3, an average of about -0.267, a minimum of -0.5 and a max jerk of 0.7.
        val speedDeltas = buildList {
            for (index in 1 until speedWindow.size) {
                add(speedWindow[index] - speedWindow[index - 1])
            }
        }
        // The ratio and average are null until the buffer holds two speeds.
        val negativeRatio = if (speedDeltas.isEmpty()) null else {
            speedDeltas.count { it < 0f }.toFloat() / speedDeltas.size.toFloat()
        }
        val momentumAvg = if (speedDeltas.isEmpty()) null else speedDeltas.average().toFloat()
        val momentumMin = speedDeltas.minOrNull()
        // Jerk compares consecutive deltas, so it needs at least three buffered speeds.
        val maxJerk = if (speedDeltas.size < 2) null else {
            (1 until speedDeltas.size).maxOf { index ->
                abs(speedDeltas[index] - speedDeltas[index - 1])
            }
        }

        // Buffered and last speeds are converted to km/h for display, while avgDec, minStepMps and
        // maxAbsJerkMps stay in m/s per step.
        return SmoothBrakeDebugMetrics(
            bufferSize = speedWindow.size,
            bufferCapacity = settings.smoothBrakeDuration,
            bufferSpeedsKmh = speedWindow.map { it * 3.6f },
            lastSpeedKmh = (speedWindow.lastOrNull() ?: 0f) * 3.6f,
            recentSensorValues = validSensorValues,
            sensorThreshold = settings.smoothBrakeSensorThreshold.toFloat(),
            hardPeakThreshold = sensorRelaxedThreshold,
            sensorPeak = sensorMax,
            sensorAverage = sensorAvg,
            sensorOverThresholdCount = sensorQualifiedCount,
            negativeRatio = negativeRatio,
            avgDec = momentumAvg,
            minStepMps = momentumMin,
            maxAbsJerkMps = maxJerk
        )
    }

    /**
     * Keeps time-stamped km/h samples, trims them by time, and derives window statistics for the
     * mode-specific window ending at the current row. The window length depends on a mode that
     * switches with hysteresis on average speed.
     */
    private fun buildDrivingMetrics(
        row: GnsBean,
        speedWindow: MutableList<TimedReplaySpeedSample>,
        settings: AppliedConfig,
        stableDrivingActive: Boolean,
        activeMode: SmoothDrivingMode
    ): SmoothDrivingDebugMetrics {
        // Samples are stored already converted to km/h, unlike the brake and start buffers, which
        // hold m/s.
        speedWindow.add(
            TimedReplaySpeedSample(
                timeMs = row.time,
                speedKmh = row.location.speed * 3.6f
            )
        )
        // Retention covers the longer of the two mode windows minus one second, with a floor of 1
        // s. With city 13 and highway 25 it keeps 24000 ms, so either mode's window can be cut
        // from the same buffer.
        val maxWindowMs =
            max(settings.smoothDrivingCityDurationSec, settings.smoothDrivingHighDurationSec)
                .minus(1)
                .coerceAtLeast(1)
                .toLong() * 1000L
        val retainStartMs = row.time - maxWindowMs
        // The size guard always leaves at least the current sample, even after a long time gap.
        while (speedWindow.size > 1 && speedWindow.first().timeMs < retainStartMs) {
            speedWindow.removeAt(0)
        }

        val speedWindowKmh = speedWindow.map { it.speedKmh }
        val averageSpeed =
            if (speedWindowKmh.isEmpty()) 0f else speedWindowKmh.average().toFloat()
        // The mode decision uses the average over the whole retained buffer, not just the required
        // window, starting from the mode held in the judge state.
        val activeTransitionMode = nextDrivingMode(
            current = activeMode,
            speedKmh = averageSpeed,
            cityToHighSpeedThresholdKmh = settings.smoothDrivingCityToHighSpeedThresholdKmh.toFloat(),
            highToCitySpeedThresholdKmh = settings.smoothDrivingHighToCitySpeedThresholdKmh.toFloat(),
        )
        // Picks the window length for the mode just decided, so a switch changes the window on the
        // same row.
        val currentWindowSec = when (activeTransitionMode) {
            SmoothDrivingMode.CITY -> settings.smoothDrivingCityDurationSec
            SmoothDrivingMode.HIGHWAY -> settings.smoothDrivingHighDurationSec
        }
        // A duration of N seconds becomes a span of N - 1 seconds, with a floor of 1 s; a 13 s
        // city window needs 12000 ms between first and last sample.
        val requiredWindowMs = currentWindowSec.minus(1).coerceAtLeast(1).toLong() * 1000L
        // Subtracts the tolerance, with a floor of 1 ms; 12000 ms with the default 1000 ms
        // tolerance gives 11000 ms. It is only reported here.
        val relaxedRequiredWindowMs = (requiredWindowMs - settings.smoothDrivingWindowToleranceMs.toLong())
            .coerceAtLeast(1L)
        // Only samples inside the required window feed min, max, mean, range, standard deviation
        // and step; empty windows yield zeros.
        val windowValues = speedWindow
            .filter { it.timeMs >= row.time - requiredWindowMs }
            .map { it.speedKmh }
        val minSpeed = windowValues.minOrNull() ?: 0f
        val maxSpeed = windowValues.maxOrNull() ?: 0f
        val avgSpeed = if (windowValues.isEmpty()) 0f else windowValues.average().toFloat()
        val speedRange = maxSpeed - minSpeed

        return SmoothDrivingDebugMetrics(
            bufferSize = windowValues.size,
            mode = activeTransitionMode,
            requiredWindowMs = requiredWindowMs,
            minimumAcceptedWindowMs = relaxedRequiredWindowMs,
            windowToleranceMs = settings.smoothDrivingWindowToleranceMs,
            windowDurationMs = row.time - (speedWindow.filter {
                it.timeMs >= row.time - requiredWindowMs
            }.firstOrNull()?.timeMs ?: row.time),
            bufferSpeedsKmh = windowValues,
            minSpeedKmh = minSpeed,
            maxSpeedKmh = maxSpeed,
            meanSpeedKmh = avgSpeed,
            speedRangeKmh = speedRange,
            speedStdKmh = standardDeviation(windowValues, avgSpeed),
            speedTrendKmhPerSec = computeSpeedTrend(speedWindow.filter {
                it.timeMs >= row.time - requiredWindowMs
            }),
            maxAbsStepKmh = if (windowValues.size < 2) {
                0f
            } else {
                (1 until windowValues.size).maxOf { index ->
                    abs(windowValues[index] - windowValues[index - 1])
                }
            },
            stableDrivingActive = stableDrivingActive
        )
    }

    /**
     * Maintains start-side speed and bearing buffers and derives per-step acceleration statistics.
     * Trimming happens before appending and uses a strict greater-than, so with a duration of 20
     * the buffer settles at 21 entries.
     */
    private fun buildStartMetrics(
        row: GnsBean,
        speedWindow: MutableList<Float>,
        bearingWindow: MutableList<Float>,
        settings: AppliedConfig
    ): SmoothStartDebugMetrics {
        // This uses a strict greater-than where the brake buffer uses >=, so the start buffer
        // holds one more speed than its reported capacity.
        if (speedWindow.size > settings.smoothStartDuration) {
            speedWindow.removeAt(0)
        }
        if (bearingWindow.size > settings.smoothStartDuration) {
            bearingWindow.removeAt(0)
        }
        speedWindow.add(row.location.speed)
        // Rows whose bearing is exactly 0 add no angle, so the bearing buffer can hold fewer
        // entries than the speed buffer and covers a longer stretch of rows.
        if (row.location.bearing != 0f) {
            bearingWindow.add(row.location.bearing)
        }

        // For speeds 0, 0.5, 1.2 and 1.1 m/s the deltas are 0.5, 0.7 and -0.1. That gives a
        // positiveRatio of 2/3, an average of about 0.367, a min of -0.1, a max of 0.7 and a max
        // jerk of 0.8.
        val deltas = buildList {
            for (index in 1 until speedWindow.size) {
                add(speedWindow[index] - speedWindow[index - 1])
            }
        }
        val positiveRatio = if (deltas.isEmpty()) null else {
            deltas.count { it > 0f }.toFloat() / deltas.size.toFloat()
        }
        val momentumAvg = if (deltas.isEmpty()) null else deltas.average().toFloat()
        val momentumMin = deltas.minOrNull()
        val momentumMax = deltas.maxOrNull()
        // Jerk needs at least two deltas, so it stays null until three speeds are buffered.
        val maxJerk = if (deltas.size < 2) null else {
            (1 until deltas.size).maxOf { index ->
                abs(deltas[index] - deltas[index - 1])
            }
        }

        // The tail holds the newest five speeds, or fewer early in the trip; angle minimum and
        // maximum are null while no non-zero bearing has been seen.
        return SmoothStartDebugMetrics(
            bufferSize = speedWindow.size,
            bufferCapacity = settings.smoothStartDuration,
            bufferSpeedsKmh = speedWindow.map { it * 3.6f },
            recentTailSpeedsKmh = speedWindow.takeLast(5).map { it * 3.6f },
            angleBufferDegrees = bearingWindow.toList(),
            firstSpeedKmh = (speedWindow.firstOrNull() ?: 0f) * 3.6f,
            lastSpeedKmh = (speedWindow.lastOrNull() ?: 0f) * 3.6f,
            angleMinDeg = bearingWindow.minOrNull(),
            angleMaxDeg = bearingWindow.maxOrNull(),
            positiveRatio = positiveRatio,
            avgAcc = momentumAvg,
            minStepMps = momentumMin,
            maxStepMps = momentumMax,
            maxAbsJerkMps = maxJerk
        )
    }

    /**
     * Line breaks are deleted without a replacement character, so a record wrapped across lines is
     * rejoined before splitting. Empty pieces between separators are dropped, and record numbers
     * in error messages count only the non-empty pieces.
     */
    fun parseTripText(rawText: String): List<GnsBean> {
        // Because CR and LF are removed rather than replaced, digits on either side of a break
        // join into one token.
        val normalized = rawText
            .replace("\r", "")
            .replace("\n", "")
            .trim()
        require(normalized.isNotEmpty()) { "Trip txt is empty" }

        // A comma splits only where the next record's lat|lon|13-digit time prefix follows, so
        // other commas stay inside a record.
        return recordSplitRegex.split(normalized)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .mapIndexed { index, record ->
                parseTripRecord(index, record)
            }
    }

    /**
     * Maps one pipe-separated record onto a GnsBean with a synthetic AMapLocation. Fields 0 to 4
     * are mandatory numbers and throw NumberFormatException when malformed; fields 5 to 11 and 19
     * fall back to defaults; all other fields are ignored.
     */
    private fun parseTripRecord(index: Int, record: String): GnsBean {
        val fields = record.split('|')
        require(fields.size >= minFieldCount) {
            "Trip record #${index + 1} is invalid, expected at least $minFieldCount fields but was ${fields.size}: $record"
        }

        // Field order is latitude, longitude, epoch milliseconds, speed in km/h and bearing.
        val latitude = fields[0].toDouble()
        val longitude = fields[1].toDouble()
        val recordTime = fields[2].toLong()
        val speedKmh = fields[3].toFloat()
        val bearing = fields[4].toFloat()
        // Optional fields default to 0, except the heading, which defaults to -1.
        val altitude = fields[5].toDoubleOrNull() ?: 0.0
        val accelerometerX = fields[6].toFloatOrNull() ?: 0f
        val accelerometerY = fields[7].toFloatOrNull() ?: 0f
        val accelerometerZ = fields[8].toFloatOrNull() ?: 0f
        val satellites = fields[10].toIntOrNull() ?: 0
        val heading = fields[11].toFloatOrNull() ?: -1f
        val locationType = fields[19].toIntOrNull() ?: 0

        // The location carries speed in m/s, which the checks and metrics read; GnsBean.speed
        // keeps the raw km/h value.
        val location = AMapLocation("smooth_replay").apply {
            this.latitude = latitude
            this.longitude = longitude
            // For example, 36 km/h is stored as 10 m/s.
            this.speed = speedKmh / 3.6f
            this.altitude = altitude
            this.bearing = bearing
            this.satellites = satellites
            this.locationType = locationType
        }

        // Euclidean magnitude of the three accelerometer axes, computed in double; axes of 3, 4
        // and 0 give 5. It is never negative, so parsed rows always pass the brake metrics'
        // validity filter.
        val sensorValue = sqrt(
            accelerometerX.toDouble() * accelerometerX +
                    accelerometerY.toDouble() * accelerometerY +
                    accelerometerZ.toDouble() * accelerometerZ
        ).toFloat()

        // time, speed and dangerousTimes all come from this record alone; nothing is carried over
        // from neighbouring records.
        return GnsBean(location).apply {
            time = recordTime
            speed = speedKmh
            dangerousTimes = dangerousTimeFormatter.format(recordTime)
            this.heading = heading
            // Each axis list holds only this record's single reading.
            accelerometerXs = LinkedList(listOf(accelerometerX))
            accelerometerYs = LinkedList(listOf(accelerometerY))
            accelerometerZs = LinkedList(listOf(accelerometerZ))
            this.sensorValue = sensorValue
        }
    }

    /**
     * Routes one check result into either the event list or the filter statistics. Null and
     * COLLECTING results are ignored, TRIGGERED results become events, and every other status is
     * counted under its event type and normalized reason.
     */
    private fun recordFilterEvent(
        eventType: SmoothReplayEventType,
        result: DangerousAlgorithm.SmoothJudgeResult?,
        detectedEvents: MutableList<SmoothReplayDetectedEvent>,
        filterStats: MutableMap<Pair<SmoothReplayEventType, String>, FilterAccumulator>
    ) {
        // Collecting results leave no trace in the report, so only final outcomes are counted.
        if (result == null || result.status == DangerousAlgorithm.SmoothJudgeStatus.COLLECTING) {
            return
        }

        // Event speed comes from the result's lastSpeedMps converted to km/h, not from the row's
        // stored km/h value.
        if (result.status == DangerousAlgorithm.SmoothJudgeStatus.TRIGGERED) {
            detectedEvents.add(
                SmoothReplayDetectedEvent(
                    eventType = eventType,
                    timestamp = result.time,
                    timeText = formatTimestamp(result.time),
                    speedKmh = result.lastSpeedMps * 3.6f,
                    sensorValue = result.sensorValue,
                    reason = result.reason
                )
            )
            return
        }

        // Grouping on the normalized key counts messages that differ only in their numbers as one
        // filter.
        val normalizedReason = normalizeFilterReason(result.reason)
        val key = eventType to normalizedReason
        // A new accumulator starts at a count of 0 and is recorded right below, so the first
        // occurrence counts as 1 and first and last hold the same values.
        val accumulator = filterStats.getOrPut(key) {
            FilterAccumulator(
                eventType = eventType,
                key = normalizedReason,
                firstTimeText = formatTimestamp(result.time),
                firstReason = result.reason
            )
        }
        // Later occurrences update only the count and the last time and reason.
        accumulator.record(formatTimestamp(result.time), result.reason)
    }

    /**
     * Collapses a reason to its leading label by prefix, so reasons beginning with "std=" all map
     * to "std". Prefixes are distinct, so "avg step=" never matches "avg=". Unknown reasons are
     * kept whole and each distinct text forms its own group.
     */
    private fun normalizeFilterReason(reason: String): String {
        return when {
            reason.startsWith("avg=") -> "avg"
            reason.startsWith("ratio=") -> "ratio"
            reason.startsWith("jerk=") -> "jerk"
            reason.startsWith("max jerk=") -> "max jerk"
            reason.startsWith("min jerk=") -> "min jerk"
            reason.startsWith("sensor peak=") -> "sensor peak"
            reason.startsWith("sensor count=") -> "sensor count"
            reason.startsWith("sensor avg=") -> "sensor avg"
            reason.startsWith("angle:") -> "angle"
            reason.startsWith("window ") -> "window"
            reason.startsWith("min speed=") -> "min speed"
            reason.startsWith("max speed=") -> "max speed"
            reason.startsWith("range=") -> "range"
            reason.startsWith("std=") -> "std"
            reason.startsWith("trend=") -> "trend"
            reason.startsWith("avg step=") -> "avg step"
            reason.startsWith("max step=") -> "max step"
            else -> reason
        }
    }

    /**
     * A new formatter is created per call and per pattern. SimpleDateFormat.parse reads a leading
     * match, so the seconds pattern would also accept a millisecond string and drop the
     * milliseconds; trying the millisecond pattern first keeps them.
     */
    private fun parseTimestamp(timeText: String): Long {
        // The first pattern fails on text without milliseconds, which throws inside runCatching
        // and moves on to the second pattern.
        val patterns = listOf("yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss")
        for (pattern in patterns) {
            val parsed = runCatching {
                SimpleDateFormat(pattern, Locale.CHINA).parse(timeText.trim())?.time
            }.getOrNull()
            if (parsed != null) {
                return parsed
            }
        }
        // error throws IllegalStateException, unlike the require checks elsewhere, which throw
        // IllegalArgumentException.
        error("时间格式不正确：$timeText")
    }

    /**
     * Milliseconds since the epoch are formatted in the JVM default time zone.
     */
    private fun formatTimestamp(timestamp: Long): String {
        return timeFormatter.format(timestamp)
    }

    /**
     * Population standard deviation, dividing by n rather than n - 1. For 10, 12 and 14 with a
     * mean of 12, the variance is 8 / 3 and the result is about 1.633; an empty list gives 0.
     */
    private fun standardDeviation(values: List<Float>, mean: Float): Float {
        if (values.isEmpty()) return 0f
        // The mean is passed in rather than recomputed, so it must come from the same values for
        // the result to be a standard deviation.
        val variance = values.fold(0.0) { acc, value ->
            val delta = value - mean
            acc + delta * delta
        } / values.size.toDouble()
        return sqrt(variance).toFloat()
    }

    // Least-squares slope of speed (km/h) over time (seconds)
    private fun computeSpeedTrend(values: List<TimedReplaySpeedSample>): Float {
        // Fewer than two samples give no slope, so 0 is returned.
        if (values.size < 2) return 0f
        val baseTimeMs = values.first().timeMs
        // Times are taken relative to the first sample and converted to seconds, which keeps the
        // sums small. Samples of 60, 61 and 62 km/h at 0, 1 and 2 s give a slope of 1.0.
        val xs = values.map { (it.timeMs - baseTimeMs) / 1000.0 }
        val xMean = xs.average()
        val yMean = values.map { it.speedKmh.toDouble() }.average()

        var numerator = 0.0
        var denominator = 0.0
        values.indices.forEach { index ->
            val dx = xs[index] - xMean
            numerator += dx * (values[index].speedKmh - yMean)
            denominator += dx * dx
        }

        // A near-zero denominator means all samples share one timestamp, and the result is then 0
        // instead of a division blow-up.
        if (denominator <= 1e-6) return 0f
        return (numerator / denominator).toFloat()
    }

    /**
     * Hysteresis step between the two modes: city moves to highway at or above the upper
     * threshold, and highway returns to city at or below the lower one. With defaults of 80 and
     * 70, an average of 75 keeps whichever mode is current.
     */
    private fun nextDrivingMode(
        current: SmoothDrivingMode,
        speedKmh: Float,
        cityToHighSpeedThresholdKmh: Float,
        highToCitySpeedThresholdKmh: Float,
    ): SmoothDrivingMode {
        // Between the two thresholds the current mode is returned unchanged, which stops the mode
        // from flipping on speeds hovering near one value.
        return when (current) {
            SmoothDrivingMode.CITY -> {
                if (speedKmh >= cityToHighSpeedThresholdKmh) {
                    SmoothDrivingMode.HIGHWAY
                } else {
                    SmoothDrivingMode.CITY
                }
            }

            SmoothDrivingMode.HIGHWAY -> {
                if (speedKmh <= highToCitySpeedThresholdKmh) {
                    SmoothDrivingMode.CITY
                } else {
                    SmoothDrivingMode.HIGHWAY
                }
            }
        }
    }

    /**
     * One driving-buffer sample; speed is already in km/h and time is epoch milliseconds from the
     * row.
     */
    private data class TimedReplaySpeedSample(
        val timeMs: Long,
        val speedKmh: Float
    )

    /**
     * Running tally for one (event type, normalized reason) group. The first time and reason are
     * fixed at creation, while the count and the last values change through record.
     */
    private data class FilterAccumulator(
        val eventType: SmoothReplayEventType,
        val key: String,
        val firstTimeText: String,
        val firstReason: String,
        var count: Int = 0,
        var lastTimeText: String = firstTimeText,
        var lastReason: String = firstReason
    ) {
        /**
         * Called once per filtered result, including the first, so count equals the number of
         * occurrences.
         */
        fun record(timeText: String, reason: String) {
            count++
            lastTimeText = timeText
            lastReason = reason
        }

        /**
         * Copies the current tally into the report type; later record calls do not change a
         * FilterStat already produced.
         */
        fun toStat(): FilterStat {
            return FilterStat(
                eventType = eventType,
                key = key,
                count = count,
                firstTimeText = firstTimeText,
                firstReason = firstReason,
                lastTimeText = lastTimeText,
                lastReason = lastReason
            )
        }
    }
}
