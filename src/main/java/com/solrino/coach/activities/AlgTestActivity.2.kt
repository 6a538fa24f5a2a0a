package com.solrino.coach.activities

import androidx.lifecycle.lifecycleScope
import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.DriveReplayConfig
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.PostureCalibrator
import cn.evvitra.ad.inland.util.toast
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This file holds part of AlgTestActivity: the smooth start point analysis,
// the asset replay and the calibration reset.
// Members used here, declared in other parts of the class:
//   fun updateLiveUi(result: ReplayResult, snapshot: PostureSnapshot)
//   fun buildReplayFailureMessage(assetFile: String, error: Throwable): String
//   fun describeJudgeStatus(status: DangerousAlgorithm.SmoothJudgeStatus): String
//   fun collectSnapshot(): ReplayResult
//   fun buildReportSummary(report: DriveReplayReport): String
//   fun applyTraceLogSettings()
//   fun getAlgorithmConfig(): BaseAlgorithmConfig
//   fun buildReplayFailureReport(assetFile: String, error: Throwable): String
//   fun buildStartPointAnalysis(report: SmoothStartTimePointReport): String
//   fun parseLabels(raw: String): List<DriveReplayLabel>
//   class DebugConfigSnapshot
//   class ReplayResult
class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>() {

    companion object {
        const val DEFAULT_TXT_ASSET = "2026-04-28-08-29-22-913.txt"

        const val DEFAULT_SPAN_TEXT = "60"

    }

    private var replayJob: Job? = null

    private var lastSensorTick = 0L

    private val debugConfigSnapshot = DebugConfigSnapshot.capture()

    private val postureCalibrator = PostureCalibrator()

    fun resetCalibration(showToast: Boolean) {
        // This clears the sensor tick together with the calibrator so the live UI restarts from an
        // empty state.
        lastSensorTick = 0L
        postureCalibrator.reset()
        updateLiveUi(collectSnapshot(), postureCalibrator.snapshot())
        if (showToast) {
            toast("已重置实时状态和姿态校准缓存")
        }
    }

    fun analyzeSmoothStartPoint() {
        // A blank asset name falls back to DEFAULT_TXT_ASSET, whereas runAssetReplay rejects a
        // blank name.
        val fileName = mViewBinding.etAssetFile.text?.toString()?.trim().orEmpty()
            .ifEmpty { DEFAULT_TXT_ASSET }
        val targetTimeText = mViewBinding.etSmoothTargetTime.text?.toString()?.trim().orEmpty()

        if (targetTimeText.isEmpty()) {
            toast("请输入要分析的时间点")
            return
        }

        // The config is read on the main thread before launch, so the IO block receives a fixed
        // copy of the settings.
        val config = getAlgorithmConfig()
        // Both analyses share replayJob, so starting either one cancels any run still in flight.
        replayJob?.cancel()
        replayJob = lifecycleScope.launch {
            // The button stays disabled until the result or failure has been handled.
            mViewBinding.btnAnalyzeSmoothStartPoint.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在分析 assets/$fileName 中的平稳起步时间点 $targetTimeText ..."
            showPD("正在分析平稳起步时间点...", false)

            // runCatching turns any error from the IO work into a Failure, so the progress dialog
            // and button are restored on both paths below.
            val analysisResult = runCatching {
                withContext(Dispatchers.IO) {
                    smoothStartTimePointResult(
                        assetFileName = fileName,
                        targetTimeText = targetTimeText,
                        algorithmConfig = config
                    )
                }
            }

            dismissPD()
            mViewBinding.btnAnalyzeSmoothStartPoint.isEnabled = true

            // A null resolvedEntry means no final result was reached before the file ended; the
            // matched entry's status is still shown.
            analysisResult.onSuccess { report ->
                val finalSummary = report.resolvedEntry?.let {
                    "${describeJudgeStatus(it.status)}（${it.reason}）"
                } ?: "到文件结束仍未得到最终结果"
                mViewBinding.tvStatus.text =
                    "离线状态：起步时间点分析完成，即时状态=${describeJudgeStatus(report.matchedEntry.status)}，最终结果=$finalSummary"
                mViewBinding.tvResult.text = buildStartPointAnalysis(report)
            }.onFailure { error ->
                DrivingLog.e("AlgTestActivity", "analyze smooth start point failed: ${error.message}")
                mViewBinding.tvStatus.text = "离线状态：起步时间点分析失败"
                mViewBinding.tvResult.text = buildReplayFailureReport(fileName, error)
                toast(error.message ?: "起步时间点分析失败")
            }
        }
    }

    fun runAssetReplay() {
        val fileName = mViewBinding.etAssetFile.text?.toString()?.trim().orEmpty()
        if (fileName.isEmpty()) {
            toast("请输入 assets 文件名")
            return
        }

        val defaultSpeed = mViewBinding.etDefaultSpeed.text?.toString()?.trim()?.toFloatOrNull()
        // The default speed must be strictly positive, so zero is rejected.
        if (defaultSpeed == null || defaultSpeed <= 0f) {
            toast("请输入有效的默认速度")
            return
        }

        val matchToleranceMs = mViewBinding.etMatchTolerance.text?.toString()?.trim()?.toLongOrNull()
        // Zero is an accepted tolerance; only negative or unparsable values are rejected.
        if (matchToleranceMs == null || matchToleranceMs < 0) {
            toast("请输入有效的标注容忍时间")
            return
        }

        // Label parsing errors stop the replay before any job starts, and the exception message is
        // shown as the toast.
        val labels = try {
            parseLabels(mViewBinding.etLabels.text?.toString().orEmpty())
        } catch (error: Throwable) {
            toast(error.message ?: "标注格式不正确")
            return
        }

        val replayConfig = DriveReplayConfig(
            defaultSpeedMps = defaultSpeed,
            matchToleranceMs = matchToleranceMs,
            keepTraceInMemory = mViewBinding.cbKeepTrace.isChecked,
            printReportSummary = mViewBinding.cbSummaryLog.isChecked
        )

        // Trace log settings are applied before launch so that the replay runs with them.
        applyTraceLogSettings()
        // Starting a replay cancels any analysis or replay still held in replayJob.
        replayJob?.cancel()
        replayJob = lifecycleScope.launch {
            mViewBinding.btnRunAsset.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在回放 assets/$fileName ..."
            showPD("正在回放 CSV...", false)

            val replayResult = runCatching {
                withContext(Dispatchers.IO) {
                    assetReplayResult(fileName, replayConfig, labels)
                }
            }

            dismissPD()
            mViewBinding.btnRunAsset.isEnabled = true

            replayResult.onSuccess { report ->
                mViewBinding.tvStatus.text =
                    "离线状态：回放完成，检测到 ${report.detectedEvents.size} 个事件，匹配到 ${report.labelMatches.size} 条标注"
                mViewBinding.tvResult.text = buildReportSummary(report)
            }.onFailure { error ->
                DrivingLog.e("AlgTestActivity", "replay failed: ${error.message}")
                mViewBinding.tvStatus.text = "离线状态：回放失败"
                mViewBinding.tvResult.text = buildReplayFailureMessage(fileName, error)
                toast(error.message ?: "回放失败")
            }
        }
    }

}
