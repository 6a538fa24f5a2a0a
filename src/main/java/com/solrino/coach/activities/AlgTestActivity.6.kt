package com.solrino.coach.activities

import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.b81
import cn.evvitra.ad.inland.util.c81
import cn.evvitra.ad.inland.util.i81
import cn.evvitra.ad.inland.util.l25
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.y71
import com.gyf.cactus.core.algorithm.pro.DrivingEvent
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.Locale

class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>() {

    companion object {
        const val DEFAULT_TXT_ASSET = "2026-04-28-08-29-22-913.txt"
        const val DEFAULT_START_TIME = "2026-04-24 20:30:16"
        const val DEFAULT_SPAN_TEXT = "60"
        const val DEFAULT_WINDOW_TEXT = "2500"
    }

    var liveJob: Job? = null
    val calibrationCache = b81()

    fun stopLive() {
        // Only the polling job is cancelled; GPS and sensor collection are left running, as the
        // toast tells the user.
        liveJob?.cancel()
        liveJob = null
        refreshButtons()
        // Runs after liveJob is cleared, so the final snapshot is rendered with the stopped status
        // and buttons.
        updateLiveUi(collectSnapshot(), calibrationCache.snapshot())
        toast("实时调试已停止，当前不会主动停止 GPS / 传感器")
    }

    fun buildLiveStatus(snapshot: ReplayResult, debugState: c81): String {
        // A null job counts as not running, the same test refreshButtons uses, so the status text
        // and the button states agree.
        val running = liveJob?.isActive == true
        // Branches are checked in order and the first match wins, so each status assumes every
        // earlier prerequisite (job running, sensor ticks, fresh data, rotation vector, GPS,
        // speed) already holds. Reordering would hide the most basic missing input behind a later
        // one.
        val statusText = when {
            !running -> "实时状态：未启动"
            snapshot.sensorTick <= 0L -> "实时状态：等待传感器数据"
            // An unknown sensor age (null) is not treated as stale; only a known age above 1000 ms
            // triggers this message.
            snapshot.sensorAgeMs?.let { it > 1000L } == true -> "实时状态：传感器数据已过期，请检查 MotionSensor 是否还在采集"
            !snapshot.rotationVectorReady -> "实时状态：等待 rotationVector，请确认姿态传感器有数据返回"
            !snapshot.locationAvailable -> "实时状态：等待 GPS 定位和航向"
            snapshot.speedKmh < y71.minSpeedKmh -> "实时状态：当前车速低于 minSpeedKmh，姿态校准和风险检测已暂停"
            debugState.currentSample?.phoneMoved == true -> "实时状态：检测到手机移动，已触发重新校准"
            !debugState.alignment.matchAligned -> "实时状态：正在学习手机朝向与车辆朝向之间的安装偏移"
            !debugState.alignment.aligned -> "实时状态：安装偏移已锁定，等待 alignmentScore 恢复到阈值以上"
            else -> "实时状态：监测中"
        }
        return buildString {
            append(statusText)
            append('\n')
            append("isDriving=${MainManager.isDriving()}, motionSensorStarted=${MainManager.motionSensorStarted}, sensorAge=${formatMillis(snapshot.sensorAgeMs)}, gpsAge=${formatMillis(snapshot.gpsAgeMs)}")
            append('\n')
        }
    }

    fun refreshButtons() {
        val running = liveJob?.isActive == true
        binding.btnStartLive.isEnabled = !running
        binding.btnStopLive.isEnabled = running
    }

    fun buildReportSummary(report: i81): String {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between calls.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
        return buildString {
            appendLine("离线回放摘要")
            appendLine("数据源=${report.source}")
            appendLine("速度来源=${report.speedSource}")
            appendLine("总行数=${report.totalRows}")
            appendLine("姿态对齐帧数=${report.alignedFrames}")
            appendLine("触发手机移动重校帧数=${report.phoneMovedFrames}")
            appendLine("检测事件数=${report.detectedEvents.size}")
            if (report.detectedEvents.isNotEmpty()) {
                // Count detected events per type, ordered by event
                report.detectedEvents.groupBy { it.event }
                    .toSortedMap(compareBy<DrivingEvent> { it.name })
                    .forEach { (event, items) ->
                        appendLine("- ${eventLabel(event)} x${items.size}")
                    }
            }
            appendLine()
            appendLine("标注匹配")
            if (report.labelMatches.isEmpty()) {
                appendLine("- 未填写标注")
            } else {
                report.labelMatches.forEachIndexed { index, match ->
                    val delta = match.deltaMs?.let { "${it}ms" } ?: "-"
                    appendLine(
                        "${index + 1}. ${eventLabel(match.label.event)} 期望=${formatter.format(match.label.timestamp)} 命中=${match.detected?.timeText ?: "未匹配"} 偏差=$delta 备注=${match.label.note.ifEmpty { "-" }}"
                    )
                }
            }
            appendLine()
            appendLine("额外检测事件")
            if (report.unexpectedEvents.isEmpty()) {
                appendLine("- 无")
            } else {
                report.unexpectedEvents.forEachIndexed { index, event ->
                    appendLine("${index + 1}. ${eventLabel(event.event)} ${event.timeText} speed=${formatFloat(event.speedKmh)} value=${formatFloat(event.value)} detail=${event.detail}")
                }
            }
            appendLine()
            appendLine("检测到的事件")
            if (report.detectedEvents.isEmpty()) {
                appendLine("- 无")
            } else {
                // The list is capped at 30 lines; with 45 events, 30 are listed and the next line
                // reports 15 more.
                report.detectedEvents.take(30).forEachIndexed { index, event ->
                    appendLine("${index + 1}. ${eventLabel(event.event)} ${event.timeText} speed=${formatFloat(event.speedKmh)} value=${formatFloat(event.value)} detail=${event.detail}")
                }
                if (report.detectedEvents.size > 30) {
                    appendLine("... 还有 ${report.detectedEvents.size - 30} 条，请结合日志或断点查看完整列表")
                }
            }
            appendLine()
            appendLine("关键帧预览")
            val keyFrames = selectKeyFrames(report.frameTrace)
            if (keyFrames.isEmpty()) {
                appendLine("- 没有可展示的关键帧，可能是未开启 frame trace，或本次没有命中关键变化")
            } else {
                keyFrames.forEachIndexed { index, frame ->
                    appendLine(
                        "${index + 1}. ${frame.timeText} aligned=${frame.aligned}/${frame.matchAligned} score=${formatFloat(frame.alignmentScore)} offset=${formatFloat(frame.mountingAngleOffset)} phoneMoved=${frame.phoneMoved} forward=${formatFloat(frame.forwardAcc)} lateral=${formatFloat(frame.lateralAcc)} yaw=${formatFloat(frame.yawRate)}"
                    )
                }
            }
        }
    }

    fun applyTraceLogSettings() {
        y71.enableAlignmentTraceLog = binding.cbAlignmentLog.isChecked
        y71.enableRiskTraceLog = binding.cbRiskLog.isChecked
        // The trace interval is set to 500 ms whether or not either log checkbox is ticked.
        y71.traceLogIntervalMs = 500L
    }

    fun formatEntry(
        entry: l25,
        highlighted: Boolean
    ): String {
        // The six blank spaces keep rows without the marker aligned under the marked target row.
        val prefix = if (highlighted) "[目标]" else "      "
        return "$prefix ${entry.timeText} speed=${formatFloat(entry.speedKmh)} sensor=${formatFloat(entry.sensorValue)} status=${describeJudgeStatus(entry.status)} reason=${entry.reason}"
    }

}
