/*
 * Runs a debug screen for the driving-behaviour algorithms in two modes: offline replays of asset
 * files and a live loop that polls sensor and location values cached in MainManager. Each offline
 * button reads its form fields on the main thread, cancels the previous replayJob, runs a load
 * function on Dispatchers.IO, and turns the returned report into text for tvStatus and tvResult.
 * The live mode first writes the threshold fields into the global RiskThresholds. It then builds a
 * LiveInput every 150 ms, passes new sensor rows to calibrationCache, and redraws three text
 * views. A DebugConfigSnapshot taken when the activity object is built is written back to
 * RiskThresholds in onDestroy, so threshold edits made here are undone when the screen goes away.
 */
package com.solrino.coach.activities

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.DriveLiveDebugTracker as CalibrationCache
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.DriveLiveDebugState as LiveSnapshot
import cn.evvitra.ad.inland.util.toast
import com.velviren.core.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cn.evvitra.ad.inland.util.DriveReplayConfig
import cn.evvitra.ad.inland.util.RiskThresholds
import com.gyf.cactus.core.algorithm.pro.SmoothReplayEventType
import com.gyf.cactus.core.DangerousAlgorithm
import cn.evvitra.ad.inland.util.DriveLiveDebugState
import cn.evvitra.ad.inland.util.DrivingEventRecord
import cn.evvitra.ad.inland.util.ImuCsvRow
import com.gyf.cactus.core.manager.MainManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import cn.evvitra.ad.inland.util.DriveReplayReport
import cn.evvitra.ad.inland.util.SmoothBrakeDebugEntry
import com.gyf.cactus.core.algorithm.pro.DrivingEvent
import cn.evvitra.ad.inland.util.SmoothBrakeTimePointReport
import cn.evvitra.ad.inland.util.TimeEntry
import cn.evvitra.ad.inland.util.SmoothDrivingTimePointReport
import cn.evvitra.ad.inland.util.FilterStat
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import cn.evvitra.ad.inland.util.SmoothReplayDetectedEvent
import cn.evvitra.ad.inland.util.SmoothReplayReport
import cn.evvitra.ad.inland.util.SmoothStartDebugEntry
import cn.evvitra.ad.inland.util.SmoothStartTimePointReport
import android.os.Bundle
import cn.evvitra.ad.inland.util.DriveReplayFrameTrace
import cn.evvitra.ad.inland.util.DriveReplayLabel
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Screen whose one binding holds three groups of views: the offline file and label fields, the
 * live threshold fields, and the status and result text views. All five offline actions share
 * replayJob, so starting any of them cancels whichever replay or time-point analysis is still
 * running. The live loop has its own liveJob and runs beside them.
 */
class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>(
    ActivityAlgTestBinding::inflate
) {

    /**
     * File names, times and numbers used as form defaults. DEFAULT_TXT_ASSET is the fallback file
     * for the three time-point analyses when the file field is blank, and
     * DEFAULT_SMOOTH_ASSET_FILE is what fillSmoothPreset writes.
     */
    companion object {
        const val DEFAULT_CSV_ASSET = "2026-04-27-08-51-25-119.csv"
        const val DEFAULT_TXT_ASSET = "2026-04-28-08-29-22-913.txt"
        const val DEFAULT_START_TIME = "2026-04-24 20:30:16"
        const val DEFAULT_SPAN_TEXT = "60"
        const val DEFAULT_LIMIT_TEXT = "2500"
        const val DEFAULT_INTERVAL_MS = 150L
        /**
         * Two label lines separated by a newline, each in the event|time form. fillCsvPreset puts
         * them into the label field, so parseLabels must accept both event names as written here.
         */
        const val DEFAULT_LABELS =
            "急刹|2026-04-07 16:32:33\n急转弯|2026-04-07 16:49:51"
        private const val TAG = "AlgTestActivity"
        const val DEFAULT_WINDOW_TEXT = "2500"
        const val DEFAULT_SMOOTH_ASSET_FILE = "2026-04-28-08-29-22-913.txt"
    }

    /**
     * The running offline coroutine. Each offline action cancels it before launching its own, and
     * onDestroy cancels it, so a newer action replaces the older one's coroutine instead of
     * running beside it.
     */
    private var replayJob: Job? = null
    /**
     * The live polling coroutine. buildLiveStatus and refreshButtons treat live mode as running
     * only while this job is non-null and still active.
     */
    private var liveJob: Job? = null
    /**
     * Sensor tick of the last frame given to calibrationCache.consume. The live loop compares
     * every poll's tick with it, so one sensor frame is consumed once even though polling repeats
     * every 150 ms. Example: polls that see ticks 1200, 1200 and 1350 consume on the first and
     * third poll and only take a snapshot on the second. resetCalibration sets it back to 0 so
     * that the next positive tick counts as new.
     */
    private var lastSensorTick: Long = 0L
    /**
     * Copy of RiskThresholds taken when this activity object is constructed, before initData or
     * any apply call. onDestroy writes it back, which undoes every change made by applyThresholds
     * and applyTraceLogSettings.
     */
    private val captureState = DebugConfigSnapshot.capture()
    /**
     * Live calibration and detection state. The live loop hands each new row to consume and shows
     * the state it returns; snapshot supplies the state when there is no new row; reset is called
     * from resetCalibration.
     */
    private val calibrationCache = CalibrationCache()
    /**
     * Formats the live row's dangerousTimes text with milliseconds. SimpleDateFormat keeps
     * internal state between calls; this instance is used only by collectSnapshot, which runs from
     * init, button handlers and the lifecycleScope loop, all on the main thread.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA)

    /**
     * Reads an edit field as a Float for applyThresholds. Surrounding spaces are trimmed first, so
     * " 1.5 " gives 1.5. Null text, blank text and anything toFloatOrNull rejects make error()
     * throw an IllegalStateException whose message names the field. applyThresholds catches it and
     * shows that message as a toast.
     */
    fun parseFloatField(field: AppCompatEditText, name: String): Float {
        return field.text?.toString()?.trim()?.toFloatOrNull()
            ?: error("$name 需要填写有效数字")
    }

    /**
     * Same contract as parseFloatField but through toIntOrNull, so a decimal such as 2.0 is
     * rejected and throws. Only phoneMoveDebounceCount is read this way.
     */
    fun parseIntField(field: AppCompatEditText, name: String): Int {
        return field.text?.toString()?.trim()?.toIntOrNull()
            ?: error("$name 需要填写有效整数")
    }

    /**
     * Redraws the threshold summary from whatever RiskThresholds holds at this moment. It is
     * called after applyThresholds has written every field, and once from initData.
     */
    fun refreshConfigSummary() {
        mViewBinding.tvLiveConfigSummary.text = describeRealtimeThresholds()
    }

    /**
     * Analyses one instant of a track file with the smooth-brake detector. A blank file field
     * falls back to DEFAULT_TXT_ASSET. A blank time, however, stops with a toast before any
     * coroutine is launched. The algorithm config is read on the main thread before launch, so the
     * IO work keeps using that one object even if MainManager changes meanwhile.
     */
    fun analyzeSmoothBrakeTimePoint() {
        val assetFile = mViewBinding.etAssetFile.text?.toString()?.trim()
            .orEmpty()
            .ifEmpty { DEFAULT_TXT_ASSET }
        val targetTimeText = mViewBinding.etSmoothTargetTime.text?.toString()?.trim().orEmpty()
        if (targetTimeText.isEmpty()) {
            toast("请输入要分析的时间点")
            return
        }
        val algorithmConfig = getAlgorithmConfig()

        // Cancelling here also stops any other offline action, because all five share replayJob.
        replayJob?.cancel()
        // lifecycleScope runs this coroutine on the main dispatcher, so the view updates before
        // and after withContext happen on the UI thread. Only the load call moves to
        // Dispatchers.IO.
        replayJob = lifecycleScope.launch {
            mViewBinding.btnAnalyzeSmoothBrakePoint.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在分析 assets/$assetFile 中的时间点 $targetTimeText ..."
            showPD("正在分析平稳刹车时间点...", false)

            // Any exception from the IO replay other than cancellation, including error() from an
            // unreadable field, is caught here and reported through onFailure instead of crashing
            // the activity.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    loadBrakeTimePoint(assetFile, targetTimeText, algorithmConfig)
                }
            }
            // The button comes back even for a cancelled job, which then stops here and leaves the
            // dialog and the views to the job that replaced it.
            mViewBinding.btnAnalyzeSmoothBrakePoint.isEnabled = true
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }

            // This runs before the result is inspected, so the dialog closes on both success and
            // failure.
            dismissPD()

            // matchedEntry is the sample matched to the entered time and gives the status at that
            // instant. resolvedEntry, when present, is the later entry that carries a final
            // result, shown with its reason in brackets. A null resolvedEntry means the file ended
            // while the detector was still collecting.
            result.onSuccess { report ->
                val snapshotResult = describeJudgeStatus(report.matchedEntry.status)
                val finalResult = report.resolvedEntry?.let { resolved ->
                    "${describeJudgeStatus(resolved.status)}（${resolved.reason}）"
                } ?: "到文件结束仍未得到最终结果"

                mViewBinding.tvStatus.text =
                    "离线状态：时间点分析完成，即时状态=$snapshotResult，最终结果=$finalResult"
                // tvStatus gets the one-line summary and tvResult the full multi-section text from
                // buildSmoothBrakeReport.
                mViewBinding.tvResult.text = buildSmoothBrakeReport(report)
            }
            // The failure text lists the file, the error message and the assets that actually
            // exist, so a mistyped file name can be spotted by comparison.
            result.onFailure { error ->
                DrivingLog.e("AlgTestActivity", "analyze smooth brake point failed: ${error.message}")
                mViewBinding.tvStatus.text = "离线状态：时间点分析失败"
                mViewBinding.tvResult.text = buildReplayFailureReport(assetFile, error)
                toast(error.message ?: "时间点分析失败")
            }
        }
    }

    /**
     * Redraws the status, result and event views from one input and state pair, then syncs the
     * buttons. The live loop calls it on every poll, and reset, stop and initData call it once.
     */
    fun updateLiveUi(input: LiveInput, state: LiveSnapshot) {
        mViewBinding.tvLiveStatus.text = buildLiveStatus(input, state)
        mViewBinding.tvLiveResult.text = describeState(input, state)
        mViewBinding.tvLiveEvents.text = describeEvents(state.recentEvents)
        refreshButtons()
    }

    /**
     * Same flow as analyzeSmoothBrakeTimePoint, but for the smooth-driving detector. A blank file
     * falls back to DEFAULT_TXT_ASSET, a blank time aborts, the config is fixed before launch, and
     * the shared replayJob is replaced.
     */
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

        replayJob?.cancel()
        replayJob = lifecycleScope.launch {
            mViewBinding.btnAnalyzeSmoothDrivingPoint.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在分析 assets/$assetFile 中的安全行为时间点 $targetTimeText ..."
            showPD("正在分析安全行为时间点...", false)

            val result = runCatching {
                withContext(Dispatchers.IO) {
                    loadDrivingTimePoint(assetFile, targetTimeText, algorithmConfig)
                }
            }

            mViewBinding.btnAnalyzeSmoothDrivingPoint.isEnabled = true
            // As in the brake analysis, a cancelled run ends at this line. It leaves the dialog
            // and the result views to the job that replaced it.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            dismissPD()

            result.onSuccess { report ->
                val snapshotResult = describeJudgeStatus(report.matchedEntry.status)
                val finalResult = report.resolvedEntry?.let { resolved ->
                    "${describeJudgeStatus(resolved.status)}（${resolved.reason}）"
                } ?: "到文件结束仍未得到最终结果"

                mViewBinding.tvStatus.text =
                    "离线状态：安全行为时间点分析完成，即时状态=$snapshotResult，最终结果=$finalResult"
                // The report text explains reasons through describeSafeBehaviorReason, whose cases
                // match this detector's reason strings.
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


    /**
     * A second copy of RiskThresholds from construction time. Nothing ever restores it. The
     * fill-defaults button loads it into the fields, so the user can get back to the values the
     * screen started with.
     */
    private val debugConfigSnapshot = DebugConfigSnapshot.capture()

    /**
     * Refers to the same object as calibrationCache, so reset here and consume in the live loop
     * act on one shared state.
     */
    private val postureCalibrator = calibrationCache

    /**
     * Clears the live calibration state and lastSensorTick, then redraws the live views from a
     * fresh snapshot so the cleared state shows at once. startLiveDebug calls it without a toast
     * before each start; the reset button calls it with one.
     */
    fun resetCalibration(showToast: Boolean) {
        lastSensorTick = 0L
        postureCalibrator.reset()
        updateLiveUi(collectSnapshot(), postureCalibrator.snapshot())
        if (showToast) {
            toast("已重置实时状态和姿态校准缓存")
        }
    }

    /**
     * Smooth-start version of the time-point analysis. It takes the same steps as
     * analyzeSmoothBrakeTimePoint and passes the file, time and config to loadStartTimePoint by
     * name.
     */
    fun analyzeSmoothStartPoint() {
        val fileName = mViewBinding.etAssetFile.text?.toString()?.trim().orEmpty()
            .ifEmpty { DEFAULT_TXT_ASSET }
        val targetTimeText = mViewBinding.etSmoothTargetTime.text?.toString()?.trim().orEmpty()

        if (targetTimeText.isEmpty()) {
            toast("请输入要分析的时间点")
            return
        }

        val config = getAlgorithmConfig()
        replayJob?.cancel()
        replayJob = lifecycleScope.launch {
            mViewBinding.btnAnalyzeSmoothStartPoint.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在分析 assets/$fileName 中的平稳起步时间点 $targetTimeText ..."
            showPD("正在分析平稳起步时间点...", false)

            val analysisResult = runCatching {
                withContext(Dispatchers.IO) {
                    loadStartTimePoint(
                        assetFile = fileName,
                        targetTimeText = targetTimeText,
                        replayConfig = config
                    )
                }
            }

            mViewBinding.btnAnalyzeSmoothStartPoint.isEnabled = true
            analysisResult.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            dismissPD()

            // onSuccess returns the same Result, so the chained onFailure sees it too. Exactly one
            // of the two blocks runs, depending on whether loading succeeded.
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

    /**
     * Replays an asset file through the risk-event pipeline and matches detections against user
     * labels. Unlike the smooth actions it has no default file, so a blank name stops with a
     * toast. Each field is validated in turn and the first bad one returns before anything is
     * launched.
     */
    fun runAssetReplay() {
        val fileName = mViewBinding.etAssetFile.text?.toString()?.trim().orEmpty()
        if (fileName.isEmpty()) {
            toast("请输入 assets 文件名")
            return
        }

        val defaultSpeed = mViewBinding.etDefaultSpeed.text?.toString()?.trim()?.toFloatOrNull()
        // The default speed must parse and be strictly positive: 0 and negative values are
        // rejected with a toast.
        if (defaultSpeed == null || defaultSpeed <= 0f) {
            toast("请输入有效的默认速度")
            return
        }

        val matchToleranceMs = mViewBinding.etMatchTolerance.text?.toString()?.trim()?.toLongOrNull()
        // The tolerance may be 0, which is accepted, while -1 or text that is not a whole number
        // is rejected.
        if (matchToleranceMs == null || matchToleranceMs < 0) {
            toast("请输入有效的标注容忍时间")
            return
        }

        // Any exception from parseLabels, such as an unknown event name or a line without '|',
        // becomes a toast and nothing is launched.
        val labels = try {
            parseLabels(mViewBinding.etLabels.text?.toString().orEmpty())
        } catch (error: Throwable) {
            toast(error.message ?: "标注格式不正确")
            return
        }

        // The two checkboxes are read once here, so toggling them while the replay runs has no
        // effect on that replay.
        val replayConfig = DriveReplayConfig(
            defaultSpeedKmh = defaultSpeed,
            matchToleranceMs = matchToleranceMs,
            keepFrameTrace = mViewBinding.cbKeepTrace.isChecked,
            printSummaryToLog = mViewBinding.cbSummaryLog.isChecked
        )

        // Copies the two log checkboxes into RiskThresholds before launching, so the replay runs
        // with the logging flags shown on screen.
        applyTraceLogSettings()
        replayJob?.cancel()
        replayJob = lifecycleScope.launch {
            mViewBinding.btnRunAsset.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在回放 assets/$fileName ..."
            showPD("正在回放 CSV...", false)

            val replayResult = runCatching {
                withContext(Dispatchers.IO) {
                    loadAssetReplay(fileName, replayConfig, labels)
                }
            }

            mViewBinding.btnRunAsset.isEnabled = true
            replayResult.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            dismissPD()

            // The status line counts detectedEvents and labelMatches; buildReportSummary expands
            // both lists in tvResult.
            replayResult.onSuccess { report ->
                mViewBinding.tvStatus.text =
                    "离线状态：回放完成，检测到 ${report.detectedEvents.size} 个事件，匹配到 ${report.labelMatches.size} 条标注"
                mViewBinding.tvResult.text = buildReportSummary(report)
            }.onFailure { error ->
                DrivingLog.e("AlgTestActivity", "replay failed: ${error.message}")
                mViewBinding.tvStatus.text = "离线状态：回放失败"
                // This action uses buildReplayFailureMessage, while the smooth actions use
                // buildReplayFailureReport. Both append the asset listing.
                mViewBinding.tvResult.text = buildReplayFailureMessage(fileName, error)
                toast(error.message ?: "回放失败")
            }
        }
    }

    /**
     * 读取页面各字段并同步到 [RiskThresholds] 全局对象。
     * @param showToast true 时应用成功后弹出提示
     * @return true=校验通过已应用; false=字段非法已弹 toast 给提示
     */
    fun applyThresholds(showToast: Boolean): Boolean {
        // Every field is parsed inside one runCatching, so the first invalid field aborts the
        // whole snapshot and no value reaches RiskThresholds. The toast then shows that field's
        // message.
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
            // getOrElse is inline, so this return leaves applyThresholds itself. startLiveDebug
            // relies on the false result to stop before it starts anything.
            toast(it.message ?: "阈值解析失败")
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
        // The debounce count is clamped to at least 1 on the way in. For example, 0 or -3 become 1
        // and 4 stays 4. The number in the edit field itself is left as typed.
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
        // The trace interval is fixed at 500 ms whatever the form holds, because no edit field
        // feeds it.
        RiskThresholds.traceLogIntervalMs = snapshot.traceLogIntervalMs
        // The summary is redrawn only after all writes, so it shows exactly the values just
        // applied.
        refreshConfigSummary()
        if (showToast) {
            toast("阈值已应用；如果修改了姿态或手机移动相关阈值，建议再重置一次实时状态")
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
        // The file name comes from the blank check above: ifEmpty turns a blank field into null
        // and the elvis then supplies the same file name that DEFAULT_TXT_ASSET holds. The config
        // is read before launch and handed to loadSmoothAssetReplay.
        val config = getAlgorithmConfig()
        replayJob?.cancel()
        replayJob = lifecycleScope.launch {
            mViewBinding.btnRunSmoothAsset.isEnabled = false
            mViewBinding.tvStatus.text = "离线状态：正在回放平稳类文件 assets/$assetFile ..."
            showPD("正在回放平稳类文件...", false)
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    loadSmoothAssetReplay(assetFile, config)
                }
            }
            mViewBinding.btnRunSmoothAsset.isEnabled = true
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            dismissPD()
            // Counts the three smooth event types separately for the status line. The full
            // per-type lists and the filter reason summaries come from buildSmoothReplayReport.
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
            result.onFailure { error ->
                DrivingLog.e(TAG, "smooth replay failed: ${error.message}")
                mViewBinding.tvStatus.text = "离线状态：平稳回放失败"
                mViewBinding.tvResult.text = buildReplayFailureReport(assetFile, error)
                this@AlgTestActivity.toast(error.message ?: "平稳回放失败")
            }
        }
    }

    /**
     * 列出 assets 中可回放的 .csv 和 .txt 资源文件
     */
    fun buildAvailableAssets(): String {
        // Lists the asset root and keeps names that end in .csv or .txt, ignoring case. If listing
        // throws or returns null, the result is an empty list, so an asset error shows up as both
        // lines reading none rather than as an exception.
        val assetNames = runCatching {
            assets.list("")
                ?.filter { name ->
                    name.endsWith(".csv", ignoreCase = true) || name.endsWith(".txt", ignoreCase = true)
                }
                ?: emptyList()
        }.getOrDefault(emptyList())

        // The combined list is split again by extension, so a name such as A.CSV goes to the CSV
        // line.
        val csvAssets = assetNames.filter { it.endsWith(".csv", ignoreCase = true) }
        val txtAssets = assetNames.filter { it.endsWith(".txt", ignoreCase = true) }

        return buildString {
            append(if (csvAssets.isEmpty()) "CSV 资源：无" else "CSV 资源：${csvAssets.joinToString()}")
            append('\n')
            append(if (txtAssets.isEmpty()) "TXT 资源：无" else "TXT 资源：${txtAssets.joinToString()}")
        }
    }

    /**
     * 平稳刹车判定原因的中文说明
     * @param reason 平稳刹车的判定原因
     *
     * @return 对刹车原因进行中文解析，未知原因原样返回
     */
    fun describeSmoothBrakeReason(reason: String): String {
        // Each branch matches either an exact reason or a prefix that precedes numbers. For
        // example, any reason starting with sensor peak= gets the peak explanation, whatever value
        // follows. A reason that matches no branch is returned unchanged, so it still shows, just
        // without an explanation.
        return when {
            reason.startsWith("buffer ") -> "窗口还没攒满，当前只是继续收集速度点。"
            reason == "recent speed" -> "最近 5 帧速度都接近停车状态，这段更像已经停稳后的尾段，不算一次新的平稳刹车。"
            reason.startsWith("sensor peak=") -> "最近几帧里出现了较大的传感器峰值，说明刹车末端动作偏重。"
            reason.startsWith("sensor count=") -> "最近几帧里有多次传感器值超过阈值，说明刹车段不够平稳。"
            reason.startsWith("sensor avg=") -> "最近几帧传感器平均值偏高，说明整体体感过重。"
            reason == "last speed" -> "窗口最后一帧速度还没降到近停车阈值以下，这段刹车没有以停车/近停车结束。"
            reason.startsWith("ratio=") -> "窗口里持续减速的占比不够高，速度变化不够稳定。"
            reason.startsWith("avg=") -> "平均减速强度不在“平稳刹车”允许区间内。"
            reason.startsWith("min jerk=") -> "某一步减速度过大，说明某一脚刹车偏重。"
            reason.startsWith("jerk=") -> "相邻两步减速度变化过突兀，体感会更像点刹或补刹。"
            reason == "interval" -> "距离上一次平稳刹车时间太近，被间隔限制过滤。"
            reason == "triggered" -> "这一段满足平稳刹车条件，最终被判为平稳刹车。"
            else -> reason
        }
    }

    /**
     * 生成离线回放失败的提示文案
     *
     * @param assetFile 回放的资源文件名
     * @param error 回放失败的异常
     */
    fun buildReplayFailureMessage(assetFile: String, error: Throwable): String {
        // Used only by runAssetReplay. The asset listing is added after a blank line so the user
        // can compare the typed name with the files that exist.
        return buildString {
            append("离线回放失败")
            append('\n')
            append("文件=$assetFile")
            append('\n')
            append("错误=${error.message}")
            append('\n')
            append('\n')
            append(buildAvailableAssets())
            append('\n')
            append('\n')
            append("如果这是新的样本文件，请确认它已放到 app/src/main/assets 下；必要时重新安装一次应用。")
            append('\n')
        }
    }

    /**
     * 安全行为的原因解析
     *
     * @param reason 安全行为的判定原因
     *
     * @return 返回安全行为原因的中文文案，未知原因原样返回
     */
    fun describeSafeBehaviorReason(reason: String): String {
        // Uses the same matching scheme as describeSmoothBrakeReason, applied to the
        // smooth-driving detector's reasons. The exact strings are active, interval and triggered;
        // the other branches are prefixes that come before numbers.
        return when {
            reason.startsWith("window ") -> "时间窗口还没攒满，当前只是继续收集这段巡航速度。"
            reason.startsWith("min speed=") -> "窗口里的最低速度低于安全行为下限，说明这一段更像低速跟车或临近停车。"
            reason.startsWith("max speed=") -> "窗口里的最高速度超过了配置上限，当前更像高速巡航而不是这套阈值定义下的安全行为。"
            reason.startsWith("range=") -> "整段窗口内的速度起伏过大，说明巡航不够稳。"
            reason.startsWith("std=") -> "窗口内围绕平均速度的整体波动仍然偏大，这段速度不够平顺。"
            reason.startsWith("trend=") -> "这段速度虽然可能抖动不大，但存在持续加速或持续减速趋势，所以不属于稳定巡航。"
            reason.startsWith("avg step=") -> "这是旧版本留下来的过滤原因，现在主要参考 range、std、trend 和 max step。"
            reason.startsWith("max step=") -> "窗口里至少有一次速度跳变过大，通常对应补油、收油或路况突变。"
            reason == "active" -> "当前仍处在同一段已经命中的安全行为窗口内，所以不会重复上报。"
            reason == "interval" -> "距离上一段安全行为太近，被最小事件间隔过滤掉了。"
            reason == "triggered" -> "这一段速度区间稳定、波动很小，并持续足够长时间，所以被判为安全行为。"
            else -> reason
        }
    }

    /**
     * 返回当前实时阈值的描述文本
     */
    fun describeRealtimeThresholds(): String {
        // Values are read from RiskThresholds on every call, so the text shows the thresholds as they are at
        // that moment.
        return buildString {
            append("当前实时阈值")
            append('\n')
            append(
                "最小车速：minSpeedKmh=${formatFloat(RiskThresholds.minSpeedKmh)}, " +
                    "distractedMinSpeedKmh=${formatFloat(RiskThresholds.distractedMinSpeedKmh)}"
            )
            append('\n')
            append(
                "姿态阈值：alignScore=${formatFloat(RiskThresholds.alignScoreThreshold)}, " +
                    "alignDiff=${formatFloat(RiskThresholds.alignDiffThreshold)}"
            )
            append('\n')
            append(
                "手机移动阈值：phoneMove(" +
                    "angleImmediate=${formatFloat(RiskThresholds.phoneMoveAngleImmediate)}, " +
                    "angleConfirm=${formatFloat(RiskThresholds.phoneMoveAngleConfirm)}, " +
                    "gyroImmediate=${formatFloat(RiskThresholds.phoneMoveGyroImmediate)}, " +
                    "gyroConfirm=${formatFloat(RiskThresholds.phoneMoveGyroConfirm)}, " +
                    "linearImmediate=${formatFloat(RiskThresholds.phoneMoveLinearAccImmediate)}, " +
                    "linearConfirm=${formatFloat(RiskThresholds.phoneMoveLinearAccConfirm)}, " +
                    "debounce=${RiskThresholds.phoneMoveDebounceCount})"
            )
            append('\n')
            append(
                "纵向风险阈值：longitudinal(" +
                    "brake=${formatFloat(RiskThresholds.hardBrakeThresholdLowSpeed)}, " +
                    "emergency=${formatFloat(RiskThresholds.emergencyBrakeThresholdLowSpeed)}, " +
                    "accel=${formatFloat(RiskThresholds.hardAccelThresholdLowSpeed)}, " +
                    "emaAlpha=${formatFloat(RiskThresholds.accEmaAlpha)})"
            )
            append('\n')
            append(
                "转弯风险阈值：turn(" +
                    "lat=${formatFloat(RiskThresholds.sharpTurnLatAcc)}, " +
                    "yaw=${formatFloat(RiskThresholds.sharpTurnYawRate)}, " +
                    "angle=${formatFloat(RiskThresholds.sharpTurnAngleDeg)}, " +
                    "suppressLat=${formatFloat(RiskThresholds.longitudinalTurnSuppressLatAcc)}, " +
                    "suppressYaw=${formatFloat(RiskThresholds.longitudinalTurnSuppressYawRate)})"
            )
            append('\n')
        }
    }

    /**
     * The when is an expression over the enum, so adding a SmoothJudgeStatus constant stops
     * compilation here until that constant gets a label.
     */
    fun describeJudgeStatus(status: DangerousAlgorithm.SmoothJudgeStatus): String {
        return when (status) {
            DangerousAlgorithm.SmoothJudgeStatus.COLLECTING -> "收集中"
            DangerousAlgorithm.SmoothJudgeStatus.FILTERED -> "已过滤"
            DangerousAlgorithm.SmoothJudgeStatus.TRIGGERED -> "已触发"
        }
    }

    /**
     * Builds the live result text. When row is null because the rotation vector is not ready,
     * every row?.x expression yields null and formatFloat prints -, so the raw lines still appear.
     * The body-frame section prints an explanation instead of numbers while currentSample is null.
     */
    private fun describeState(
        input: LiveInput,
        state: DriveLiveDebugState
    ): String {
        val row = input.row
        // currentSample and alignment come from the same state object, so both sections describe
        // one detector step.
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
            // alignmentScore is printed next to the current alignScoreThreshold from
            // RiskThresholds, so the distance to the limit shows directly.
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
     * Numbers events from 1 in list order. An empty list prints one placeholder line and returns
     * early from the buildString lambda, skipping the loop.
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

    /**
     * Order matters here. Thresholds are applied first, and if any field is invalid the method
     * returns with the previous live job still running. Only after that is the old job cancelled,
     * the calibration reset, the log flags copied, and the motion sensor and GPS started through
     * drivingManager. Both start calls use ?., so they do nothing when drivingManager is null.
     */
    private fun startLiveDebug() {
        if (!applyThresholds(showToast = false)) {
            return
        }
        liveJob?.cancel()
        resetCalibration(showToast = false)
        applyTraceLogSettings()
        MainManager.drivingManager?.startMotionSensor()
        MainManager.drivingManager?.startGps()

        // Poll loop on the main thread. delay suspends and checks for cancellation, and isActive
        // ends the loop once stopLive, a restart or onDestroy cancels the job.
        liveJob = lifecycleScope.launch {
            while (isActive) {
                val frame = collectSnapshot()
                // A row is consumed only if it exists, its tick is positive, and the tick differs
                // from lastSensorTick. frame.row is null until the rotation vector is ready, so
                // the state does not advance before then. A tick of 0 means no sensor time has
                // been recorded yet.
                val state = if (frame.row != null && frame.sensorTick > 0L && frame.sensorTick != lastSensorTick) {
                    lastSensorTick = frame.sensorTick
                    // consume returns the state after this row; that state is what this poll
                    // displays.
                    calibrationCache.consume(frame.row)
                } else {
                    calibrationCache.snapshot()
                }
                updateLiveUi(frame, state)
                delay(150)
            }
        }
        // Called after launch, when the returned job is already active, so the start button turns
        // off. The toast branch only reports whether drivingManager exists at this moment.
        refreshButtons()
        if (MainManager.drivingManager == null) {
            toast("drivingManager 当前未初始化，如果实时数据不刷新，请先走一遍主流程")
        } else {
            toast("实时调试已启动，修改阈值后点击“应用阈值”即可立即生效")
        }
    }

    /**
     * Reads the current MainManager sensor and location fields into one LiveInput without changing
     * any state. sensorTick is the later of two time fields, so a frame counts as new when either
     * of them moves forward. Ages are now minus those times and are null when the time is 0 or
     * less. For example, now 10000 and tick 9400 give a sensorAgeMs of 600.
     */
    private fun collectSnapshot(): LiveInput {
        val now = System.currentTimeMillis()
        val sensorTick = maxOf(MainManager.linearAccelerationSensorWorkTime, MainManager.algorithmTime)
        val sensorTime = sensorTick.takeIf { it > 0L }
        val location = MainManager.bdLocation
        // The location age uses the fix's own time. It is null when there is no fix.
        val locationTime = (location?.time ?: 0L).takeIf { it > 0L }
        // The rotation vector counts as ready when any of its four components is non-zero. With
        // all four exactly 0 it is not ready, and no row is built.
        val rotationVectorReady = MainManager.typeRotationVectorW != 0f ||
            MainManager.typeRotationVectorX != 0f ||
            MainManager.typeRotationVectorY != 0f ||
            MainManager.typeRotationVectorZ != 0f
        // Location speed is scaled by 3.6 to give the km/h value, so 10 becomes 36. With no
        // location, both speed and bearing are 0, which buildLiveStatus never reaches because it
        // checks locationAvailable first.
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
        // A row is built only when the rotation vector is ready. Its timestamp and time use this
        // poll's clock rather than the sensor tick, and its speed carries the km/h value.
        val row = if (rotationVectorReady) {
            ImuCsvRow(
                timestamp = now,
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
                direction = gpsBearing,
                speed = speedKmh,
                location = location,
                dangerousTimes = timeFormat.format(now),
                time = now
            )
        } else {
            null
        }
        // Both ages are measured against the same now, so they can be compared with each other
        // directly.
        return LiveInput(
            now = now,
            sensorTick = sensorTick,
            sensorAgeMs = sensorTime?.let { now - it },
            gpsAgeMs = locationTime?.let { now - it },
            rotationVectorReady = rotationVectorReady,
            locationAvailable = location != null,
            speedKmh = speedKmh,
            gpsBearing = gpsBearing,
            rawGyroNorm = rawGyroNorm,
            rawLinearNorm = rawLinearNorm,
            row = row
        )
    }

    /**
     * Stops only the poll loop; the motion sensor and GPS started in startLiveDebug keep running.
     * The views are redrawn once so the status line switches to not started.
     */
    fun stopLive() {
        liveJob?.cancel()
        liveJob = null
        refreshButtons()
        updateLiveUi(collectSnapshot(), calibrationCache.snapshot())
        toast("实时调试已停止，当前不会主动停止 GPS / 传感器")
    }

    /**
     * The when takes the first matching case, so conditions are checked in priority order: not
     * running, no tick, data older than 1000 ms, no rotation vector, no location, speed below
     * minSpeedKmh, phone moved, offset not learned, score not recovered. Example: a running loop
     * with sensorAgeMs 1500 reports stale data even when GPS is also absent.
     */
    fun buildLiveStatus(snapshot: LiveInput, debugState: DriveLiveDebugState): String {
        val running = liveJob?.isActive == true
        val statusText = when {
            !running -> "实时状态：未启动"
            snapshot.sensorTick <= 0L -> "实时状态：等待传感器数据"
            // A null age counts as not stale here, and that case has already been caught on the
            // line above, since a tick of 0 or less is exactly what gives a null age.
            snapshot.sensorAgeMs?.let { it > 1000L } == true -> "实时状态：传感器数据已过期，请检查 MotionSensor 是否还在采集"
            !snapshot.rotationVectorReady -> "实时状态：等待 rotationVector，请确认姿态传感器有数据返回"
            !snapshot.locationAvailable -> "实时状态：等待 GPS 定位和航向"
            snapshot.speedKmh < RiskThresholds.minSpeedKmh -> "实时状态：当前车速低于 minSpeedKmh，姿态校准和风险检测已暂停"
            debugState.currentSample?.phoneMoved == true -> "实时状态：检测到手机移动，已触发重新校准"
            !debugState.alignment.matchAligned -> "实时状态：正在学习手机朝向与车辆朝向之间的安装偏移"
            !debugState.alignment.aligned -> "实时状态：安装偏移已锁定，等待 alignmentScore 恢复到阈值以上"
            else -> "实时状态：监测中"
        }
        return buildString {
            append(statusText)
            append('\n')
            // The second line shows the MainManager driving and sensor flags with both ages; an
            // unknown age prints -.
            append("isDriving=${MainManager.isDriving()}, motionSensorStarted=${MainManager.motionSensorStarted}, sensorAge=${formatMillis(snapshot.sensorAgeMs)}, gpsAge=${formatMillis(snapshot.gpsAgeMs)}")
            append('\n')
        }
    }

    /**
     * Start and stop are enabled as opposites based on whether liveJob is active. updateLiveUi
     * calls this on every poll, so the buttons track the job state continuously.
     */
    fun refreshButtons() {
        val running = liveJob?.isActive == true
        binding.btnStartLive.isEnabled = !running
        binding.btnStopLive.isEnabled = running
    }

    /**
     * Turns a DriveReplayReport into text with sections for totals, per-type counts, label
     * matches, extra events, up to 30 detected events and up to 25 key frames. The formatter is
     * local to each call.
     */
    fun buildReportSummary(report: DriveReplayReport): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
        return buildString {
            appendLine("离线回放摘要")
            appendLine("数据源=${report.source}")
            appendLine("速度来源=${report.speedSource}")
            appendLine("总行数=${report.totalRows}")
            appendLine("姿态对齐帧数=${report.alignedFrames}")
            appendLine("触发手机移动重校帧数=${report.phoneMovedFrames}")
            appendLine("检测事件数=${report.detectedEvents.size}")
            // Per-type counts are keyed by the enum's name string, so the order is alphabetical by
            // name rather than by declaration order: EMERGENCY_BRAKE, HARD_BRAKE, SHARP_TURN.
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
                // A null deltaMs prints -, a label with no detected event prints as unmatched, and
                // a blank note prints -. The expected time is formatted to milliseconds, while
                // hits use the event's own timeText.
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
                // Unexpected events are all listed, without the 30-row cap applied to detected
                // events below.
                report.unexpectedEvents.forEachIndexed { index, event ->
                    appendLine("${index + 1}. ${eventLabel(event.event)} ${event.timeText} speed=${formatFloat(event.speedKmh)} value=${formatFloat(event.value)} detail=${event.detail}")
                }
            }
            appendLine()
            appendLine("检测到的事件")
            if (report.detectedEvents.isEmpty()) {
                appendLine("- 无")
            } else {
                // Only the first 30 events are listed. With 45 events, the last line reports 15
                // more.
                report.detectedEvents.take(30).forEachIndexed { index, event ->
                    appendLine("${index + 1}. ${eventLabel(event.event)} ${event.timeText} speed=${formatFloat(event.speedKmh)} value=${formatFloat(event.value)} detail=${event.detail}")
                }
                if (report.detectedEvents.size > 30) {
                    appendLine("... 还有 ${report.detectedEvents.size - 30} 条，请结合日志或断点查看完整列表")
                }
            }
            appendLine()
            appendLine("关键帧预览")
            // Key frames come from the report's frameTrace; an empty trace or one without notable
            // changes gives the explanatory line below.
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

    /**
     * Copies only the two log checkboxes and the fixed 500 ms interval into RiskThresholds,
     * leaving every other threshold as it is.
     */
    fun applyTraceLogSettings() {
        RiskThresholds.enableAlignmentTraceLog = binding.cbAlignmentLog.isChecked
        RiskThresholds.enableRiskTraceLog = binding.cbRiskLog.isChecked
        RiskThresholds.traceLogIntervalMs = 500L
    }

    /**
     * Formats one line of the smooth-brake context list. Highlighted rows get a marker prefix and
     * the other rows get six spaces, so the remaining fields line up roughly.
     */
    fun formatEntry(
        entry: SmoothBrakeDebugEntry,
        highlighted: Boolean
    ): String {
        val prefix = if (highlighted) "[目标]" else "      "
        return "$prefix ${entry.timeText} speed=${formatFloat(entry.speedKmh)} sensor=${formatFloat(entry.sensorValue)} status=${describeJudgeStatus(entry.status)} reason=${entry.reason}"
    }

    /**
     * Returns the MainManager config, or a default-constructed BaseAlgorithmConfig when
     * MainManager returns null, so the offline analyses can run either way.
     */
    fun getAlgorithmConfig(): BaseAlgorithmConfig {
        return MainManager.getAlgorithmConfig() ?: BaseAlgorithmConfig()
    }

    /**
     * Builds the smooth-brake time-point text in this order: the matched sample and its offset,
     * its immediate status and explained reason, the first resolved result if there is one, the
     * detector metrics at that sample, and then the surrounding entries. Recent sensor values and
     * buffer speeds go through formatValues, so only the last 10 of each are shown.
     */
    fun buildSmoothBrakeReport(report: SmoothBrakeTimePointReport): String {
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
            // buffer prints current size over capacity; these are the figures behind a reason that
            // starts with buffer.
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
            // Every context entry whose timestamp equals the matched entry's is marked, so two
            // entries sharing that timestamp would both carry the marker.
            appendLine("\u524d\u540e\u6587")
            // The entry sampled at the matched timestamp is marked in the context list
            report.contextEntries.forEachIndexed { index, entry ->
                appendLine("${index + 1}. ${formatEntry(entry, entry.timestamp == matchedEntry.timestamp)}")
            }
        }
    }

    /**
     * TimeEntry overload of the context line, used by buildSafeDrivingReport. Its output format
     * matches formatEntry.
     */
    fun formatEntryLine(entry: TimeEntry, highlight: Boolean): String {
        val flag = if (highlight) "[\u76ee\u6807]" else "      "
        return "$flag ${entry.timeText} speed=${formatFloat(entry.speedKmh)} sensor=${formatFloat(entry.sensorValue)} status=${describeJudgeStatus(entry.status)} reason=${entry.reason}"
    }

    /**
     * Smooth-driving counterpart of buildSmoothBrakeReport. Its metric lines show the window
     * duration against the required duration, plus speed range, standard deviation, trend and
     * largest step, the same quantities the reasons in describeSafeBehaviorReason refer to.
     */
    fun buildSafeDrivingReport(report: SmoothDrivingTimePointReport): String {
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
            // window prints the collected duration over the required duration in milliseconds;
            // mode and active are printed as the metrics hold them.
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

    /**
     * Lists the filter reasons of one event type, most frequent first, with equal counts ordered
     * by key. With 15 groups, 12 are printed and the last line says 3 more. trimEnd removes the
     * final newline, so the caller's appendLine adds exactly one line break.
     */
    fun buildFilterReasonSummary(
        filterStats: List<FilterStat>,
        eventType: SmoothReplayEventType
    ): String {
        // The when covers all three SmoothReplayEventType constants, so adding a constant stops
        // compilation here until it gets a title.
        val title = when (eventType) {
            SmoothReplayEventType.SMOOTH_START -> "\u5e73\u7a33\u8d77\u6b65\u8fc7\u6ee4\u539f\u56e0"
            SmoothReplayEventType.SMOOTH_BRAKE -> "\u5e73\u7a33\u5239\u8f66\u8fc7\u6ee4\u539f\u56e0"
            SmoothReplayEventType.SMOOTH_DRIVING -> "\u5b89\u5168\u884c\u4e3a\u8fc7\u6ee4\u539f\u56e0"
        }
        val rows = filterStats
            .filter { it.eventType == eventType }
            .sortedWith(compareByDescending<FilterStat> { it.count }.thenBy { it.key })
        return buildString {
            appendLine(title)
            if (rows.isEmpty()) {
                appendLine("- \u65e0")
            } else {
                // Only the first 12 groups are listed; the rest are summarized by count
                rows.take(12).forEachIndexed { index, stat ->
                    appendLine(
                        "${index + 1}. ${stat.key} x${stat.count} first=${stat.firstTimeText} (${stat.firstReason}) last=${stat.lastTimeText} (${stat.lastReason})"
                    )
                }
                if (rows.size > 12) {
                    appendLine("... \u8fd8\u6709 ${rows.size - 12} \u7ec4\u8fc7\u6ee4\u539f\u56e0")
                }
            }
        }.trimEnd()
    }

    /**
     * Failure text for the smooth replay and the three time-point actions. Like
     * buildReplayFailureMessage, it appends the current asset listing.
     */
    fun buildReplayFailureReport(assetFile: String, error: Throwable): String {
        return buildString {
            appendLine("平稳启停回放失败")
            appendLine("文件=$assetFile")
            appendLine("错误=${error.message}")
            appendLine()
            appendLine(buildAvailableAssets())
            appendLine()
            appendLine("请确认 txt 文件已放在 app/src/main/assets 下，并保持 writeJourneyOssFile 导出的轨迹点格式。")
        }
    }

    fun buildSmoothReplayReport(report: SmoothReplayReport): String {
        // The three filters each cast every event to SmoothReplayDetectedEvent, so any other element type throws
        // ClassCastException here. An event whose type is none of the three below appears in no
        // section. Each list keeps the order of detectedEvents.
        val smoothStarts = report.detectedEvents.filter { (it as SmoothReplayDetectedEvent).eventType == SmoothReplayEventType.SMOOTH_START }
        val smoothBrakes = report.detectedEvents.filter { (it as SmoothReplayDetectedEvent).eventType == SmoothReplayEventType.SMOOTH_BRAKE }
        val smoothDrivings = report.detectedEvents.filter { (it as SmoothReplayDetectedEvent).eventType == SmoothReplayEventType.SMOOTH_DRIVING }

        return buildString {
            appendLine("平稳类回放摘要")
            appendLine("数据源=${report.source}")
            appendLine("总点数=${report.totalPoints}")
            appendLine()
            appendLine("生效配置")
            // These values come from report.appliedConfig, not from the config passed to the
            // loader, so this section shows what the report records as used.
            appendLine(
                "平稳起步: duration=${report.appliedConfig.smoothStartDuration}, " +
                    "avgThreshold=${report.appliedConfig.smoothStartThresholdMps}, " +
                    "jerkThreshold=${report.appliedConfig.smoothStartJerkThresholdMps2}, " +
                    "intervalSec=${report.appliedConfig.smoothStartIntervalTimeSec}"
            )
            appendLine(
                "平稳刹车: duration=${report.appliedConfig.smoothBrakeDuration}, " +
                    "avgThreshold=${report.appliedConfig.smoothBrakeThresholdMps}, " +
                    "jerkThreshold=${report.appliedConfig.smoothBrakeJerkThresholdMps2}, " +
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
                    val start = item as SmoothReplayDetectedEvent
                    appendLine("${index + 1}. ${start.timeText} speed=${formatFloat(start.speedKmh)} sensor=${formatFloat(start.sensorValue)} reason=${start.reason}")
                }
            }
            appendLine()
            appendLine("检测到的平稳刹车")
            if (smoothBrakes.isEmpty()) {
                appendLine("- 无")
            } else {
                smoothBrakes.forEachIndexed { index, item ->
                    val brake = item as SmoothReplayDetectedEvent
                    appendLine("${index + 1}. ${brake.timeText} speed=${formatFloat(brake.speedKmh)} sensor=${formatFloat(brake.sensorValue)} reason=${brake.reason}")
                }
            }
            appendLine()
            appendLine("检测到的安全行为")
            if (smoothDrivings.isEmpty()) {
                appendLine("- 无")
            } else {
                smoothDrivings.forEachIndexed { index, item ->
                    val driving = item as SmoothReplayDetectedEvent
                    appendLine("${index + 1}. ${driving.timeText} speed=${formatFloat(driving.speedKmh)} sensor=${formatFloat(driving.sensorValue)} reason=${driving.reason}")
                }
            }
            // Three filter summaries follow, one per type. Each has its trailing newline trimmed,
            // so the sections are separated by single blank lines.
            appendLine()
            appendLine("过滤原因汇总")
            appendLine(buildFilterReasonSummary(report.filterStats, SmoothReplayEventType.SMOOTH_START))
            appendLine()
            appendLine(buildFilterReasonSummary(report.filterStats, SmoothReplayEventType.SMOOTH_BRAKE))
            appendLine()
            appendLine(buildFilterReasonSummary(report.filterStats, SmoothReplayEventType.SMOOTH_DRIVING))
        }
    }

    /**
     * SmoothStartDebugEntry overload. Kotlin picks an overload by static type, which is why
     * buildStartPointAnalysis casts each context item before calling it.
     */
    fun formatEntryLine(entry: SmoothStartDebugEntry, highlight: Boolean): String {
        val prefix = if (highlight) "[目标]" else "      "
        return "$prefix ${entry.timeText} speed=${formatFloat(entry.speedKmh)} sensor=${formatFloat(entry.sensorValue)} status=${describeJudgeStatus(entry.status)} reason=${entry.reason}"
    }

    /**
     * Builds the smooth-start time-point text with the same layout as the brake report, plus
     * start-specific metrics: first and last speed, the recent tail speeds, the heading range and
     * buffer, and step statistics. Reasons are explained through describeReason.
     */
    internal fun buildStartPointAnalysis(report: SmoothStartTimePointReport): String {
        val matched = report.matchedEntry
        val resolvedEntry = report.resolvedEntry

        return buildString {
            appendLine("平稳起步时间点分析")
            appendLine("数据源=${report.source}")
            appendLine("输入时间=${report.targetInputTimeText}")
            appendLine("匹配采样=${matched.timeText}，偏差=${report.matchedDeltaMs}ms，speed=${formatFloat(matched.speedKmh)} km/h，sensor=${formatFloat(matched.sensorValue)}")
            appendLine()
            appendLine("即时结果")
            appendLine("状态=${describeJudgeStatus(matched.status)}")
            appendLine("原因=${matched.reason}")
            appendLine("解释=${describeReason(matched.reason)}")
            appendLine()
            appendLine("后续首次有效结果")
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
            appendLine(
                "buffer=${matched.metrics.bufferSize}/${matched.metrics.bufferCapacity}, " +
                    "firstSpeed=${formatFloat(matched.metrics.firstSpeedKmh)} km/h, lastSpeed=${formatFloat(matched.metrics.lastSpeedKmh)} km/h"
            )
            appendLine("recentTailSpeedsKmh=${formatValues(matched.metrics.recentTailSpeedsKmh)}")
            appendLine(
                "angleMin=${formatFloat(matched.metrics.angleMinDeg)}, " +
                    "angleMax=${formatFloat(matched.metrics.angleMaxDeg)}, " +
                    "angleBuffer=${formatValues(matched.metrics.angleBufferDegrees)}"
            )
            appendLine(
                "positiveRatio=${formatFloat(matched.metrics.positiveRatio)}, " +
                    "avgAcc=${formatFloat(matched.metrics.avgAcc)}, " +
                    "minStepMps=${formatFloat(matched.metrics.minStepMps)}, " +
                    "maxStepMps=${formatFloat(matched.metrics.maxStepMps)}, " +
                    "maxAbsJerkMps=${formatFloat(matched.metrics.maxAbsJerkMps)}"
            )
            appendLine("bufferSpeedsKmh=${formatValues(matched.metrics.bufferSpeedsKmh)}")
            appendLine()
            appendLine("前后文")
            // Each context item is cast to SmoothStartDebugEntry, so an item of another type
            // throws ClassCastException.
            report.contextEntries.forEachIndexed { index, item ->
                val entry = item as SmoothStartDebugEntry
                appendLine("${index + 1}. ${formatEntryLine(entry, entry.timestamp == matched.timestamp)}")
            }
        }
    }

    // 挑出关键帧：姿态对齐状态变化、手机挪动、纵向加减速或急转超过阈值的帧，最多 25 帧
    fun selectKeyFrames(frames: List<DriveReplayFrameTrace>): List<DriveReplayFrameTrace> {
        if (frames.isEmpty()) {
            return emptyList()
        }
        val keyFrames = ArrayList<DriveReplayFrameTrace>()
        var lastAligned: Boolean? = null
        var lastMatchAligned: Boolean? = null
        for (frame in frames) {
            val alignedChanged = lastAligned == null || lastAligned != frame.aligned
            val matchAlignedChanged = lastMatchAligned == null || lastMatchAligned != frame.matchAligned
            val hardLongitudinal = frame.forwardAcc?.let {
                // The brake threshold is compared with <=, so it bounds forward acceleration from
                // below, while the acceleration threshold is compared with >=. A value between the
                // two is not a key frame on this test.
                it <= RiskThresholds.hardBrakeThresholdLowSpeed || it >= RiskThresholds.hardAccelThresholdLowSpeed
            } ?: false
            val sharpTurn = (frame.lateralAcc?.let { abs(it) >= RiskThresholds.sharpTurnLatAcc } ?: false) ||
                (frame.yawRate?.let { abs(it) >= RiskThresholds.sharpTurnYawRate } ?: false)
            if (frame.phoneMoved || alignedChanged || matchAlignedChanged || hardLongitudinal || sharpTurn) {
                keyFrames.add(frame)
            }
            lastAligned = frame.aligned
            lastMatchAligned = frame.matchAligned
        }
        return keyFrames.take(25)
    }

    /**
     * Static help text, shown in tvIntro at start and in tvResult after the smooth preset is
     * filled.
     */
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

    /**
     * Writes a snapshot into the fields with toString, which parseFloatField and parseIntField
     * read back, so applying right after loading gives the same values. traceLogIntervalMs has no
     * field and is not shown.
     */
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

    /**
     * Fills the offline fields with fixed sample values and sets the checkboxes so that only the
     * summary log box is checked. It leaves the live threshold fields alone.
     */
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

    /**
     * Fills only the file and time fields and shows the help text in the result view; the
     * CSV-specific fields keep their values.
     */
    fun fillSmoothPreset() {
        binding.etAssetFile.setText(DEFAULT_SMOOTH_ASSET_FILE)
        binding.etSmoothTargetTime.setText("2026-04-24 20:30:16")
        binding.tvStatus.text = "离线状态：平稳启停预设已就绪"
        binding.tvResult.text = buildIntroText()
    }

    /**
     * Formats with Locale.US so the decimal separator is always a dot. For example, 3.14159 with 2
     * digits gives 3.14, and null prints -.
     */
    fun formatFloat(value: Float?, digits: Int = 2): String =

        value?.let { String.format(Locale.US, "%1\$.${digits}f", it) } ?: "-"

    /**
     * Extension form used inside string templates, so an expression such as
     * row?.typeGyroX.formatFloat() works on a null receiver.
     */
    fun Float?.formatFloat(): String = formatFloat(this)

    /**
     * A null age prints -, any other value prints with an ms suffix.
     */
    fun formatMillis(value: Long?): String = value?.let { "${it}ms" } ?: "-"

    override fun getTitleTitle(): String = "算法本地调试"

    // 只展示最后 limit 个值，超出时前面加省略号
    fun formatValues(values: List<Float>, digits: Int = 2, limit: Int = 10): String {
        if (values.isEmpty()) {
            return "-"
        }
        val preview = values.takeLast(limit).joinToString(", ") { formatFloat(it, digits) }
        return if (values.size > limit) "... $preview" else preview
    }

    /**
     * Fills the CSV preset, loads the current RiskThresholds into the live fields, and draws the
     * summary, the buttons and an initial live status while no live job exists.
     */
    override fun initData() {
        fillCsvPreset()
        // Uses a fresh capture rather than captureState, so the fields show RiskThresholds as they
        // stand at this call.
        showLiveConfig(DebugConfigSnapshot.capture())
        refreshConfigSummary()
        refreshButtons()
        updateLiveUi(collectSnapshot(), calibrationCache.snapshot())
    }

    /**
     * Wires each button to its action. Clear only empties tvResult, and fill-defaults loads the
     * construction-time snapshot rather than the current thresholds.
     */
    override fun initListeners() {
        binding.btnFillPreset.setOnClickListener { fillCsvPreset() }
        binding.btnRunAsset.setOnClickListener { runAssetReplay() }

        binding.btnFillSmoothPreset.setOnClickListener { fillSmoothPreset() }
        binding.btnRunSmoothAsset.setOnClickListener { runSmoothAssetReplay() }
        binding.btnAnalyzeSmoothStartPoint.setOnClickListener { analyzeSmoothStartPoint() }
        binding.btnAnalyzeSmoothBrakePoint.setOnClickListener { analyzeSmoothBrakeTimePoint() }
        binding.btnAnalyzeSmoothDrivingPoint.setOnClickListener { analyzeSmoothDrivingTimePoint() }
        binding.btnClearResult.setOnClickListener { binding.tvResult.text = "" }

        binding.btnApplyLiveConfig.setOnClickListener { applyThresholds(showToast = true) }
        binding.btnFillLiveDefaults.setOnClickListener { showLiveConfig(debugConfigSnapshot) }
        binding.btnStartLive.setOnClickListener { startLiveDebug() }
        binding.btnStopLive.setOnClickListener { stopLive() }
        binding.btnResetLiveState.setOnClickListener { resetCalibration(showToast = true) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvIntro.text = buildIntroText()
        // The asset listing is drawn once here. After this it appears again only inside failure
        // reports, which build a new listing.
        binding.tvAvailableAssets.text = buildAvailableAssets()
    }

    /**
     * Cancels both jobs, then writes the construction-time thresholds back to RiskThresholds so
     * that changes made on this screen do not outlive it. The sensors and GPS started in
     * startLiveDebug are not stopped here.
     */
    override fun onDestroy() {
        replayJob?.cancel()
        liveJob?.cancel()
        captureState.restore()
        super.onDestroy()
    }

    /**
     * Exhaustive over the six DrivingEvent constants, so a new constant stops compilation here
     * until it gets a label.
     */
    fun eventLabel(event: DrivingEvent): String =

        when (event) {
            DrivingEvent.EMERGENCY_BRAKE -> "紧急制动"
            DrivingEvent.HARD_BRAKE -> "急刹"
            DrivingEvent.HARD_ACCELERATION -> "急加速"
            DrivingEvent.SHARP_TURN -> "急转弯"
            DrivingEvent.LANE_CHANGE -> "变道"
            DrivingEvent.DISTRACTED -> "分神"
        }

    /**
     * Euclidean length, used for the raw gyro and linear acceleration norms; for example, (3, 4,
     * 0) gives 5.
     */
    fun vectorMagnitude(x: Float, y: Float, z: Float): Float = sqrt(x * x + y * y + z * z)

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
    fun parseLabels(raw: String): List<DriveReplayLabel> =

        raw.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { line ->
                val parts = line.split('|').map { it.trim() }
                // Lines are trimmed and blank ones skipped. A line with fewer than two parts makes
                // require throw an IllegalArgumentException, which runAssetReplay shows as a
                // toast. parseEvent uppercases with Locale.ROOT and accepts only its listed
                // English and Chinese names, so any other name, LANE_CHANGE included, throws.
                require(parts.size >= 2) { "标注格式错误：$line" }
                val event = parseEvent(parts[0])
                val time = parts[1]
                // Everything after the second '|' becomes the note, rejoined with " | ". For
                // example, the line BRAKE|t|a|b gives the note "a | b", and a line with only two
                // parts gives an empty note.
                val note = if (parts.size >= 3) parts.subList(2, parts.size).joinToString(" | ") else ""
                // Turning the time text into a timestamp is left to DriveReplayLabel.fromText; any
                // exception it throws also ends up in the runAssetReplay toast.
                DriveReplayLabel.fromText(event, time, note)
            }
            .toList()

    // Copy of the RiskThresholds settings that can be captured and later written back.
    data class DebugConfigSnapshot(
        val minSpeedKmh: Float,
        val distractedMinSpeedKmh: Float,
        val alignScoreThreshold: Float,
        val alignDiffThreshold: Float,
        val phoneMoveAngleImmediate: Float,
        val phoneMoveAngleConfirm: Float,
        val phoneMoveGyroImmediate: Float,
        val phoneMoveGyroConfirm: Float,
        val phoneMoveLinearAccImmediate: Float,
        val phoneMoveLinearAccConfirm: Float,
        val phoneMoveDebounceCount: Int,
        val accEmaAlpha: Float,
        val hardBrakeThresholdLowSpeed: Float,
        val emergencyBrakeThresholdLowSpeed: Float,
        val hardAccelThresholdLowSpeed: Float,
        val sharpTurnLatAcc: Float,
        val sharpTurnYawRate: Float,
        val sharpTurnAngleDeg: Float,
        val longitudinalTurnSuppressLatAcc: Float,
        val longitudinalTurnSuppressYawRate: Float,
        val enableAlignmentTraceLog: Boolean,
        val enableRiskTraceLog: Boolean,
        val traceLogIntervalMs: Long
    ) {
        // Writes all 23 captured values back to RiskThresholds. The debounce count goes back
        // exactly as stored, without the clamp that applyThresholds applies.
        fun restore() {
            RiskThresholds.minSpeedKmh = minSpeedKmh
            RiskThresholds.distractedMinSpeedKmh = distractedMinSpeedKmh
            RiskThresholds.alignScoreThreshold = alignScoreThreshold
            RiskThresholds.alignDiffThreshold = alignDiffThreshold
            RiskThresholds.phoneMoveAngleImmediate = phoneMoveAngleImmediate
            RiskThresholds.phoneMoveAngleConfirm = phoneMoveAngleConfirm
            RiskThresholds.phoneMoveGyroImmediate = phoneMoveGyroImmediate
            RiskThresholds.phoneMoveGyroConfirm = phoneMoveGyroConfirm
            RiskThresholds.phoneMoveLinearAccImmediate = phoneMoveLinearAccImmediate
            RiskThresholds.phoneMoveLinearAccConfirm = phoneMoveLinearAccConfirm
            RiskThresholds.phoneMoveDebounceCount = phoneMoveDebounceCount
            RiskThresholds.accEmaAlpha = accEmaAlpha
            RiskThresholds.hardBrakeThresholdLowSpeed = hardBrakeThresholdLowSpeed
            RiskThresholds.emergencyBrakeThresholdLowSpeed = emergencyBrakeThresholdLowSpeed
            RiskThresholds.hardAccelThresholdLowSpeed = hardAccelThresholdLowSpeed
            RiskThresholds.sharpTurnLatAcc = sharpTurnLatAcc
            RiskThresholds.sharpTurnYawRate = sharpTurnYawRate
            RiskThresholds.sharpTurnAngleDeg = sharpTurnAngleDeg
            RiskThresholds.longitudinalTurnSuppressLatAcc = longitudinalTurnSuppressLatAcc
            RiskThresholds.longitudinalTurnSuppressYawRate = longitudinalTurnSuppressYawRate
            RiskThresholds.enableAlignmentTraceLog = enableAlignmentTraceLog
            RiskThresholds.enableRiskTraceLog = enableRiskTraceLog
            RiskThresholds.traceLogIntervalMs = traceLogIntervalMs
        }

        companion object {
            /**
             * Reads the current RiskThresholds values. It is called at construction for
             * captureState and debugConfigSnapshot, and in initData to fill the live fields.
             */
            fun capture(): DebugConfigSnapshot {
                return DebugConfigSnapshot(
                    minSpeedKmh = RiskThresholds.minSpeedKmh,
                    distractedMinSpeedKmh = RiskThresholds.distractedMinSpeedKmh,
                    alignScoreThreshold = RiskThresholds.alignScoreThreshold,
                    alignDiffThreshold = RiskThresholds.alignDiffThreshold,
                    phoneMoveAngleImmediate = RiskThresholds.phoneMoveAngleImmediate,
                    phoneMoveAngleConfirm = RiskThresholds.phoneMoveAngleConfirm,
                    phoneMoveGyroImmediate = RiskThresholds.phoneMoveGyroImmediate,
                    phoneMoveGyroConfirm = RiskThresholds.phoneMoveGyroConfirm,
                    phoneMoveLinearAccImmediate = RiskThresholds.phoneMoveLinearAccImmediate,
                    phoneMoveLinearAccConfirm = RiskThresholds.phoneMoveLinearAccConfirm,
                    phoneMoveDebounceCount = RiskThresholds.phoneMoveDebounceCount,
                    accEmaAlpha = RiskThresholds.accEmaAlpha,
                    hardBrakeThresholdLowSpeed = RiskThresholds.hardBrakeThresholdLowSpeed,
                    emergencyBrakeThresholdLowSpeed = RiskThresholds.emergencyBrakeThresholdLowSpeed,
                    hardAccelThresholdLowSpeed = RiskThresholds.hardAccelThresholdLowSpeed,
                    sharpTurnLatAcc = RiskThresholds.sharpTurnLatAcc,
                    sharpTurnYawRate = RiskThresholds.sharpTurnYawRate,
                    sharpTurnAngleDeg = RiskThresholds.sharpTurnAngleDeg,
                    longitudinalTurnSuppressLatAcc = RiskThresholds.longitudinalTurnSuppressLatAcc,
                    longitudinalTurnSuppressYawRate = RiskThresholds.longitudinalTurnSuppressYawRate,
                    enableAlignmentTraceLog = RiskThresholds.enableAlignmentTraceLog,
                    enableRiskTraceLog = RiskThresholds.enableRiskTraceLog,
                    traceLogIntervalMs = RiskThresholds.traceLogIntervalMs
                )
            }
        }
    }

    // One frame of live sensor and location input.
    data class LiveInput(
        val now: Long,
        val sensorTick: Long,
        val sensorAgeMs: Long?,
        val gpsAgeMs: Long?,
        val rotationVectorReady: Boolean,
        val locationAvailable: Boolean,
        val speedKmh: Float,
        val gpsBearing: Float,
        val rawGyroNorm: Float,
        val rawLinearNorm: Float,
        val row: ImuCsvRow?
    )
}
