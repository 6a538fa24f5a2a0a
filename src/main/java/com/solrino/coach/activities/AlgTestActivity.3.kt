package com.solrino.coach.activities

import androidx.lifecycle.lifecycleScope
import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.CalibrationCache
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.RiskThresholds
import cn.evvitra.ad.inland.util.toast
import com.gyf.cactus.core.algorithm.pro.SmoothReplayEventType
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>() {

    companion object {
        private const val TAG = "AlgTestActivity"
    }

    /**
     * Holds the latest replay launch so a new run can cancel the previous one.
     */
    var replayJob: Job? = null
    val calibrationCache = CalibrationCache()

    /**
     * 读取页面各字段并同步到 [RiskThresholds] 全局对象。
     * @param showToast true 时应用成功后弹出提示
     * @return true=校验通过已应用; false=字段非法已弹 toast 给提示
     */
    fun applyThresholds(showToast: Boolean): Boolean {
        // Every field is parsed into the snapshot before anything is written, so one unparsable
        // field aborts the whole apply and leaves all RiskThresholds values as they were. The
        // caught exception's message becomes the toast text.
        val snapshot = runCatching {
            DebugConfigSnapshot(
                minSpeedKmh = parseFloatField(mViewBinding.etLiveMinSpeed, "minSpeedKmh"),
                distractedMinSpeedKmh = parseFloatField(
                    mViewBinding.etLiveDistractedMinSpeed,
                    "distractedMinSpeedKmh"
                ),
                alignScoreThreshold = parseFloatField(
                    mViewBinding.etLiveAlignScore,
                    "alignScoreThreshold"
                ),
                alignDiffThreshold = parseFloatField(
                    mViewBinding.etLiveAlignDiff,
                    "alignDiffThreshold"
                ),
                phoneMoveAngleImmediate = parseFloatField(
                    mViewBinding.etLivePhoneMoveAngleImmediate,
                    "phoneMoveAngleImmediate"
                ),
                phoneMoveAngleConfirm = parseFloatField(
                    mViewBinding.etLivePhoneMoveAngleConfirm,
                    "phoneMoveAngleConfirm"
                ),
                phoneMoveGyroImmediate = parseFloatField(
                    mViewBinding.etLivePhoneMoveGyroImmediate,
                    "phoneMoveGyroImmediate"
                ),
                phoneMoveGyroConfirm = parseFloatField(
                    mViewBinding.etLivePhoneMoveGyroConfirm,
                    "phoneMoveGyroConfirm"
                ),
                phoneMoveLinearAccImmediate = parseFloatField(
                    mViewBinding.etLivePhoneMoveLinearImmediate,
                    "phoneMoveLinearAccImmediate"
                ),
                phoneMoveLinearAccConfirm = parseFloatField(
                    mViewBinding.etLivePhoneMoveLinearConfirm,
                    "phoneMoveLinearAccConfirm"
                ),
                phoneMoveDebounceCount = parseIntField(
                    mViewBinding.etLivePhoneMoveDebounce,
                    "phoneMoveDebounceCount"
                ),
                accEmaAlpha = parseFloatField(
                    mViewBinding.etLiveAccEmaAlpha,
                    "accEmaAlpha"
                ),
                hardBrakeThresholdLowSpeed = parseFloatField(
                    mViewBinding.etLiveHardBrake,
                    "hardBrakeThresholdLowSpeed"
                ),
                emergencyBrakeThresholdLowSpeed = parseFloatField(
                    mViewBinding.etLiveEmergencyBrake,
                    "emergencyBrakeThresholdLowSpeed"
                ),
                hardAccelThresholdLowSpeed = parseFloatField(
                    mViewBinding.etLiveHardAccel,
                    "hardAccelThresholdLowSpeed"
                ),
                sharpTurnLatAcc = parseFloatField(
                    mViewBinding.etLiveTurnLatAcc,
                    "sharpTurnLatAcc"
                ),
                sharpTurnYawRate = parseFloatField(
                    mViewBinding.etLiveTurnYawRate,
                    "sharpTurnYawRate"
                ),
                sharpTurnAngleDeg = parseFloatField(
                    mViewBinding.etLiveTurnAngle,
                    "sharpTurnAngleDeg"
                ),
                longitudinalTurnSuppressLatAcc = parseFloatField(
                    mViewBinding.etLiveTurnSuppressLat,
                    "longitudinalTurnSuppressLatAcc"
                ),
                longitudinalTurnSuppressYawRate = parseFloatField(
                    mViewBinding.etLiveTurnSuppressYaw,
                    "longitudinalTurnSuppressYawRate"
                ),
                enableAlignmentTraceLog = mViewBinding.cbAlignmentLog.isChecked,
                enableRiskTraceLog = mViewBinding.cbRiskLog.isChecked,
                traceLogIntervalMs = 500L
            )
        }.getOrElse {
            // Falls back to a generic message when the exception carries none. The caller gets
            // false and nothing is applied.
            toast(this, it.message ?: "阈值解析失败")
            return false
        }
        // 校验通过才写入 RiskThresholds, 避免脏数据污染全局
        RiskThresholds.minSpeedKmh = snapshot.minSpeedKmh
        RiskThresholds.distractedMinSpeedKmh = snapshot.distractedMinSpeedKmh
        RiskThresholds.alignScoreThreshold = snapshot.alignScoreThreshold
        RiskThresholds.alignDiffThreshold = snapshot.alignDiffThreshold
        RiskThresholds.phoneMoveAngleImmediate = snapshot.phoneMoveAngleImmediate
        RiskThresholds.phoneMoveAngleConfirm = snapshot.phoneMoveAngleConfirm
        RiskThresholds.phoneMoveGyroImmediate = snapshot.phoneMoveGyroImmediate
        RiskThresholds.phoneMoveGyroConfirm = snapshot.phoneMoveGyroConfirm
        RiskThresholds.phoneMoveLinearAccImmediate = snapshot.phoneMoveLinearAccImmediate
        RiskThresholds.phoneMoveLinearAccConfirm = snapshot.phoneMoveLinearAccConfirm
        // A debounce count of zero or below is stored as 1. For example, entering 0 or -3 applies
        // 1, so at least one sample is always required.
        RiskThresholds.phoneMoveDebounceCount = snapshot.phoneMoveDebounceCount.coerceAtLeast(1)
        RiskThresholds.accEmaAlpha = snapshot.accEmaAlpha
        RiskThresholds.hardBrakeThresholdLowSpeed = snapshot.hardBrakeThresholdLowSpeed
        RiskThresholds.emergencyBrakeThresholdLowSpeed =
            snapshot.emergencyBrakeThresholdLowSpeed
        RiskThresholds.hardAccelThresholdLowSpeed = snapshot.hardAccelThresholdLowSpeed
        RiskThresholds.sharpTurnLatAcc = snapshot.sharpTurnLatAcc
        RiskThresholds.sharpTurnYawRate = snapshot.sharpTurnYawRate
        RiskThresholds.sharpTurnAngleDeg = snapshot.sharpTurnAngleDeg
        RiskThresholds.longitudinalTurnSuppressLatAcc =
            snapshot.longitudinalTurnSuppressLatAcc
        RiskThresholds.longitudinalTurnSuppressYawRate =
            snapshot.longitudinalTurnSuppressYawRate
        RiskThresholds.enableAlignmentTraceLog = snapshot.enableAlignmentTraceLog
        RiskThresholds.enableRiskTraceLog = snapshot.enableRiskTraceLog
        // This is always 500 ms because the snapshot hard-codes it; no page field sets it.
        RiskThresholds.traceLogIntervalMs = snapshot.traceLogIntervalMs
        // Runs after all writes, so the summary shows the values just applied.
        refreshConfigSummary()
        if (showToast) {
            toast(this, "阈值已应用；如果修改了姿态或手机移动相关阈值，建议再重置一次实时状态")
        }
        return true
    }

    // ========================================================
    // 平稳类文件离线回放
    // ========================================================
    fun runSmoothAssetReplay() {
        // 中文注释：允许你输入特定平稳文件做离线验证。
        val assetFile = mViewBinding.etAssetFile.text?.toString()?.trim()?.ifEmpty { null }
            ?: "2026-04-28-08-29-22-913.txt"
        // The asset name and config are captured on the main thread before launching, so edits
        // made during the replay do not affect it. Blank input falls back to the default asset
        // name.
        val config = getAlgorithmConfig()
        // Cancels any earlier replay before starting a new one. replayJob then refers only to this
        // launch.
        replayJob?.cancel()
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        replayJob = lifecycleScope.launch {
            // Disabled for the whole run to block repeated taps. It is re-enabled below whether
            // the replay succeeds or fails, because runCatching captures the error.
            mViewBinding.btnRunSmoothAsset.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在回放平稳类文件 assets/$assetFile ..."
            showPD("正在回放平稳类文件...", false)
            val result = runCatching {
                // The replay runs on the IO dispatcher. Code after withContext resumes on
                // lifecycleScope's main dispatcher, so the view updates below run on the UI
                // thread.
                withContext(Dispatchers.IO) {
                    replaySmoothAsset(assetFile, config)
                }
            }
            // The dialog is dismissed before the result is handled, so it closes on both success
            // and failure.
            dismissPD()
            mViewBinding.btnRunSmoothAsset.isEnabled = true
            result.onSuccess { report ->
                val smoothStartCount = report.detectedEvents.count {
                    it.eventType == SmoothReplayEventType.SMOOTH_START
                }
                val smoothBrakeCount = report.detectedEvents.count {
                    it.eventType == SmoothReplayEventType.SMOOTH_BRAKE
                }
                val smoothDrivingCount = report.detectedEvents.count {
                    it.eventType == SmoothReplayEventType.SMOOTH_DRIVING
                }
                mViewBinding.tvStatus.text =
                    "离线状态：平稳回放完成，平稳起步=$smoothStartCount，平稳刹车=$smoothBrakeCount，安全行为=$smoothDrivingCount"
                // 中文注释：平稳类专用结果单独展示。
                mViewBinding.tvResult.text = buildSmoothReplayReport(report)
            }
            // The failure is logged and shown in the status line, the result panel and a toast.
            // The toast falls back to a generic text when the error has no message.
            result.onFailure { error ->
                DrivingLog.e(TAG, "smooth replay failed: ${error.message}")
                mViewBinding.tvStatus.text = "离线状态：平稳回放失败"
                mViewBinding.tvResult.text = buildReplayFailureReport(assetFile, error)
                toast(this@AlgTestActivity, error.message ?: "平稳回放失败")
            }
        }
    }
}
