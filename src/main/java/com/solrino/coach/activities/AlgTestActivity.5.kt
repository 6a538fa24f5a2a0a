package com.solrino.coach.activities

import androidx.lifecycle.lifecycleScope
import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.CalibrationTracker
import cn.evvitra.ad.inland.util.DriveLiveDebugState
import cn.evvitra.ad.inland.util.DrivingEventRecord
import cn.evvitra.ad.inland.util.ImuCsvRow
import cn.evvitra.ad.inland.util.RiskThresholds
import cn.evvitra.ad.inland.util.toast
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>() {

    companion object {
        const val DEFAULT_CSV_ASSET = "2026-04-27-08-51-25-119.csv"
        const val DEFAULT_TXT_ASSET = "2026-04-28-08-29-22-913.txt"
    }

    private var liveJob: Job? = null
    /**
     * Zero means no tick has been consumed yet. Ticks of zero are never consumed.
     */
    private var lastSensorTick = 0L
    private val calibrationCache = CalibrationTracker()
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA)

    /**
     * Builds the live debug text. The row is null until a rotation vector exists, so its fields
     * print as nulls formatted by formatFloat.
     */
    private fun describeState(
        input: LiveFrame,
        state: DriveLiveDebugState
    ): String {
        val row = input.row
        val sample = state.currentSample
        val alignment = state.alignment
        return buildString {
            appendLine("实时输入")
            appendLine(
                "speed=${input.speedKmh.formatFloat()} km/h, bearing=${input.gpsBearing.formatFloat()} deg, locationAvailable=${input.locationAvailable}, rotationVectorReady=${input.rotationVectorReady}"
            )
            appendLine(
                "gyro=(${row?.typeGyroX.formatFloat()}, ${row?.typeGyroY.formatFloat()}, ${row?.typeGyroZ.formatFloat()}) norm=${input.rawGyroNorm.formatFloat()}"
            )
            appendLine(
                "linear=(${row?.linearAccelerationX.formatFloat()}, ${row?.linearAccelerationY.formatFloat()}, ${row?.linearAccelerationZ.formatFloat()}) norm=${input.rawLinearNorm.formatFloat()}"
            )
            appendLine(
                "rotationVector=(${row?.rotationVectorW.formatFloat()}, ${row?.rotationVectorX.formatFloat()}, ${row?.rotationVectorY.formatFloat()}, ${row?.rotationVectorZ.formatFloat()})"
            )
            appendLine()
            appendLine("姿态校准状态")
            appendLine(
                "imuHeading=${alignment.imuHeading.formatFloat()} deg, headingDiff=${alignment.headingDiff.formatFloat()} deg, alignmentScore=${alignment.alignmentScore.formatFloat()} / ${RiskThresholds.alignScoreThreshold.formatFloat()}"
            )
            appendLine(
                "matchAligned=${alignment.matchAligned}, aligned=${alignment.aligned}, mountingAngleOffset=${alignment.mountingAngleOffset.formatFloat()} deg"
            )
            appendLine(
                "stableCount=${alignment.stableCount}, gapCount=${alignment.gapCount}, phoneMoved=${alignment.phoneMoved}"
            )
            appendLine(
                "phoneMoveAngleDiff=${alignment.phoneMoveAngleDiff.formatFloat()} deg, phoneMoveGyroNorm=${alignment.phoneMoveGyroNorm.formatFloat()}, phoneMoveLinearAccNorm=${alignment.phoneMoveLinearAccNorm.formatFloat()}"
            )
            appendLine()
            appendLine("车体坐标系样本")
            if (sample == null) {
                appendLine("当前还没有可用的车体坐标系样本。常见原因：车速太低、姿态还没锁定，或刚触发过手机移动重置。")
            } else {
                appendLine(
                    "forward=${sample.forwardAcc.formatFloat()}, lateral=${sample.lateralAcc.formatFloat()}, vertical=${sample.verticalAcc.formatFloat()}, yawRate=${sample.yawRate.formatFloat()}"
                )
                appendLine(
                    "rowWindow=${state.rowBufferSize}, sampleWindow=${state.sampleBufferSize}, sampleTime=${sample.timestamp}"
                )
            }
        }
    }

    // Turns a smooth-start detector reason code into a readable explanation; unknown codes pass through.
    private fun describeReason(reason: String): String {
        return when {
            reason.startsWith("buffer ") -> "窗口还没攒满，当前只是继续收集速度点。"
            reason == "start speed" -> "窗口第一帧速度已经不低了，这段不像从静止或近静止状态开始起步。"
            reason == "last speed" -> "窗口最后一帧速度还没升到起步完成阈值以上，说明这段起步没有真正拉起来。"
            reason == "recent speed" -> "最近 5 帧速度都接近静止，说明这段更多还是停着，没有形成有效起步。"
            reason == "reverse delta" -> "起步过程中出现了明显掉速，这段不像持续、平顺的加速起步。"
            reason.startsWith("angle:") -> "起步窗口里的航向变化太大，更像一边转向一边起步。"
            reason.startsWith("ratio=") -> "窗口里持续增速的占比不够高，速度上涨不够连续。"
            reason.startsWith("avg=") -> "平均加速强度不在“平稳起步”允许区间内。"
            reason.startsWith("max jerk=") -> "某一步加速度过大，说明起步某一脚油门偏重。"
            reason.startsWith("jerk=") -> "相邻两步加速度变化过突兀，体感更像补油或窜动。"
            reason == "interval" -> "距离上一次平稳起步时间太近，被间隔限制过滤。"
            reason == "triggered" -> "这一段满足平稳起步条件，最终被判为平稳起步。"
            else -> reason
        }
    }

    /**
     * Events are numbered from 1. An empty list prints a single placeholder line.
     */
    private fun describeEvents(events: List<DrivingEventRecord>): String {
        return buildString {
            appendLine("最近事件")
            if (events.isEmpty()) {
                appendLine("- 暂无")
                return@buildString
            }
            events.forEachIndexed { index, event ->
                appendLine(
                    "${index + 1}. ${event.timeText} ${eventLabel(event.event)} speed=${event.speedKmh.formatFloat()} value=${event.value.formatFloat()} detail=${event.detail}"
                )
            }
        }
    }

    private fun startLiveDebug() {
        // Live debugging does not start unless the current thresholds apply. No toast is shown
        // here on failure.
        if (!applyThresholds(showToast = false)) {
            return
        }
        // Cancel any earlier loop so only one coroutine feeds the shared calibration tracker.
        liveJob?.cancel()
        resetCalibration(clear = false)
        applyTraceLogSettings()
        MainManager.drivingManager?.startMotionSensor()
        MainManager.drivingManager?.startGps()

        liveJob = lifecycleScope.launch {
            while (isActive) {
                val frame = collectSnapshot()
                // Feed the calibration tracker only when a new sensor tick arrives. The loop polls
                // faster than readings may change, so consuming every frame would push the same
                // reading into the window several times. Repeated or zero ticks only take a
                // snapshot.
                val state = if (frame.row != null && frame.sensorTick > 0L && frame.sensorTick != lastSensorTick) {
                    lastSensorTick = frame.sensorTick
                    calibrationCache.consume(frame.row)
                } else {
                    calibrationCache.snapshot()
                }
                updateLiveUi(frame, state)
                // A 150 ms poll gives roughly 6-7 UI refreshes per second.
                delay(150)
            }
        }
        refreshButtons()
        // With no driving manager, the sensor and GPS start calls above do nothing, and the loop
        // keeps showing whatever MainManager last held.
        if (MainManager.drivingManager == null) {
            toast("drivingManager 当前未初始化，如果实时数据不刷新，请先走一遍主流程")
        } else {
            toast("实时调试已启动，修改阈值后点击“应用阈值”即可立即生效")
        }
    }

    private fun collectSnapshot(): LiveFrame {
        val now = System.currentTimeMillis()
        // The later of the motion-sensor and algorithm timestamps counts as the latest sensor
        // activity. Zero means nothing has arrived yet, so the sensor age stays null.
        val sensorTick = maxOf(MainManager.motionSensorTime, MainManager.algorithmTime)
        val sensorTime = sensorTick.takeIf { it > 0L }
        val location = MainManager.bdLocation
        // The location age uses the later of the last success time and the fix's own time. It is
        // null when there is no fix and no success has been recorded.
        val locationTime = maxOf(MainManager.locationSuccess, location?.time ?: 0L).takeIf { it > 0L }
        // An all-zero rotation vector means no reading yet. Without one, no row is built and
        // calibration is not fed.
        val rotationVectorReady = MainManager.typeRotationVectorW != 0f ||
            MainManager.typeRotationVectorX != 0f ||
            MainManager.typeRotationVectorY != 0f ||
            MainManager.typeRotationVectorZ != 0f
        // Multiplying by 3.6 turns m/s into km/h, so 10 m/s becomes 36 km/h. With no location,
        // speed and bearing read as 0.
        val speedKmh = (location?.speed ?: 0f) * 3.6f
        val gpsBearing = location?.bearing ?: 0f
        val rawGyroNorm = vectorMagnitude(
            MainManager.typeGyroscopeX,
            MainManager.typeGyroscopeY,
            MainManager.typeGyroscopeZ
        )
        val rawLinearNorm = vectorMagnitude(
            MainManager.linearAccelerationX,
            MainManager.linearAccelerationY,
            MainManager.linearAccelerationZ
        )
        val row = if (rotationVectorReady) {
            ImuCsvRow(
                timeMs = now,
                typeGyroX = MainManager.typeGyroscopeX,
                typeGyroY = MainManager.typeGyroscopeY,
                typeGyroZ = MainManager.typeGyroscopeZ,
                linearAccelerationX = MainManager.linearAccelerationX,
                linearAccelerationY = MainManager.linearAccelerationY,
                linearAccelerationZ = MainManager.linearAccelerationZ,
                rotationVectorW = MainManager.typeRotationVectorW,
                rotationVectorX = MainManager.typeRotationVectorX,
                rotationVectorY = MainManager.typeRotationVectorY,
                rotationVectorZ = MainManager.typeRotationVectorZ,
                gpsBearing = gpsBearing,
                gpsSpeed = speedKmh,
                location = location,
                timeFormat = timeFormat.format(now),
                time = now
            )
        } else {
            null
        }
        return LiveFrame(
            nowMs = now,
            sensorTick = sensorTick,
            sensorFreshMs = sensorTime?.let { now - it },
            locationFreshMs = locationTime?.let { now - it },
            rotationVectorReady = rotationVectorReady,
            locationAvailable = location != null,
            speedKmh = speedKmh,
            gpsBearing = gpsBearing,
            rawGyroNorm = rawGyroNorm,
            rawLinearNorm = rawLinearNorm,
            row = row
        )
    }

}
