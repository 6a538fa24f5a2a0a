package com.solrino.coach.activities

import android.os.Bundle
import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.b81
import cn.evvitra.ad.inland.util.f81
import cn.evvitra.ad.inland.util.g81
import cn.evvitra.ad.inland.util.y71
import com.gyf.cactus.core.algorithm.pro.DrivingEvent
import com.velviren.core.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlin.math.abs
import kotlin.math.sqrt

class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>() {

    // ==================== 组件 ====================

    @JvmField
    var replayJob: Job? = null

    @JvmField
    var liveJob: Job? = null

    /**
     * This is captured once, when the activity is built, so onDestroy restores the config that was
     * in effect before any live edits.
     */
    @JvmField
    val captureState = DebugConfigSnapshot.capture()

    @JvmField
    val calibrationCache = b81()

    @JvmField
    val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA)

    // 挑出关键帧：姿态对齐状态变化、手机挪动、纵向加减速或急转超过阈值的帧，最多 25 帧
    fun selectKeyFrames(frames: List<f81>): List<f81> {
        // Empty input returns right away with no key frames.
        if (frames.isEmpty()) {
            return emptyList()
        }
        val keyFrames = ArrayList<f81>()
        var lastAligned: Boolean? = null
        var lastMatchAligned: Boolean? = null
        for (frame in frames) {
            // The null start makes the first frame always count as changed, so the first frame is
            // always kept.
            val alignedChanged = lastAligned == null || lastAligned != frame.aligned
            val matchAlignedChanged = lastMatchAligned == null || lastMatchAligned != frame.matchAligned
            val hardLongitudinal = frame.forwardAcc?.let {
                // A missing forwardAcc never counts. Both bounds are inclusive, so a value exactly
                // on either low-speed threshold is kept.
                it <= y71.hardBrakeThresholdLowSpeed || it >= y71.hardAccelThresholdLowSpeed
            } ?: false
            // abs() makes left and right turns count the same. A missing lateralAcc or yawRate
            // only drops its own half of the check.
            val sharpTurn = (frame.lateralAcc?.let { abs(it) >= y71.sharpTurnLatAcc } ?: false) ||
                (frame.yawRate?.let { abs(it) >= y71.sharpTurnYawRate } ?: false)
            if (frame.phoneMoved || alignedChanged || matchAlignedChanged || hardLongitudinal || sharpTurn) {
                keyFrames.add(frame)
            }
            // These are updated after the checks, so each frame is compared with the frame just
            // before it, not with the last frame that was kept.
            lastAligned = frame.aligned
            lastMatchAligned = frame.matchAligned
        }
        // This keeps the first 25 matches in frame order. Key frames later in a long input are
        // dropped.
        return keyFrames.take(25)
    }

    fun buildIntroText(): String = buildString {
        appendLine("本地调试说明")
        appendLine("1. 离线回放：把 CSV 文件放到 app/src/main/assets 里，用来回放姿态校准和风险事件识别。")
        appendLine("2. 平稳启停回放：把轨迹 txt 放到 app/src/main/assets 里，直接调试 checkSmoothStart 和 checkSmoothBrake。")
        appendLine("3. 实时调试：页面每 150ms 轮询一次 MainManager 缓存的 IMU/GPS 数据，只消费新的传感器帧。")
        appendLine("4. 姿态校准依赖 rotationVector 和 GPS 航向，低速或航向抖动时会延后校准完成。")
        appendLine("5. 如果车内挪动了手机，可以手动重置实时状态，或者等待 phoneMoved 自动触发重新校准。")
        appendLine("6. 离线回放和实时调试共用同一套姿态日志、风险日志，更多细节可以看 Logcat。")
        appendLine("7. 平稳启停回放会直接读取轨迹 txt，并调用平稳起步 / 平稳刹车判断逻辑。")
        appendLine("8. 平稳起步 / 平稳刹车时间点分析会给出“这个时刻的即时状态”和“这一段后续首次得到的最终结果”。")
    }

    fun showLiveConfig(config: DebugConfigSnapshot) {
        binding.etLiveMinSpeed.setText(config.minSpeedKmh.toString())
        binding.etLiveDistractedMinSpeed.setText(config.distractedMinSpeedKmh.toString())
        binding.etLiveAlignScore.setText(config.alignScoreThreshold.toString())
        binding.etLiveAlignDiff.setText(config.alignDiffThreshold.toString())
        binding.etLivePhoneMoveAngleImmediate.setText(config.phoneMoveAngleImmediate.toString())
        binding.etLivePhoneMoveAngleConfirm.setText(config.phoneMoveAngleConfirm.toString())
        binding.etLivePhoneMoveGyroImmediate.setText(config.phoneMoveGyroImmediate.toString())
        binding.etLivePhoneMoveGyroConfirm.setText(config.phoneMoveGyroConfirm.toString())
        binding.etLivePhoneMoveLinearImmediate.setText(config.phoneMoveLinearAccImmediate.toString())
        binding.etLivePhoneMoveLinearConfirm.setText(config.phoneMoveLinearAccConfirm.toString())
        binding.etLivePhoneMoveDebounce.setText(config.phoneMoveDebounceCount.toString())
        binding.etLiveAccEmaAlpha.setText(config.accEmaAlpha.toString())
        binding.etLiveHardBrake.setText(config.hardBrakeThresholdLowSpeed.toString())
        binding.etLiveEmergencyBrake.setText(config.emergencyBrakeThresholdLowSpeed.toString())
        binding.etLiveHardAccel.setText(config.hardAccelThresholdLowSpeed.toString())
        binding.etLiveTurnLatAcc.setText(config.sharpTurnLatAcc.toString())
        binding.etLiveTurnYawRate.setText(config.sharpTurnYawRate.toString())
        binding.etLiveTurnAngle.setText(config.sharpTurnAngleDeg.toString())
        binding.etLiveTurnSuppressLat.setText(config.longitudinalTurnSuppressLatAcc.toString())
        binding.etLiveTurnSuppressYaw.setText(config.longitudinalTurnSuppressYawRate.toString())
        binding.cbAlignmentLog.isChecked = config.enableAlignmentTraceLog
        binding.cbRiskLog.isChecked = config.enableRiskTraceLog
    }

    fun fillCsvPreset() {
        binding.etAssetFile.setText("2026-04-27-08-51-25-119.csv")
        binding.etSmoothTargetTime.setText("2026-04-24 20:30:16")
        binding.etDefaultSpeed.setText("60")
        binding.etMatchTolerance.setText("2500")
        binding.etLabels.setText(DEFAULT_LABELS)
        binding.cbKeepTrace.isChecked = false
        binding.cbAlignmentLog.isChecked = false
        binding.cbRiskLog.isChecked = false
        binding.cbSummaryLog.isChecked = true
        binding.tvStatus.text = "离线状态：CSV 预设已就绪"
    }

    fun fillSmoothPreset() {
        binding.etAssetFile.setText(DEFAULT_SMOOTH_ASSET_FILE)
        binding.etSmoothTargetTime.setText("2026-04-24 20:30:16")
        binding.tvStatus.text = "离线状态：平稳启停预设已就绪"
        binding.tvResult.text = buildIntroText()
    }

    /**
     * Locale.US keeps '.' as the decimal point on any device locale. For example, 3.14159 with
     * digits 2 gives "3.14", and null gives "-".
     */
    fun formatFloat(value: Float?, digits: Int): String =
        value?.let { String.format(Locale.US, "%1\$.${digits}f", it) } ?: "-"

    fun formatMillis(value: Long?): String = value?.let { "${it}ms" } ?: "-"

    override fun getTitleTitle(): String = "算法本地调试"

    // 只展示最后 limit 个值，超出时前面加省略号
    fun formatValues(values: List<Float>, digits: Int, limit: Int): String {
        if (values.isEmpty()) {
            return "-"
        }
        // For example, values [1, 2, 3, 4] with digits 1 and limit 2 give "... 3.0, 4.0".
        val preview = values.takeLast(limit).joinToString(", ") { formatFloat(it, digits) }
        return if (values.size > limit) "... $preview" else preview
    }

    override fun initData() {
        fillCsvPreset()
        // A fresh capture is shown, so the fields reflect the config currently in force.
        showLiveConfig(DebugConfigSnapshot.capture())
        refreshConfigSummary()
        refreshButtons()
        // The UI is drawn once at start-up from the current snapshot and cache, before any live
        // job runs.
        updateLiveUi(collectSnapshot(), calibrationCache.snapshot())
    }

    override fun initListeners() {
        binding.btnFillPreset.setOnClickListener { onFillCsvPresetClick(this, it) }
        binding.btnRunAsset.setOnClickListener { onRunOfflineClick(this, it) }

        binding.btnFillSmoothPreset.setOnClickListener { onFillSmoothPresetClick(this, it) }
        binding.btnRunSmoothAsset.setOnClickListener { onRunSmoothClick(this, it) }
        binding.btnAnalyzeSmoothStartPoint.setOnClickListener { onResetStateClick(this, it) }
        binding.btnAnalyzeSmoothBrakePoint.setOnClickListener { onAnalyzeBrakeClick(this, it) }
        binding.btnAnalyzeSmoothDrivingPoint.setOnClickListener { onAnalyzeDrivingClick(this, it) }
        binding.btnClearResult.setOnClickListener { onResetStatusClick(this, it) }

        binding.btnApplyLiveConfig.setOnClickListener { onApplyThresholdClick(this, it) }
        binding.btnFillLiveDefaults.setOnClickListener { onRestoreThresholdClick(this, it) }
        binding.btnStartLive.setOnClickListener { onLiveStartClick(this, it) }
        binding.btnStopLive.setOnClickListener { onLiveStopClick(this, it) }
        binding.btnResetLiveState.setOnClickListener { onLiveEnableClick(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvIntro.text = buildIntroText()
        binding.tvAvailableAssets.text = buildAvailableAssets()
    }

    override fun onDestroy() {
        // The jobs are cancelled before the restore, so they are asked to stop before the captured
        // config is put back.
        replayJob?.cancel()
        liveJob?.cancel()
        captureState.restore()
        super.onDestroy()
    }

    fun eventDisplayName(event: DrivingEvent): String =
        when (event) {
            DrivingEvent.EMERGENCY_BRAKE -> "紧急制动"
            DrivingEvent.HARD_BRAKE -> "急刹"
            DrivingEvent.HARD_ACCELERATION -> "急加速"
            DrivingEvent.SHARP_TURN -> "急转弯"
            DrivingEvent.LANE_CHANGE -> "变道"
            DrivingEvent.DISTRACTED -> "分神"
        }

    /**
     * For example, (3, 4, 0) gives 5.
     */
    fun magnitude(x: Float, y: Float, z: Float): Float = sqrt(x * x + y * y + z * z)

    // 支持英文枚举名和中文名称
    fun parseEvent(raw: String): DrivingEvent =
        when (raw.trim().uppercase(Locale.ROOT)) {
            "HARD_ACCELERATION", "HARD_ACCEL", "急加速" -> DrivingEvent.HARD_ACCELERATION
            "DISTRACTED", "分神" -> DrivingEvent.DISTRACTED
            "SHARP_TURN", "TURN", "急转", "急转弯" -> DrivingEvent.SHARP_TURN
            "HARD_BRAKE", "BRAKE", "急刹", "急刹车" -> DrivingEvent.HARD_BRAKE
            "EMERGENCY_BRAKE", "紧急制动" -> DrivingEvent.EMERGENCY_BRAKE
            else -> error("不支持的事件名称：$raw")
        }

    // 每行一个标注：事件 | 时间 | 备注（可选，可含多段）
    fun parseLabels(raw: String): List<g81> =
        raw.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { line ->
                val parts = line.split('|').map { it.trim() }
                // Blank lines were already filtered out. A line without a '|' fails here with
                // IllegalArgumentException and aborts the whole parse.
                require(parts.size >= 2) { "标注格式错误：$line" }
                val event = parseEvent(parts[0])
                val time = parts[1]
                // Fields after the time are joined back with " | ", so a note that contains '|'
                // survives, but its spacing is normalised. For example, "急刹 | 12:00:01 | a|b"
                // gives the note "a | b".
                val note = if (parts.size >= 3) parts.subList(2, parts.size).joinToString(" | ") else ""
                g81.fromText(event, time, note)
            }
            .toList()

    // ==================== 常量 ====================

    companion object {
        const val DEFAULT_SMOOTH_ASSET_FILE = "2026-04-28-08-29-22-913.txt"

        @JvmField
        val DEFAULT_LABELS: String = ""
    }
}
