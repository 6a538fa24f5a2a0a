package com.solrino.coach.activities

import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.n25
import cn.evvitra.ad.inland.util.o25
import cn.evvitra.ad.inland.util.q25
import cn.evvitra.ad.inland.util.u25
import com.gyf.cactus.core.algorithm.pro.SmoothReplayEventType
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity

class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>() {

    companion object {
        const val DEFAULT_INTERVAL_MS = 150L
        const val DEFAULT_LIMIT_TEXT = "2500"
    }

    /**
     * Each call reads the config from MainManager again; nothing is cached in this activity.
     */
    fun getAlgorithmConfig(): BaseAlgorithmConfig {
        return MainManager.getAlgorithmConfig()
    }

    /**
     * Sections follow a fixed order: header, immediate result, first later result, metrics of the
     * matched entry, then context. Only matchedEntry metrics are printed, never those of
     * resolvedEntry.
     */
    fun buildSmoothBrakeReport(report: n25): String {
        val matchedEntry = report.matchedEntry
        val resolvedEntry = report.resolvedEntry
        return buildString {
            appendLine("\u5e73\u7a33\u5239\u8f66\u65f6\u95f4\u70b9\u5206\u6790")
            appendLine("\u6570\u636e\u6e90=${report.source}")
            appendLine("\u8f93\u5165\u65f6\u95f4=${report.targetInputTimeText}")
            appendLine(
                "\u5339\u914d\u91c7\u6837=${matchedEntry.timeText}\uff0c\u504f\u5dee=${report.matchedDeltaMs}ms\uff0cspeed=${formatFloat(matchedEntry.speedKmh)} km/h\uff0csensor=${formatFloat(matchedEntry.sensorValue)}"
            )
            appendLine()
            appendLine("\u5373\u65f6\u7ed3\u679c")
            appendLine("\u72b6\u6001=${describeJudgeStatus(matchedEntry.status)}")
            appendLine("\u539f\u56e0=${matchedEntry.reason}")
            appendLine("\u89e3\u91ca=${describeSmoothBrakeReason(matchedEntry.reason)}")
            appendLine()
            appendLine("\u540e\u7eed\u9996\u6b21\u6709\u6548\u7ed3\u679c")
            // A null resolvedEntry is reported as a single fallback line instead of the time,
            // status and reason fields.
            if (resolvedEntry == null) {
                appendLine("- \u5230\u6587\u4ef6\u7ed3\u675f\u4ecd\u7136\u5904\u4e8e\u6536\u96c6\u4e2d\uff0c\u6ca1\u6709\u5f97\u5230\u6700\u7ec8\u8fc7\u6ee4/\u89e6\u53d1\u7ed3\u679c")
            } else {
                appendLine("\u65f6\u95f4=${resolvedEntry.timeText}")
                appendLine("\u72b6\u6001=${describeJudgeStatus(resolvedEntry.status)}")
                appendLine("\u539f\u56e0=${resolvedEntry.reason}")
                appendLine("\u89e3\u91ca=${describeSmoothBrakeReason(resolvedEntry.reason)}")
            }
            appendLine()
            appendLine("\u5f53\u524d\u70b9\u5173\u952e\u6307\u6807")
            appendLine(
                "buffer=${matchedEntry.metrics.bufferSize}/${matchedEntry.metrics.bufferCapacity}, lastSpeed=${formatFloat(matchedEntry.metrics.lastSpeedKmh)} km/h"
            )
            appendLine(
                "recentSensor=${formatValues(matchedEntry.metrics.recentSensorValues)}, peak=${formatFloat(matchedEntry.metrics.sensorPeak)}, avg=${formatFloat(matchedEntry.metrics.sensorAverage)}, overCount=${matchedEntry.metrics.sensorOverThresholdCount}"
            )
            appendLine(
                "sensorThreshold=${formatFloat(matchedEntry.metrics.sensorThreshold)}, hardPeakThreshold=${formatFloat(matchedEntry.metrics.hardPeakThreshold)}"
            )
            appendLine(
                "negativeRatio=${formatFloat(matchedEntry.metrics.negativeRatio)}, avgDec=${formatFloat(matchedEntry.metrics.avgDec)}, minStepMps=${formatFloat(matchedEntry.metrics.minStepMps)}, maxAbsJerkMps=${formatFloat(matchedEntry.metrics.maxAbsJerkMps)}"
            )
            appendLine(
                "bufferSpeedsKmh=${formatValues(matchedEntry.metrics.bufferSpeedsKmh)}"
            )
            appendLine()
            appendLine("\u524d\u540e\u6587")
            // The entry sampled at the matched timestamp is marked in the context list
            report.contextEntries.forEachIndexed { index, entry ->
                appendLine("${index + 1}. ${formatEntry(entry, entry.timestamp == matchedEntry.timestamp)}")
            }
        }
    }

    fun formatEntryLine(entry: o25, highlight: Boolean): String {
        // Unmarked lines get a blank flag so their time text starts after the same kind of spacer
        // as marked lines.
        val flag = if (highlight) "[\u76ee\u6807]" else "      "
        return "$flag ${entry.timeText} speed=${formatFloat(entry.speedKmh)} sensor=${formatFloat(entry.sensorValue)} status=${describeJudgeStatus(entry.status)} reason=${entry.reason}"
    }

    /**
     * This report uses the same layout as buildSmoothBrakeReport. It differs only in the metrics
     * block and in explaining reasons with describeSafeBehaviorReason.
     */
    fun buildSafeDrivingReport(report: q25): String {
        val matchedEntry = report.matchedEntry
        val resolvedEntry = report.resolvedEntry
        return buildString {
            appendLine("\u5b89\u5168\u884c\u4e3a\u65f6\u95f4\u70b9\u5206\u6790")
            appendLine("\u6570\u636e\u6e90=${report.source}")
            appendLine("\u8f93\u5165\u65f6\u95f4=${report.targetInputTimeText}")
            appendLine(
                "\u5339\u914d\u91c7\u6837=${matchedEntry.timeText}\uff0c\u504f\u5dee=${report.matchedDeltaMs}ms\uff0cspeed=${formatFloat(matchedEntry.speedKmh)} km/h\uff0csensor=${formatFloat(matchedEntry.sensorValue)}"
            )
            appendLine()
            appendLine("\u5373\u65f6\u7ed3\u679c")
            appendLine("\u72b6\u6001=${describeJudgeStatus(matchedEntry.status)}")
            appendLine("\u539f\u56e0=${matchedEntry.reason}")
            appendLine("\u89e3\u91ca=${describeSafeBehaviorReason(matchedEntry.reason)}")
            appendLine()
            appendLine("\u540e\u7eed\u9996\u6b21\u6709\u6548\u7ed3\u679c")
            // A null resolvedEntry gets the same fallback line as in the brake report.
            if (resolvedEntry == null) {
                appendLine("- \u5230\u6587\u4ef6\u7ed3\u675f\u4ecd\u7136\u5904\u4e8e\u6536\u96c6\u4e2d\uff0c\u6ca1\u6709\u5f97\u5230\u6700\u7ec8\u8fc7\u6ee4/\u89e6\u53d1\u7ed3\u679c")
            } else {
                appendLine("\u65f6\u95f4=${resolvedEntry.timeText}")
                appendLine("\u72b6\u6001=${describeJudgeStatus(resolvedEntry.status)}")
                appendLine("\u539f\u56e0=${resolvedEntry.reason}")
                appendLine("\u89e3\u91ca=${describeSafeBehaviorReason(resolvedEntry.reason)}")
            }
            appendLine()
            appendLine("\u5f53\u524d\u70b9\u5173\u952e\u6307\u6807")
            appendLine(
                "buffer=${matchedEntry.metrics.bufferSize}, mode=${matchedEntry.metrics.mode}, window=${matchedEntry.metrics.windowDurationMs}/${matchedEntry.metrics.requiredWindowMs}ms, active=${matchedEntry.metrics.stableDrivingActive}"
            )
            appendLine(
                "minSpeed=${formatFloat(matchedEntry.metrics.minSpeedKmh)} km/h, maxSpeed=${formatFloat(matchedEntry.metrics.maxSpeedKmh)} km/h, meanSpeed=${formatFloat(matchedEntry.metrics.meanSpeedKmh)} km/h, range=${formatFloat(matchedEntry.metrics.speedRangeKmh)} km/h"
            )
            appendLine(
                "std=${formatFloat(matchedEntry.metrics.speedStdKmh)} km/h, trend=${formatFloat(matchedEntry.metrics.speedTrendKmhPerSec)} km/h/s, maxAbsStep=${formatFloat(matchedEntry.metrics.maxAbsStepKmh)} km/h"
            )
            appendLine(
                "bufferSpeedsKmh=${formatValues(matchedEntry.metrics.bufferSpeedsKmh)}"
            )
            appendLine()
            appendLine("\u524d\u540e\u6587")
            report.contextEntries.forEachIndexed { index, entry ->
                appendLine("${index + 1}. ${formatEntryLine(entry, entry.timestamp == matchedEntry.timestamp)}")
            }
        }
    }

    fun buildFilterReasonSummary(
        filterStats: List<u25>,
        eventType: SmoothReplayEventType
    ): String {
        // This when is used as an expression, so it must cover every SmoothReplayEventType. Adding
        // a constant to that enum will not compile until a title is given here.
        val title = when (eventType) {
            SmoothReplayEventType.SMOOTH_START -> "\u5e73\u7a33\u8d77\u6b65\u8fc7\u6ee4\u539f\u56e0"
            SmoothReplayEventType.SMOOTH_BRAKE -> "\u5e73\u7a33\u5239\u8f66\u8fc7\u6ee4\u539f\u56e0"
            SmoothReplayEventType.SMOOTH_DRIVING -> "\u5b89\u5168\u884c\u4e3a\u8fc7\u6ee4\u539f\u56e0"
        }
        // Stats of other event types are dropped here, so a list holding several types yields only
        // the rows for the requested one.
        val rows = filterStats
            .filter { it.eventType == eventType }
            .sortedWith(compareByDescending<u25> { it.count }.thenBy { it.key })
        // trimEnd strips the newline left by the last appendLine, so this summary has no trailing
        // line break. The two report builders return text that ends with one.
        return buildString {
            appendLine(title)
            // With no matching rows, the summary is still the title plus one placeholder line,
            // never an empty string.
            if (rows.isEmpty()) {
                appendLine("- \u65e0")
            } else {
                // Only the first 12 groups are listed; the rest are summarized by count
                rows.take(12).forEachIndexed { index, stat ->
                    appendLine(
                        "${index + 1}. ${stat.key} x${stat.count} first=${stat.firstTimeText} (${stat.firstReason}) last=${stat.lastTimeText} (${stat.lastReason})"
                    )
                }
                // The remainder is counted from the filtered rows. For example, 15 rows print 12
                // numbered lines and then a line carrying 3.
                if (rows.size > 12) {
                    appendLine("... \u8fd8\u6709 ${rows.size - 12} \u7ec4\u8fc7\u6ee4\u539f\u56e0")
                }
            }
        }.trimEnd()
    }
}
