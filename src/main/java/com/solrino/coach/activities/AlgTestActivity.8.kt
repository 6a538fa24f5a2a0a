package com.solrino.coach.activities

import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.t25
import cn.evvitra.ad.inland.util.v25
import cn.evvitra.ad.inland.util.x25
import cn.evvitra.ad.inland.util.z25
import com.gyf.cactus.core.algorithm.pro.SmoothReplayEventType
import com.velviren.core.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Locale

// The members shown here format the replay failure report, the smooth-replay
// summary, the start-point analysis and one debug entry line.
// Members used here but declared elsewhere in the class:
//   fun formatFloat(value: Float?, decimals: Int = ...): String
//   fun formatFloatList(values: List<...>, ..., ...): String
//   fun buildAvailableAssets(): String
//   fun describeJudgeStatus(status: DangerousAlgorithm.SmoothJudgeStatus): String
//   fun describeReason(reason: String): String
//   fun buildFilterReasonSummary(filterStats: List<...>, eventType: SmoothReplayEventType): String
class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>() {

    /**
     * The pattern gives millisecond precision, e.g. "14:03:07.250". The Locale is fixed so output
     * does not depend on the device locale.
     */
    @JvmField
    val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA)

    fun buildReplayFailureReport(assetFile: String, error: Throwable): String {
        return buildString {
            appendLine("平稳启停回放失败")
            appendLine("文件=$assetFile")
            // A throwable without a message prints as "错误=null".
            appendLine("错误=${error.message}")
            appendLine()
            // The asset list is appended so a wrong file name can be compared against what is
            // actually bundled.
            appendLine(buildAvailableAssets())
            appendLine()
            appendLine("请确认 txt 文件已放在 app/src/main/assets 下，并保持 writeJourneyOssFile 导出的轨迹点格式。")
        }
    }

    /**
     * Builds the plain-text smooth-replay summary: source and point count, the applied thresholds,
     * the detected events grouped by type, then filter reasons per type.
     */
    fun buildSmoothReplayReport(report: v25): String {
        // The three filters each cast every event to t25, so any other element type throws
        // ClassCastException here. An event whose type is none of the three below appears in no
        // section. Each list keeps the order of detectedEvents.
        val smoothStarts = report.detectedEvents.filter { (it as t25).eventType == SmoothReplayEventType.SMOOTH_START }
        val smoothBrakes = report.detectedEvents.filter { (it as t25).eventType == SmoothReplayEventType.SMOOTH_BRAKE }
        val smoothDrivings = report.detectedEvents.filter { (it as t25).eventType == SmoothReplayEventType.SMOOTH_DRIVING }

        return buildString {
            appendLine("平稳类回放摘要")
            appendLine("数据源=${report.source}")
            appendLine("总点数=${report.totalPoints}")
            appendLine()
            appendLine("生效配置")
            appendLine(
                "平稳起步: duration=${report.appliedConfig.smoothStartDuration}, " +
                    "avgThreshold=${report.appliedConfig.smoothStartThreshold}, " +
                    "jerkThreshold=${report.appliedConfig.smoothStartJerkThreshold}, " +
                    "intervalSec=${report.appliedConfig.smoothStartIntervalTimeSec}"
            )
            appendLine(
                "平稳刹车: duration=${report.appliedConfig.smoothBrakeDuration}, " +
                    "avgThreshold=${report.appliedConfig.smoothBrakeThreshold}, " +
                    "jerkThreshold=${report.appliedConfig.smoothBrakeJerkThreshold}, " +
                    "intervalSec=${report.appliedConfig.smoothBrakeIntervalTimeSec}, " +
                    "sensorThreshold=${report.appliedConfig.smoothBrakeSensorThreshold}, " +
                    "sensorLookback=${report.appliedConfig.smoothBrakeSensorLookback}"
            )
            appendLine(
                "安全行为: minSpeed=${report.appliedConfig.smoothDrivingMinSpeedKmh}, " +
                    "maxSpeed=${report.appliedConfig.smoothDrivingMaxSpeedKmh}, " +
                    "durationSec=${report.appliedConfig.smoothDrivingDurationSec}, " +
                    "cityDuration=${report.appliedConfig.smoothDrivingCityDurationSec}, " +
                    "highDuration=${report.appliedConfig.smoothDrivingHighDurationSec}, " +
                    "intervalSec=${report.appliedConfig.smoothDrivingIntervalTimeSec}, " +
                    "cityToHigh=${report.appliedConfig.smoothDrivingCityToHighSpeedThresholdKmh}, " +
                    "highToCity=${report.appliedConfig.smoothDrivingHighToCitySpeedThresholdKmh}, " +
                    "range=${report.appliedConfig.smoothDrivingSpeedRangeThresholdKmh}, " +
                    "std=${report.appliedConfig.smoothDrivingStdThresholdKmh}, " +
                    "trend=${report.appliedConfig.smoothDrivingTrendThresholdKmhPerSec}, " +
                    "maxStep=${report.appliedConfig.smoothDrivingStepThresholdKmh}"
            )
            appendLine()
            appendLine("检测到的平稳起步")
            if (smoothStarts.isEmpty()) {
                appendLine("- 无")
            } else {
                smoothStarts.forEachIndexed { index, item ->
                    val start = item as t25
                    // Numbering starts at 1 within each event type, not across the whole report.
                    appendLine("${index + 1}. ${start.timeText} speed=${formatFloat(start.speedKmh)} sensor=${formatFloat(start.sensorValue)} reason=${start.reason}")
                }
            }
            appendLine()
            appendLine("检测到的平稳刹车")
            if (smoothBrakes.isEmpty()) {
                appendLine("- 无")
            } else {
                smoothBrakes.forEachIndexed { index, item ->
                    val brake = item as t25
                    appendLine("${index + 1}. ${brake.timeText} speed=${formatFloat(brake.speedKmh)} sensor=${formatFloat(brake.sensorValue)} reason=${brake.reason}")
                }
            }
            appendLine()
            appendLine("检测到的安全行为")
            if (smoothDrivings.isEmpty()) {
                appendLine("- 无")
            } else {
                smoothDrivings.forEachIndexed { index, item ->
                    val driving = item as t25
                    appendLine("${index + 1}. ${driving.timeText} speed=${formatFloat(driving.speedKmh)} sensor=${formatFloat(driving.sensorValue)} reason=${driving.reason}")
                }
            }
            appendLine()
            appendLine("过滤原因汇总")
            // One summary per event type, in the same start, brake, driving order as the detected
            // sections above.
            appendLine(buildFilterReasonSummary(report.filterStats, SmoothReplayEventType.SMOOTH_START))
            appendLine()
            appendLine(buildFilterReasonSummary(report.filterStats, SmoothReplayEventType.SMOOTH_BRAKE))
            appendLine()
            appendLine(buildFilterReasonSummary(report.filterStats, SmoothReplayEventType.SMOOTH_DRIVING))
        }
    }

    fun formatEntryLine(entry: x25, highlight: Boolean): String {
        // "[目标]" is two brackets plus two full-width characters, six columns in a monospace font,
        // so six spaces keep non-target lines aligned with it.
        val prefix = if (highlight) "[目标]" else "      "
        return "$prefix ${entry.timeText} speed=${formatFloat(entry.speedKmh)} sensor=${formatFloat(entry.sensorValue)} status=${describeJudgeStatus(entry.status)} reason=${entry.reason}"
    }

    /**
     * Builds a plain-text report for one start-point query: the matched sample's immediate result,
     * the first later resolved result, the matched sample's metrics, and the surrounding entries
     * with the matched one marked.
     */
    fun buildStartPointAnalysis(report: z25): String {
        val matched = report.matchedEntry
        val resolvedEntry = report.resolvedEntry

        return buildString {
            appendLine("平稳起步时间点分析")
            appendLine("数据源=${report.source}")
            appendLine("输入时间=${report.targetInputTimeText}")
            // matchedDeltaMs is the gap between the requested time and the nearest sample used for
            // analysis.
            appendLine("匹配采样=${matched.timeText}，偏差=${report.matchedDeltaMs}ms，speed=${formatFloat(matched.speedKmh)} km/h，sensor=${formatFloat(matched.sensorValue)}")
            appendLine()
            appendLine("即时结果")
            appendLine("状态=${describeJudgeStatus(matched.status)}")
            appendLine("原因=${matched.reason}")
            appendLine("解释=${describeReason(matched.reason)}")
            appendLine()
            appendLine("后续首次有效结果")
            // A null resolvedEntry means no final filter or trigger result came before the replay
            // data ran out. The current sample's metrics are still printed below.
            if (resolvedEntry == null) {
                appendLine("- 到文件结束仍然处于收集中，没有得到最终过滤/触发结果")
            } else {
                appendLine("时间=${resolvedEntry.timeText}")
                appendLine("状态=${describeJudgeStatus(resolvedEntry.status)}")
                appendLine("原因=${resolvedEntry.reason}")
                appendLine("解释=${describeReason(resolvedEntry.reason)}")
            }
            appendLine()
            appendLine("当前点关键指标")
            // Buffer fill is shown as size over capacity, e.g. "8/10" when two more samples are
            // needed to fill it.
            appendLine(
                "buffer=${matched.metrics.bufferSize}/${matched.metrics.bufferCapacity}, " +
                    "firstSpeed=${formatFloat(matched.metrics.firstSpeedKmh)} km/h, lastSpeed=${formatFloat(matched.metrics.lastSpeedKmh)} km/h"
            )
            appendLine("recentTailSpeedsKmh=${formatFloatList(matched.metrics.recentTailSpeedsKmh)}")
            appendLine(
                "angleMin=${formatFloat(matched.metrics.angleMinDeg)}, " +
                    "angleMax=${formatFloat(matched.metrics.angleMaxDeg)}, " +
                    "angleBuffer=${formatFloatList(matched.metrics.angleBufferDegrees)}"
            )
            appendLine(
                "positiveRatio=${formatFloat(matched.metrics.positiveRatio)}, " +
                    "avgAcc=${formatFloat(matched.metrics.avgAcc)}, " +
                    "minStepMps=${formatFloat(matched.metrics.minStepMps)}, " +
                    "maxStepMps=${formatFloat(matched.metrics.maxStepMps)}, " +
                    "maxAbsJerkMps=${formatFloat(matched.metrics.maxAbsJerkMps)}"
            )
            appendLine("bufferSpeedsKmh=${formatFloatList(matched.metrics.bufferSpeedsKmh)}")
            appendLine()
            appendLine("前后文")
            report.contextEntries.forEachIndexed { index, item ->
                val entry = item as x25
                // Highlighting compares timestamps, not identity, so every context entry sharing
                // the matched sample's timestamp gets the target prefix.
                appendLine("${index + 1}. ${formatEntryLine(entry, entry.timestamp == matched.timestamp)}")
            }
        }
    }

}
