package com.solrino.coach.activities

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.CalibrationCache
import cn.evvitra.ad.inland.util.DrivingLog
import com.solrino.coach.activities.LiveSnapshot
import cn.evvitra.ad.inland.util.toast
import com.velviren.core.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>(
    ActivityAlgTestBinding::inflate
) {

    companion object {
        const val DEFAULT_CSV_ASSET = "2026-04-27-08-51-25-119.csv"
        const val DEFAULT_TXT_ASSET = "2026-04-28-08-29-22-913.txt"
        const val DEFAULT_START_TIME = "2026-04-24 20:30:16"
        const val DEFAULT_SPAN_TEXT = "60"
        const val DEFAULT_LIMIT_TEXT = "2500"
        const val DEFAULT_INTERVAL_MS = 150L
        /**
         * Each line holds one label, with the name and a "yyyy-MM-dd HH:mm:ss" time separated by
         * "|".
         */
        const val DEFAULT_LABELS =
            "急刹|2026-04-07 16:32:33\n急转弯|2026-04-07 16:49:51"
    }

    private var replayJob: Job? = null
    private var liveJob: Job? = null
    private var lastSensorTick: Long = 0L
    private val captureState = DebugConfigSnapshot.capture()
    private val calibrationCache = CalibrationCache()
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA)

    /**
     * Surrounding whitespace is trimmed, so " 2.5 " gives 2.5f. Empty or non-numeric text throws
     * IllegalStateException with the field name in the message.
     */
    fun AppCompatEditText.parseFloatField(name: String): Float {
        return this.text?.toString()?.trim()?.toFloatOrNull()
            ?: error("$name 需要填写有效数字")
    }

    fun AppCompatEditText.parseIntField(name: String): Int {
        return this.text?.toString()?.trim()?.toIntOrNull()
            ?: error("$name 需要填写有效整数")
    }

    fun refreshConfigSummary() {
        mViewBinding.tvLiveConfigSummary.text = describeRealtimeThresholds()
    }

    fun analyzeSmoothBrakeTimePoint() {
        // A blank field falls back to DEFAULT_TXT_ASSET.
        val assetFile = mViewBinding.etAssetFile.text?.toString()?.trim()
            .orEmpty()
            .ifEmpty { DEFAULT_TXT_ASSET }
        val targetTimeText = mViewBinding.etSmoothTargetTime.text?.toString()?.trim().orEmpty()
        if (targetTimeText.isEmpty()) {
            toast("请输入要分析的时间点")
            return
        }
        // The config is read on the main thread before launching, so the replay uses the values
        // shown when the button was tapped.
        val algorithmConfig = getAlgorithmConfig()

        // Starting an analysis cancels any job already held in replayJob, because both time-point
        // analyses share this one slot. An empty time returns earlier, so a running job is left
        // alone.
        replayJob?.cancel()
        replayJob = lifecycleScope.launch {
            mViewBinding.btnAnalyzeSmoothBrakePoint.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在分析 assets/$assetFile 中的时间点 $targetTimeText ..."
            showPD("正在分析平稳刹车时间点...", false)

            // Any exception from the IO replay, including error() from an unreadable field, is
            // caught here and reported through onFailure instead of crashing the activity.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    replaySmoothBrakeTimePoint(assetFile, targetTimeText, algorithmConfig)
                }
            }

            // This runs before the result is inspected, so the dialog closes and the button comes
            // back on both success and failure.
            dismissPD()
            mViewBinding.btnAnalyzeSmoothBrakePoint.isEnabled = true

            result.onSuccess { report ->
                val snapshotResult = describeJudgeStatus(report.matchedEntry.status)
                // A null resolvedEntry means the file ended before a final judgement was reached.
                val finalResult = report.resolvedEntry?.let { resolved ->
                    "${describeJudgeStatus(resolved.status)}（${resolved.reason}）"
                } ?: "到文件结束仍未得到最终结果"

                mViewBinding.tvStatus.text =
                    "离线状态：时间点分析完成，即时状态=$snapshotResult，最终结果=$finalResult"
                mViewBinding.tvResult.text = buildSmoothBrakeReport(report)
            }
            result.onFailure { error ->
                DrivingLog.e("AlgTestActivity", "analyze smooth brake point failed: ${error.message}")
                mViewBinding.tvStatus.text = "离线状态：时间点分析失败"
                mViewBinding.tvResult.text = buildReplayFailureReport(assetFile, error)
                toast(error.message ?: "时间点分析失败")
            }
        }
    }

    fun updateLiveUi(input: LiveFrame, state: LiveSnapshot) {
        mViewBinding.tvLiveStatus.text = buildLiveStatus(input, state)
        mViewBinding.tvLiveResult.text = describeState(input, state)
        mViewBinding.tvLiveEvents.text = describeEvents(state.recentEvents)
        refreshButtons()
    }

    fun analyzeSmoothDrivingTimePoint() {
        val assetFile = mViewBinding.etAssetFile.text?.toString()?.trim()
            .orEmpty()
            .ifEmpty { DEFAULT_TXT_ASSET }
        val targetTimeText = mViewBinding.etSmoothTargetTime.text?.toString()?.trim().orEmpty()
        if (targetTimeText.isEmpty()) {
            toast("请输入要分析的时间点")
            return
        }
        val algorithmConfig = getAlgorithmConfig()

        // This shares replayJob with the smooth-brake analysis, so either one cancels the other.
        replayJob?.cancel()
        replayJob = lifecycleScope.launch {
            mViewBinding.btnAnalyzeSmoothDrivingPoint.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在分析 assets/$assetFile 中的安全行为时间点 $targetTimeText ..."
            showPD("正在分析安全行为时间点...", false)

            val result = runCatching {
                withContext(Dispatchers.IO) {
                    replaySafeDrivingTimePoint(assetFile, targetTimeText, algorithmConfig)
                }
            }

            dismissPD()
            mViewBinding.btnAnalyzeSmoothDrivingPoint.isEnabled = true

            result.onSuccess { report ->
                val snapshotResult = describeJudgeStatus(report.matchedEntry.status)
                val finalResult = report.resolvedEntry?.let { resolved ->
                    "${describeJudgeStatus(resolved.status)}（${resolved.reason}）"
                } ?: "到文件结束仍未得到最终结果"

                mViewBinding.tvStatus.text =
                    "离线状态：安全行为时间点分析完成，即时状态=$snapshotResult，最终结果=$finalResult"
                mViewBinding.tvResult.text = buildSafeDrivingReport(report)
            }
            result.onFailure { error ->
                DrivingLog.e("AlgTestActivity", "analyze smooth driving point failed: ${error.message}")
                mViewBinding.tvStatus.text = "离线状态：安全行为时间点分析失败"
                mViewBinding.tvResult.text = buildReplayFailureReport(assetFile, error)
                toast(error.message ?: "安全行为时间点分析失败")
            }
        }
    }

}
