/*
 * Holds the result of replaying recorded drive data and renders it as a plain-text report.
 * buildSummary writes the header counts, then a tally per event type sorted by event name, then
 * one line per label match and one per unexpected event. The last two sections are left out when
 * their lists are empty. formatTimestamp turns the epoch-millisecond label times into readable
 * text for the match lines.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.algorithm.pro.DrivingEvent

import java.text.SimpleDateFormat
import java.util.Locale

data class DriveReplayReport(
    val source: String,
    val totalRows: Int,
    val alignedFrames: Int,
    val phoneMovedFrames: Int,
    val speedSource: String,
    val detectedEvents: List<DriveReplayDetectedEvent>,
    val frameTrace: List<DriveReplayFrameTrace>,
    val labelMatches: List<LabelMatch>,
    val unexpectedEvents: List<DriveReplayDetectedEvent>
) {
    fun buildSummary(): String {
        val builder = StringBuilder()
        builder.appendLine("Drive Replay Summary")
        builder.appendLine("source=${source}")
        builder.appendLine("speedSource=${speedSource}")
        builder.appendLine("totalRows=${totalRows}")
        builder.appendLine("alignedFrames=${alignedFrames}")
        builder.appendLine("phoneMovedFrames=${phoneMovedFrames}")
        builder.appendLine("detectedEvents=${detectedEvents.size}")

        // Grouping and then sorting by name gives one stable line per event type, so three
        // detections of one event become a single "- NAME x3" line.
        detectedEvents.groupBy { it.event }
            .toSortedMap(compareBy<DrivingEvent> { it.name })
            .forEach { (event, items) ->
                builder.appendLine("- ${event.name} x${items.size}")
            }

        if (labelMatches.isNotEmpty()) {
            builder.appendLine("labelMatches=${labelMatches.size}")
            labelMatches.forEach { match ->
                builder.append("- ")
                builder.append(match.label.event.name)
                builder.append(" expected=")
                builder.append(formatTimestamp(match.label.timestamp))
                // A null detection marks a label that no event matched, so MISS is printed in
                // place of a detected time and delta.
                if (match.detected != null) {
                    builder.append(" detected=")
                    builder.append(match.detected.timeText)
                    builder.append(" deltaMs=")
                    builder.append(match.deltaMs)
                } else {
                    builder.append(" detected=MISS")
                }
                // Empty notes are skipped, so lines without annotations end at the detection.
                if (match.label.note.isNotEmpty()) {
                    builder.append(" note=")
                    builder.append(match.label.note)
                }
                builder.appendLine()
            }
        }

        if (unexpectedEvents.isNotEmpty()) {
            builder.appendLine("unexpectedEvents=${unexpectedEvents.size}")
            unexpectedEvents.forEach { event ->
                builder.append("- ")
                builder.append(event.event.name)
                builder.append(" ")
                builder.append(event.timeText)
                builder.append(" detail=")
                builder.appendLine(event.detail)
            }
        }
        return builder.toString()
    }

    fun formatTimestamp(timestamp: Long): String {
        // A new SimpleDateFormat is built on each call, so its mutable, non-thread-safe state is
        // never shared. Times come out in the default time zone, to the millisecond.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(timestamp)
    }
}
