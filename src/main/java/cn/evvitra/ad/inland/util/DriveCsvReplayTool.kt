/*
 * Replays recorded IMU frames offline through the attitude aligner and the drive monitor, then
 * pairs the events the monitor reports with expected labels. CSV text is parsed into rows by
 * header name, and the rows are fed in list order. Each usable frame goes into two sliding windows
 * that the monitor reads, and a listener appends reported events to a shared list. Phone touches,
 * phone movement and alignment resets clear both windows and the monitor's detect state, so
 * detection restarts from scratch. After the loop, labels are matched to events by type and
 * nearest time, and events left over are reported as unexpected.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.algorithm.pro.DrivingEvent
import com.gyf.cactus.core.algorithm.pro.ImuAttitudeAligner
import com.gyf.cactus.core.algorithm.pro.NavigatorDriveMonitor
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import kotlin.math.abs

/**
 * 离线 IMU CSV 回放入口，输出为单帧轨迹和事件匹配结果。
 */
object DriveCsvReplayTool {
    /**
     * Tag used only when the summary is written to the log.
     */
    private const val LOG_TAG = "DriveCsvReplayTool"

    /** 从 CSV 文件回放。 */
    @Throws(FileNotFoundException::class)
    fun replay(
        csvPath: String,
        config: DriveReplayConfig = DriveReplayConfig(),
        labels: List<DriveReplayLabel> = emptyList()
    ): DriveReplayReport = replay(File(csvPath), config, labels)

    /**
     * With no labels, no event is matched, so every detected event ends up in unexpectedEvents.
     */
    @Throws(FileNotFoundException::class)
    fun replay(
        csvFile: File,
        config: DriveReplayConfig = DriveReplayConfig(),
        labels: List<DriveReplayLabel> = emptyList()
    ): DriveReplayReport {
        // A missing file fails here with IllegalArgumentException before anything is read.
        require(csvFile.exists()) { "CSV file not found: ${csvFile.absolutePath}" }
        // The whole file is read into memory, and its absolute path labels both error messages and
        // the report.
        val parsed = parseCsvLines(csvFile.readLines(), config.defaultSpeedKmh, csvFile.absolutePath)
        return replayRows(csvFile.absolutePath, parsed.rows, parsed.speedSource, config, labels)
            .also { report -> if (config.printSummaryToLog) DrivingLog.i(LOG_TAG, report.buildSummary()) }
    }

    /** 从已读入的 CSV 文本行回放。 */
    fun replayCsvLines(
        source: String,
        lines: List<String>,
        config: DriveReplayConfig = DriveReplayConfig(),
        labels: List<DriveReplayLabel> = emptyList()
    ): DriveReplayReport {
        // source is used only as a label in error messages and in the report.
        val parsed = parseCsvLines(lines, config.defaultSpeedKmh, source)
        return replayRows(source, parsed.rows, parsed.speedSource, config, labels)
            .also { report -> if (config.printSummaryToLog) DrivingLog.i(LOG_TAG, report.buildSummary()) }
    }

    /** 直接回放内存帧。 */
    fun replayRows(
        source: String,
        rows: List<ImuCsvRow>,
        speedSource: String = "provided_rows",
        config: DriveReplayConfig = DriveReplayConfig(),
        labels: List<DriveReplayLabel> = emptyList()
    ): DriveReplayReport {
        // A fresh aligner and monitor are built on every call, so state never carries over between
        // replays.
        val aligner = ImuAttitudeAligner()
        val engine = NavigatorDriveMonitor()
        val imuBuffer = LinkedList<ImuCsvRow>()
        val alignBuffer = LinkedList<AlignedData>()
        val detectedEvents = mutableListOf<DriveReplayDetectedEvent>()
        val frames = mutableListOf<DriveReplayFrameTrace>()
        // The listener is registered before the loop so that events raised on the first frame are
        // captured.
        engine.addDriveEventListener(DriveEventCollector(detectedEvents))

        // Counts non-touched rows whose aligner snapshot reports aligned after processing.
        var alignedFrames = 0
        var phoneMovedFrames = 0
        // 触摸手机期间暂停检测，松开后重新开始对齐
        var phoneTouchActive = false

        // Rows are not sorted here, so they are processed in exactly the order given.
        rows.forEach { row ->
            if (row.phoneTouched) {
                // Only the first touched row of a run invalidates and clears, and touched rows
                // never reach the aligner or the windows.
                if (!phoneTouchActive) {
                    aligner.invalidateForPhoneTouch(row.timestamp)
                    engine.resetDetectState()
                    imuBuffer.clear()
                    alignBuffer.clear()
                    phoneTouchActive = true
                }
                phoneMovedFrames++
            } else {
                // The first untouched row after a touch starts recovery and clears the windows, so
                // pre-touch frames never mix with later ones; this row is then processed normally.
                if (phoneTouchActive) {
                    aligner.beginPhoneTouchRecovery(row.timestamp)
                    engine.resetDetectState()
                    imuBuffer.clear()
                    alignBuffer.clear()
                    phoneTouchActive = false
                }

                imuBuffer.add(row)
                // The oldest rows are dropped past RiskThresholds.windowSize; with a size of 50,
                // the 51st row pushes out the first.
                while (imuBuffer.size > RiskThresholds.windowSize) {
                    imuBuffer.removeFirst()
                }

                // A null result means no aligned frame for this row, and then only the aligner's
                // reset flag decides whether to clear.
                val aligned = aligner.process(row)
                if (aligned != null) {
                    alignBuffer.add(aligned)
                    while (alignBuffer.size > RiskThresholds.windowSize) {
                        alignBuffer.removeFirst()
                    }
                    // The two windows can differ in length, because imuBuffer takes every
                    // untouched row while alignBuffer takes only aligned frames.
                    engine.processRealtime(alignBuffer, imuBuffer)
                    // Clearing happens after the monitor has seen this frame, so the moving frame
                    // itself can still raise an event.
                    if (aligned.phoneMoved) {
                        engine.resetDetectState()
                        imuBuffer.clear()
                        alignBuffer.clear()
                    }
                } else if (aligner.lastAlignmentResetRequired) {
                    engine.resetDetectState()
                    imuBuffer.clear()
                    alignBuffer.clear()
                }

                // The snapshot is read after process(), so the counters reflect this row;
                // phoneMovedFrames counts touched rows as well as rows where the aligner reports
                // movement.
                val state = aligner.snapshotDebugState()
                if (state.aligned) alignedFrames++
                if (state.phoneMoved) phoneMovedFrames++

                if (config.keepFrameTrace) {
                    // Aligned axis values stay null on rows where the aligner produced no frame.
                    frames += DriveReplayFrameTrace(
                        row.timestamp,
                        formatTimestamp(row.timestamp),
                        row.speed,
                        row.direction,
                        state.imuHeading,
                        state.alignmentScore,
                        state.aligned,
                        state.matchAligned,
                        state.mountingAngleOffset,
                        state.stableCount,
                        state.gapCount,
                        state.phoneMoved,
                        state.gpsHeadingReliable,
                        state.gpsUnreliableStreakFrames,
                        state.startupZeroHeadingFrames,
                        state.riskReady,
                        state.riskWarmupRemainingMs,
                        aligned?.forwardAcc,
                        aligned?.lateralAcc,
                        aligned?.verticalAcc,
                        aligned?.yawRate
                    )
                }
            }
        }

        val matches = matchLabels(labels, detectedEvents, config.matchToleranceMs)
        // Each matched event is removed once, and whatever remains is reported as unexpected.
        val unmatched = detectedEvents.toMutableList().also { events ->
            matches.mapNotNull { it.detected }.forEach { matched -> events.remove(matched) }
        }

        return DriveReplayReport(
            source = source,
            totalRows = rows.size,
            alignedFrames = alignedFrames,
            phoneMovedFrames = phoneMovedFrames,
            speedSource = speedSource,
            detectedEvents = detectedEvents,
            frameTrace = frames,
            labelMatches = matches,
            unexpectedEvents = unmatched
        )
    }

    /** 把引擎回调转换为回放事件。 */
    internal fun createEvent(
        event: DrivingEvent,
        row: ImuCsvRow,
        speedKmh: Float,
        value: Float,
        detail: String
    ): DriveReplayDetectedEvent =
        DriveReplayDetectedEvent(event, row.timestamp, formatTimestamp(row.timestamp), speedKmh, value, detail)

    /** 解析标准 CSV；速度列优先读取 speed，缺失时使用默认速度。 */
    private fun parseCsvLines(lines: List<String>, defaultSpeedKmh: Float, source: String): ParsedCsv {
        // An empty input is rejected, while a header-only input yields zero rows.
        require(lines.isNotEmpty()) { "CSV file is empty: $source" }
        // Headers are only trimmed and lowercased, so "TypeGyroscopeX" matches "typegyroscopex".
        // With duplicate names, toMap keeps the last index.
        val columns = lines.first().split(',').mapIndexed { index, name ->
            normalizeHeader(name) to index
        }.toMap()
        // Only column presence is checked; individual rows can still fall back to the default
        // speed.
        val parsedSpeedColumn = findFirstPresentColumn(columns, "speed", "speedkmh", "gpsspeed", "gpsspeedkmh")

        // Blank lines are skipped, but any malformed row throws and aborts the whole parse.
        val rows = lines.drop(1).filter { it.isNotBlank() }.map { line -> parseRow(line, columns, defaultSpeedKmh) }
        // For example, a header "GpsSpeed" gives "csv:gpsspeed", and no speed column with a
        // default of 30 gives "default:30.0 km/h".
        val source = parsedSpeedColumn?.let { "csv:$it" } ?: "default:$defaultSpeedKmh km/h"
        return ParsedCsv(rows, source)
    }

    /** 把一行 CSV 文本解析成 IMU 帧。 */
    private fun parseRow(line: String, columns: Map<String, Int>, defaultSpeedKmh: Float): ImuCsvRow {
        // This is a plain comma split with no quote handling.
        val fields = line.split(',')
        val timestamp = parseLongColumn(fields, columns, "timestamp")
        // For each row the first non-empty alias wins; for example, an empty speed and a gpsspeed
        // of "42.5" give 42.5, and all empty gives the default.
        val speed = parseOptionalFloat(fields, columns, "speed", "speedkmh", "gpsspeed", "gpsspeedkmh")
            ?: defaultSpeedKmh

        // Arguments are positional, so their order must follow ImuCsvRow's parameters. A missing
        // phonetouched column reads as false.
        return ImuCsvRow(
            timestamp,
            parseFloatColumn(fields, columns, "typegyroscopex"),
            parseFloatColumn(fields, columns, "typegyroscopey"),
            parseFloatColumn(fields, columns, "typegyroscopez"),
            parseFloatColumn(fields, columns, "linearaccelerationx"),
            parseFloatColumn(fields, columns, "linearaccelerationy"),
            parseFloatColumn(fields, columns, "linearaccelerationz"),
            parseFloatColumn(fields, columns, "rotationvectorw"),
            parseFloatColumn(fields, columns, "rotationvectorx"),
            parseFloatColumn(fields, columns, "rotationvectory"),
            parseFloatColumn(fields, columns, "rotationvectorz"),
            parseFloatColumn(fields, columns, "direction"),
            speed,
            null,
            formatTimestamp(timestamp),
            timestamp,
            parseBooleanColumn(fields, columns, "phonetouched")
        )
    }

    /**
     * Returns the matching header name, not its index.
     */
    private fun findFirstPresentColumn(columns: Map<String, Int>, vararg names: String): String? =
        names.firstOrNull { name -> columns.containsKey(name) }

    private fun normalizeHeader(value: String): String = value.trim().lowercase(Locale.US)

    /**
     * A missing column fails with IllegalStateException, and a short row fails with
     * IllegalArgumentException.
     */
    private fun getColumnValue(fields: List<String>, columns: Map<String, Int>, name: String): String {
        val index = checkNotNull(columns[name]) { "Missing column: $name" }
        require(index < fields.size) { "Column index out of range: $name" }
        return fields[index].trim()
    }

    /**
     * toLong rejects decimal or exponent text with NumberFormatException.
     */
    private fun parseLongColumn(fields: List<String>, columns: Map<String, Int>, name: String): Long =
        getColumnValue(fields, columns, name).toLong()

    /**
     * A missing column, a short row or an empty cell all fail with this same message.
     */
    private fun parseFloatColumn(fields: List<String>, columns: Map<String, Int>, name: String): Float =
        checkNotNull(parseOptionalFloat(fields, columns, name)) { "Missing float column: $name" }

    /**
     * Absent, out-of-range or empty aliases are skipped instead of failing, but non-numeric text
     * throws NumberFormatException.
     */
    private fun parseOptionalFloat(fields: List<String>, columns: Map<String, Int>, vararg names: String): Float? {
        for (name in names) {
            val index = columns[name] ?: continue
            if (index >= fields.size) continue
            val value = fields[index].trim()
            if (value.isEmpty()) continue
            return value.toFloat()
        }
        return null
    }

    /**
     * A missing column or a short row gives false, and only "1", "true" or "yes" (any case) give
     * true, so "Y" is false.
     */
    private fun parseBooleanColumn(fields: List<String>, columns: Map<String, Int>, name: String): Boolean =
        columns[name]?.let { index -> fields.getOrNull(index)?.trim()?.lowercase(Locale.US) } ?.let { value -> value == "1" || value == "true" || value == "yes" } ?: false

    /** 按时间和事件类型做就近匹配，每个检测事件最多匹配一个标注。 */
    private fun matchLabels(
        labels: List<DriveReplayLabel>,
        detectedEvents: List<DriveReplayDetectedEvent>,
        toleranceMs: Long
    ): List<LabelMatch> {
        // Matching is greedy in label order, so an earlier label can claim an event a later label
        // was closer to. For example, with a tolerance of 300 and events at 1000 and 1500, a label
        // at 1200 takes 1000, because 200 is less than 300.
        val unused = detectedEvents.toMutableList()
        return labels.map { label ->
            val candidate = unused
                .filter { event -> event.event == label.event }
                .minByOrNull { event -> abs(event.timestamp - label.timestamp) }
            // The tolerance is inclusive, so a gap exactly equal to toleranceMs still matches.
            if (candidate != null && abs(candidate.timestamp - label.timestamp) <= toleranceMs) {
                unused.remove(candidate)
                LabelMatch(label, candidate, abs(candidate.timestamp - label.timestamp))
            } else {
                LabelMatch(label, null, null)
            }
        }
    }

    /**
     * A new formatter is built on every call and uses the JVM's default time zone.
     */
    private fun formatTimestamp(timestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(timestamp)

    /**
     * Pairs the parsed rows with a description of where their speed came from.
     */
    private data class ParsedCsv(
        val rows: List<ImuCsvRow>,
        val speedSource: String
    )
}
