/*
 * Debug screen for driving detection and journey recording: it shows live values from MainManager
 * and the shared TripContext object (imported as DrivingPrefs), and lets a tester edit thresholds,
 * switch the environment, and start or end a journey by hand. Almost every edit is written
 * straight into DrivingPrefs from a TextWatcher or a check listener, so that object is the state
 * this screen shares with the rest of the app. Samples passed to onMotionStatus are pushed into
 * three ChartService charts built by initCharts. Everything else is pulled by refreshDisplay,
 * which startTimer runs once a second for as long as lifecycleScope lives. Other buttons replay an
 * asset file through TouchDetector, fire brake, acc and angle calls on the driving manager, and
 * open other debug activities.
 */
package com.solrino.coach.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDrivingDebugBinding
import cn.evvitra.ad.inland.util.ChatStatus
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.util.DriveSample
import cn.evvitra.ad.inland.util.StatusListener as DrivingCallback
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.GyroRecord
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.util.TouchDetector
import cn.evvitra.ad.inland.util.clicks
import cn.evvitra.ad.inland.util.toFixed
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.service.ChartService
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.gyf.cactus.core.net.TrackDistanceCallback
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.manager.MainManager
import com.zhy.http.okhttp.OkHttpUtils
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.db.DBJourneyHelper
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Of the DrivingCallback methods overridden here, only onMotionStatus does any work; onChatStatus,
 * onStatusChange and onModeChange are left empty. The view binding comes from the inflate function
 * passed to BaseActivity and is read through mViewBinding.
 */
class DrivingTestActivity : BaseActivity<ActivityDrivingDebugBinding>(ActivityDrivingDebugBinding::inflate),
    DrivingCallback {
    //急转弯
    private var turnChart: ChartService? = null

    //波动
    private var wxyChart: ChartService? = null

    /**
     * Chart fed with aNorm from each DriveSample. It stays null until initCharts runs, and the ?.
     * calls in onMotionStatus drop any samples that arrive before then.
     */
    private var aNormChart: ChartService? = null
    /**
     * One entry per brake, acc or angle press, in the form "<millis>_<code>" with codes 1, 2 and
     * 3. Nothing in this class removes entries, and refreshDisplay shows the whole list joined by
     * commas.
     */
    private var operationLog: ArrayList<String> = arrayListOf()

    override fun onChatStatus(calcData: ChatStatus) {

    }

    override fun onStatusChange(status: Int) {}

    override fun onModeChange(mode: Int, large: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // tvConfig shows the config's toString once, at creation; the JSON form in tvAlgConfig is
        // rewritten every second by refreshDisplay.
        val config = MainManager.algorithmConfig
        mViewBinding?.tvConfig?.text = "算法配置：$config"
        mViewBinding?.btnStart?.setOnClickListener {
            // GPS is started first, and startMethod is set to 3 before startDriving is called, so
            // the value is already in place during that call. If drivingManager is null, both
            // manager calls are skipped, but startMethod is still set.
            val drivingManager = MainManager.drivingManager
            drivingManager?.startGps()
            MainManager.startMethod = 3
            drivingManager?.startDriving()
        }
        mViewBinding?.btnEnd?.setOnClickListener {
            // The driving and click flags are cleared before the manager is called, so they
            // already read as ended while endJourney or uploadJourney runs. When enterAir or
            // enterBike is set, the journey is ended locally and MainManager is reset; otherwise
            // it is uploaded with the code "8".
            MainManager.driving = false
            DrivingPrefs.clickStart = false
            DrivingPrefs.clickServerEnd = true
            val drivingManager = MainManager.drivingManager
            drivingManager?.playEndAudio()
            if (MainManager.enterAir || MainManager.enterBike) {
                drivingManager?.endJourney()
                MainManager.resetData()
            } else {
                drivingManager?.uploadJourney("8")
            }
        }
        mViewBinding?.btnConfig?.setOnClickListener {
            // loadTestData is run on the IO dispatcher, off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                loadTestData()
            }
        }
        mViewBinding?.btnCalc?.setOnClickListener {
            // The response goes only to TrackDistanceCallback; this handler does nothing else with
            // it.
            OkHttpUtils.get()
                .url("http://files.example/journety/2023-08-05-13:24:02-1691217805084.txt")
                .build()
                .execute(TrackDistanceCallback())
        }
        mViewBinding?.btnTest01?.setOnClickListener {
        }
        mViewBinding?.btnTest02?.setOnClickListener {
        }
        mViewBinding?.btnLocation?.setOnClickListener {
        }
        mViewBinding?.tvDrivingStatus?.text = "当前状态：未知"
        mViewBinding?.tvAmapConfig?.text = "高德key：${DrivingPrefs.amapApiKey}"
        // Modes 0, 1 and 2 get the automatic, manual and timed recording labels; any other value
        // leaves the layout's own text in place.
        when (DrivingPrefs.drivingMode) {
            0 -> {
                mViewBinding?.tvDrivingMode?.text = "驾驶模式：自动记录"
            }
            1 -> {
                mViewBinding?.tvDrivingMode?.text = "驾驶模式：手动记录模式"
            }
            2 -> {
                mViewBinding?.tvDrivingMode?.text = "驾驶模式：定时记录"
            }
        }
        // First fill of the live labels, so they show values without waiting for the timer. The
        // watcher on etNewDirectionValue is attached further down, so the setText that
        // refreshDisplay does here does not write back into DrivingPrefs.
        refreshDisplay()
        // Each button sets isDebug and env as a pair: debug and local both set isDebug to true and
        // differ only in env. Any other checkedId, such as -1 when the group is cleared, changes
        // nothing.
        mViewBinding?.rgCheck?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_debug) {
                DrivingPrefs.isDebug = true
                DrivingPrefs.env = "dev"
            } else if (checkedId == R.id.rb_release) {
                DrivingPrefs.isDebug = false
                DrivingPrefs.env = "release"
            } else if (checkedId == R.id.rb_local) {
                DrivingPrefs.isDebug = true
                DrivingPrefs.env = "local"
            }
        }

        // These three checkboxes write their state straight into DrivingPrefs on every change.
        mViewBinding?.cbSensor?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPrefs.isCollSensor = isChecked
        }
        mViewBinding?.cbOpenPlatform?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPrefs.openPlatform = isChecked
        }
        mViewBinding?.cbOpenSensor?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPrefs.sensorStart = isChecked
        }
        mViewBinding?.cbSensorSwitch?.setOnCheckedChangeListener { _, isChecked ->
        }

        // Restores the radio selection from env. The group listener is already registered, so
        // checking a button runs it and writes the same isDebug/env pair back. Only dev and local
        // turn on Cactus debug here; release leaves that flag as it was, and an unknown env checks
        // no button at all.
        when (DrivingPrefs.env) {
            "dev" -> {
                mViewBinding?.rbDebug?.isChecked = true
                Cactus.instance.mCactusConfig.defaultConfig.debug = true
            }
            "release" -> {
                mViewBinding?.rbRelease?.isChecked = true
            }
            "local" -> {
                mViewBinding?.rbLocal?.isChecked = true
                Cactus.instance.mCactusConfig.defaultConfig.debug = true
            }
        }
        // The listeners are already attached, so a restore that changes a box's checked state
        // writes the same value back into DrivingPrefs.
        mViewBinding?.cbSensor?.isChecked = DrivingPrefs.isCollSensor
        mViewBinding?.cbOpenPlatform?.isChecked = DrivingPrefs.openPlatform
        mViewBinding?.cbOpenSensor?.isChecked = DrivingPrefs.sensorStart
        mViewBinding?.etSensor?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty field, or one not yet a number (a lone '-' or '.'), leaves the stored
            // threshold unchanged. Each edit that reads as a number is saved to DrivingPrefs at
            // once, and the label is refreshed.
            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.sensorValue = value
                    mViewBinding?.tvSensor?.text = "当前sensor阈值：${DrivingPrefs.sensorValue}"
                }
            }
        })
        // Same parse-and-store rule as etSensor. toFloatOrNull also accepts exponent forms, so
        // "1e2" is stored as 100.0.
        mViewBinding?.etStartMinSensor?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.startSensorMinValue = value
                    mViewBinding?.tvStartMinSensor?.text =
                        "当前行程启动最低sensor阈值：${DrivingPrefs.startSensorMinValue}"
                }
            }
        })
        mViewBinding?.etStartMaxSensor?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.startSensorMaxValue = value
                    mViewBinding?.tvStartMaxSensor?.text =
                        "当前行程启动最大sensor阈值：${DrivingPrefs.startSensorMaxValue}"
                }
            }
        })
        // rangeTime is an Int, so toIntOrNull rejects a decimal such as "2.5" and the previous
        // value stays in DrivingPrefs.
        mViewBinding?.etRangeTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toIntOrNull() ?: return
                    DrivingPrefs.rangeTime = value
                    mViewBinding?.tvRangeTime?.text =
                        "启动连续时间阈值：${DrivingPrefs.rangeTime}"
                }
            }
        })
        mViewBinding?.etSensorTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toIntOrNull() ?: return
                    DrivingPrefs.sensorTime = value
                    mViewBinding?.tvSensorTime?.text =
                        "当前传感器收集数据时间阈值：${DrivingPrefs.sensorTime}"
                }
            }
        })
        // Like etSensorTime, this time threshold is an Int; the value threshold for the same
        // stage, below, is a Float.
        mViewBinding?.etSensorEndTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toIntOrNull() ?: return
                    DrivingPrefs.endDrivingSensorTime = value
                    mViewBinding?.tvSensorEndTime?.text =
                        "当前传感器结束行程时间阈值：${DrivingPrefs.endDrivingSensorTime}"
                }
            }
        })
        mViewBinding?.etSensorEndValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.endDrivingSensorValue = value
                    mViewBinding?.tvSensorEndValue?.text =
                        "当前传感器结束行程阈值：${DrivingPrefs.endDrivingSensorValue}"
                }
            }
        })
        mViewBinding?.etAngleValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Both fields are filled before their watchers are attached on the next lines, so this
        // initial fill does not store anything back into DrivingPrefs.
        mViewBinding?.etNewAngleValue?.setText(DrivingPrefs.angleValue.toString())
        mViewBinding?.etFilterAngleValue?.setText(DrivingPrefs.angleFilterValue.toString())
        mViewBinding?.etNewAngleValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Unlike the threshold fields above, the angle fields have no label; the pref is
            // visible only through the field text itself.
            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.angleValue = value
                }
            }
        })
        mViewBinding?.etFilterAngleValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.angleFilterValue = value
                }
            }
        })
        // This field is also rewritten by refreshDisplay every second while it is not focused, so
        // what a user types shows up as the stored value once focus leaves.
        mViewBinding?.etNewDirectionValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    // The text is parsed as a Float and then truncated toward zero. For example,
                    // "45.9" stores 45 and "-3.7" stores -3, and the next refresh shows "45" in
                    // place of "45.9".
                    DrivingPrefs.direction = value.toInt()
                }
            }
        })
        // etW, etWxy, etAy, etStill and etStableTime are filled by initData and saved to w, wxy,
        // aNorm, still and stableTime. None of them updates a label.
        mViewBinding?.etW?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.w = value
                }
            }
        })
        mViewBinding?.etWxy?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.wxy = value
                }
            }
        })
        mViewBinding?.etAy?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    // The field named etAy stores into DrivingPrefs.aNorm, which is the value
                    // onMotionStatus plots in aNormChart.
                    DrivingPrefs.aNorm = value
                }
            }
        })
        mViewBinding?.etStill?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.still = value
                }
            }
        })
        mViewBinding?.etStableTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    // stableTime is stored as Int, unlike the Float thresholds around it.
                    val value = string.toIntOrNull() ?: return
                    DrivingPrefs.stableTime = value
                }
            }
        })
        // The saved state of these two boxes is restored in initView.
        mViewBinding?.cbIsNewAlgorithm?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPrefs.isSupportAlgorithmPro = isChecked
        }
        mViewBinding?.cbIsLog?.setOnCheckedChangeListener { _, isChecked ->
            DrivingPrefs.isOpenLog = isChecked
        }
        mViewBinding?.etHmsValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString() ?: ""
                if (!TextUtils.isEmpty(string)) {
                    val value = string.toFloatOrNull() ?: return
                    DrivingPrefs.hmsConfidence = value
                    // refreshDisplay also rewrites this label every second while
                    // DeviceInfo2.isHuawei is true, so it always reflects the stored value.
                    mViewBinding?.tvHmsValue?.text = "当前华为可信度：${DrivingPrefs.hmsConfidence}"
                }
            }
        })
        // The labels are set once here. The watchers above rewrite their matching labels on each
        // valid edit, and onResume rewrites the switch and silence labels. The switch shows true
        // only when dangerousOpen is exactly 1.
        mViewBinding?.tvSwitch?.text = "风险行为开关：${DrivingPrefs.dangerousOpen == 1}"
        mViewBinding?.tvSilence?.text = "是否是静音状态：${MainManager.isSilence}"
        mViewBinding?.tvSensor?.text = "当前sensor值：${DrivingPrefs.sensorValue}"
        mViewBinding?.tvStartMinSensor?.text =
            "当前行程启动最低sensor阈值：${DrivingPrefs.startSensorMinValue}"
        mViewBinding?.tvStartMaxSensor?.text =
            "当前行程启动最大sensor阈值：${DrivingPrefs.startSensorMaxValue}"
        mViewBinding?.tvRangeTime?.text =
            "当前时间值：${DrivingPrefs.rangeTime}"
        mViewBinding?.tvSensorTime?.text =
            "当前传感器收集数据时间阈值：${DrivingPrefs.sensorTime}"
        mViewBinding?.tvSensorEndTime?.text =
            "当前传感器结束行程时间阈值：${DrivingPrefs.endDrivingSensorTime}"
        mViewBinding?.tvSensorEndValue?.text =
            "当前传感器结束行程阈值：${DrivingPrefs.endDrivingSensorValue}"
        initCharts()
    }

    /**
     * Builds three ChartService charts. All three use the same series names, colours and first two
     * numbers (0.0 and 10.0); aNormChart uses -5.0 and 5.0 where the other two use -0.1 and 0.1.
     * Each chart's graphicalView is added to its container with LayoutParams(-1, -1), which is
     * MATCH_PARENT in both directions.
     */
    private fun initCharts() {
        turnChart = ChartService(this)
        turnChart?.setXYMultipleSeriesDataset("无", "阈值", "无")
        turnChart?.setXYMultipleSeriesRenderer(
            0.0,
            10.0,
            -0.1,
            0.1,
            "急转弯",
            "时间 /s",
            "",
            Color.BLACK,
            Color.BLACK,
            Color.BLUE,
            Color.RED,
            Color.CYAN,
            Color.BLACK
        )
        val turnView = turnChart?.graphicalView
        mViewBinding?.wGroup?.addView(turnView, LinearLayout.LayoutParams(-1, -1))

        wxyChart = ChartService(this)
        wxyChart?.setXYMultipleSeriesDataset("无", "阈值", "无")
        wxyChart?.setXYMultipleSeriesRenderer(
            0.0,
            10.0,
            -0.1,
            0.1,
            "波动",
            "时间 /s",
            "",
            Color.BLACK,
            Color.BLACK,
            Color.BLUE,
            Color.RED,
            Color.CYAN,
            Color.BLACK
        )
        val wxyView = wxyChart?.graphicalView
        mViewBinding?.wxyGroup?.addView(wxyView, LinearLayout.LayoutParams(-1, -1))

        aNormChart = ChartService(this)
        aNormChart?.setXYMultipleSeriesDataset("无", "阈值", "无")
        aNormChart?.setXYMultipleSeriesRenderer(
            0.0,
            10.0,
            -5.0,
            5.0,
            "波动",
            "时间 /s",
            "",
            Color.BLACK,
            Color.BLACK,
            Color.BLUE,
            Color.RED,
            Color.CYAN,
            Color.BLACK
        )
        val aView = aNormChart?.graphicalView
        mViewBinding?.aGroup?.addView(aView, LinearLayout.LayoutParams(-1, -1))
    }

    /**
     * Replays recorded samples from the asset test_data.txt through a new TouchDetector. The whole
     * file is read at once, split on commas into records, and each record is split on '|'. A
     * record such as "t|1.0|2.0|3.0|k" passes only if it has at least five fields and fields 1 to
     * 3 all parse as doubles; the timestamp is kept as text. It is called from the IO coroutine in
     * onCreate, so runTest also runs off the main thread.
     */
    private fun loadTestData() {
        try {
            val controller = TouchDetector()
            // 解析数据集
            val data = ArrayList<GyroRecord>()
            assets.open("test_data.txt").bufferedReader().use { reader ->
                val content = reader.readText()
                val lines = content.split(",")
                for ((index, line) in lines.withIndex()) {
                    // The count is the record's 1-based position in the comma-split list, not a
                    // line of the file, because records are separated by commas.
                    val lineNum = index + 1
                    val clean = line.trim()
                    // Blank records, such as the one after a trailing comma, are skipped without
                    // any log entry.
                    if (clean.isEmpty()) continue

                    try {
                        val parts = clean.split("|")
                        if (parts.size < 5) {
                            DrivingLog.e("DataCheck", "line $lineNum 列数不足: $clean")
                            continue
                        }

                        val ts = parts[0]
                        val x = parts[1].toDoubleOrNull()
                        val y = parts[2].toDoubleOrNull()
                        val z = parts[3].toDoubleOrNull()

                        if (x == null || y == null || z == null) {
                            DrivingLog.e("DataCheck", "line $lineNum 有空值或非法数字: $clean")
                            continue
                        }
                        data.add(GyroRecord(ts, x, y))
                    } catch (e: Exception) {
                        DrivingLog.e("DataCheck", "line $lineNum 解析异常: $clean", e)
                    }
                }
            }
            // runTest gets only the records that passed the checks; it is called even if the list
            // is empty.
            controller.runTest(data)
        } catch (e: Exception) {
            DrivingLog.e("did_coach", "e:$e")
        }
    }

    override fun getTitleTitle(): String {
        return "Debug"
    }

    /**
     * Fills the five algorithm fields from DrivingPrefs, starts the one-second refresh loop, and
     * draws the sample step chart. stepBarChart is read with a plain dot, unlike the other binding
     * reads.
     */
    override fun initData() {
        mViewBinding?.etW?.setText(DrivingPrefs.w.toString())
        mViewBinding?.etWxy?.setText(DrivingPrefs.wxy.toString())
        mViewBinding?.etAy?.setText(DrivingPrefs.aNorm.toString())
        mViewBinding?.etStill?.setText(DrivingPrefs.still.toString())
        mViewBinding?.etStableTime?.setText(DrivingPrefs.stableTime.toString())
        startTimer()

        val stepBarChart = mViewBinding.stepBarChart
        setupStepBarChart(stepBarChart)
    }

    /**
     * Draws fourteen fixed entries, at x positions 0 to 13, as orange bars with no value text, on
     * a chart that scrolls sideways and does not zoom.
     */
    fun setupStepBarChart(chart: BarChart) {
        // 1. 构造示例数据
        val stepList = listOf(
            BarEntry(0f, 12000f),
            BarEntry(1f, 4200f),
            BarEntry(2f, 5800f),
            BarEntry(3f, 6800f),
            BarEntry(4f, 9000f),
            BarEntry(5f, 9200f),
            BarEntry(6f, 7800f),
            BarEntry(7f, 1100f),
            BarEntry(8f, 5000f),
            BarEntry(9f, 5000f),
            BarEntry(10f, 5000f),
            BarEntry(11f, 5000f),
            BarEntry(12f, 5000f),
            BarEntry(13f, 5000f),
        )

        // 2. 创建数据集并设置样式
        val set = BarDataSet(stepList, "")
        set.color = Color.parseColor("#FF5A00")
        set.setDrawValues(false) // 不显示柱子上方数值文本
        // 设置为单色，柱子宽度要明显
        val barData = BarData(set)
        // Bar width is in x-axis units: each bar takes 0.55 of the 1.0 spacing between entries,
        // leaving a gap of 0.45.
        barData.barWidth = 0.55f // 控制柱子宽度
        chart.data = barData

        // 3. 图表缩放/滚动
        chart.setVisibleXRangeMaximum(5f)    // 只显示5个
        // The five-entry window is set after chart.data is assigned, because the window is worked
        // out from the loaded data. This call then scrolls to the start, so roughly entries 0 to 4
        // show and the rest are reached by dragging.
        chart.moveViewToX(0f)
        // Pads the x range by half a bar width at each end, so the first and last bars are not cut
        // in half at the edges.
        chart.setFitBars(true)

        // 4. X轴格式
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.textColor = Color.GRAY
        xAxis.textSize = 12f

        // 5. Y轴格式，自动右侧显示
        val yAxisRight = chart.axisRight
        yAxisRight.axisMinimum = 0f
        yAxisRight.axisMaximum = 15000f
        // With the label count forced to 4 on a 0 to 15000 range, the labels land at 0, 5000,
        // 10000 and 15000. The tallest bar, 12000, stays under the top.
        yAxisRight.setLabelCount(4, true)
        yAxisRight.setDrawGridLines(true)
        yAxisRight.gridColor = Color.GRAY
        yAxisRight.textColor = Color.GRAY
        yAxisRight.textSize = 11f
        yAxisRight.spaceBottom = 0f

        // 6. 其他全局配置
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setDragEnabled(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setTouchEnabled(true)
        // Scaling is off while dragging stays on, so touch only scrolls the five-bar window
        // sideways.
        chart.isScaleEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setExtraOffsets(0f, 0f, 0f, 10f)

        // The bars grow upward over 500 ms; invalidate below forces the first draw.
        chart.animateY(500)
        chart.axisLeft.isEnabled = false           // 隐藏左Y轴
        chart.axisRight.axisMaximum = 15000f         // 设置右侧Y轴上限
        chart.invalidate()

    }


    /**
     * emit comes before delay, so the first refresh runs at once and later ones follow about one
     * second after each refresh finishes. The loop never ends by itself and stops only when
     * lifecycleScope is cancelled as the activity is destroyed. Collection runs on
     * lifecycleScope's main dispatcher, so refreshDisplay can touch views. Each call starts
     * another loop.
     */
    private fun startTimer() {
        lifecycleScope.launch {
            // 周期性刷新调试信息
            flow {
                while (true) {
                    emit(Unit)
                    delay(1000)
                }
            }.collect {
                refreshDisplay()
            }
        }
    }

    /**
     * Replaces the bean's detailDaoList with a one-item list holding a fixed sample
     * DangerousAddress stamped with DateHelper.changeTime(). If the bean is null, the list is
     * built and then dropped.
     */
    private fun fillDetailList(it: UploadBean?) {
        val riskList = ArrayList<DangerousAddress>()
        val address = DangerousAddress()
        address.address = "测试G"
        address.angle = 40f
        address.latitude = 30.945486
        address.gravityValue = 0.65f
        address.longitude = 118.744063
        address.dangerousBehavior = 6
        address.speed = 40f
        address.happenTime = DateHelper.changeTime()
        address.limitSpeed = 40f
        riskList.add(address)
        it?.detailDaoList = riskList
    }

    /**
     * The Disposables returned by subscribe are not kept; CheckResult is suppressed for that
     * reason. These subscriptions live as long as the views that emit the clicks.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens FenceActivity once.
        mViewBinding?.btnFence?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            startActivity(Intent(this, FenceActivity::class.java))
        }
        mViewBinding.btnBrake.setOnClickListener {
            // The log entry is added even when drivingManager is null and brake is skipped; the
            // next refresh shows it in tvCollec.
            operationLog.add("${System.currentTimeMillis()}_1")
            MainManager.drivingManager?.brake()
        }
        mViewBinding.btnAcc.setOnClickListener {
            operationLog.add("${System.currentTimeMillis()}_2")
            MainManager.drivingManager?.acc()
        }
        mViewBinding.btnAngle.setOnClickListener {
            operationLog.add("${System.currentTimeMillis()}_3")
            MainManager.drivingManager?.angle()
        }

        mViewBinding.btnAlgPro.setOnClickListener {
            startActivity(Intent(this, AlgTestActivity::class.java))
        }
        // The pending-journey count is read once, when the listeners are set up; the timer does
        // not refresh it.
        lifecycleScope.launch(Dispatchers.Main) {
            mViewBinding?.tvSync?.let {
                val journeys = DBJourneyHelper.getJourneys(DrivingPrefs.userId)
                it.text = "待同步的行程数：${journeys.size}"
            }
        }

        val config = MainManager.algorithmConfig
        mViewBinding?.btnCalcDistance?.let {
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // Spaces are removed anywhere in the text, not only at the ends, so " a b "
                // becomes "ab". A null or all-space field ends up empty and shows the toast. If
                // viewModel is null, nothing happens and no toast appears.
                val url = mViewBinding?.etUrl?.text?.toString()?.replace(" ", "")
                if (!TextUtils.isEmpty(url)) {
                    Cactus.instance.viewModel?.calcDistance(url ?: "")
                } else {
                    toast("url不能为空")
                }
            }
        }
    }

    /**
     * Restores the two algorithm checkboxes from DrivingPrefs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding?.cbIsNewAlgorithm?.setChecked(DrivingPrefs.isSupportAlgorithmPro)
        mViewBinding?.cbIsLog?.setChecked(DrivingPrefs.isOpenLog)
    }

    /**
     * w and wxy are plotted and shown as absolute values, so -0.05 and 0.05 look the same, while
     * aNorm keeps its sign. Each sample goes to all three charts and to the text labels in the
     * same call.
     */
    override fun onMotionStatus(motionData: DriveSample) {
        val w = abs(motionData.w)
        val wxy = abs(motionData.wxy)
        val y = motionData.ay
        val aNorm = motionData.aNorm
        val driving = motionData.isDriving
        turnChart?.rightUpdateChart(0f, w.toFloat(), 0f)
        wxyChart?.rightUpdateChart(0f, wxy.toFloat(), 0f)
        aNormChart?.rightUpdateChart(0f, aNorm.toFloat(), 0f)

        mViewBinding?.tvRealW?.text = "w值：${toFixed(w, 3)}"
        mViewBinding?.tvRealWxy?.text = "wxy值：${toFixed(wxy, 3)}"
        mViewBinding?.tvRealAy?.text = "aNorm值：${toFixed(aNorm, 3)}"
        mViewBinding?.tvSensorDriving?.text =
            "传感器驾驶状态：$driving，持续时间：${MainManager.stableDriveTime}"
    }

    /**
     * Rebuilds every live label from MainManager, DrivingPrefs and Cactus. The timer calls it once
     * a second, and onCreate calls it once, so it must stay cheap and must only run on the main
     * thread.
     */
    private fun refreshDisplay() {
        //保持最后二十条
        var speeds = MainManager.mSpeeds.snapshot()
        var speedStr: List<Float> = speeds
        // Only the last 20 speeds are shown: with 25 entries, subList(5, 25) keeps indices 5 to
        // 24. A list of 20 or fewer is shown whole.
        if (speeds.size > 20) {
            speedStr = speeds.subList(speeds.size - 20, speeds.size)
        }
        // The full press log appears here, so a brake, acc or angle press shows up within one
        // tick.
        mViewBinding.tvCollec.text = operationLog.joinToString(",")
        mViewBinding?.tvSpeed?.text = "速度：$speedStr,里程：${MainManager.getTotalDistance()}"
        // Status 1, 0 and -1 map to good, bad and unknown; any other value leaves the label blank.
        val status = when (MainManager.gpsAccuracyStatus) {
            1 -> "good"
            0 -> "bad"
            -1 -> "unknown"
            else -> ""
        }
        // When bdLocation is null, the string template prints "null" for accuracy, scenario and
        // satellites instead of hiding them.
        mViewBinding?.tvAccuracy?.text =
            "精度：${MainManager.bdLocation?.accuracy}，${MainManager.bdLocation?.conScenario}"
        val satellites = MainManager.bdLocation?.satellites
        mViewBinding?.tvGps?.text =
            "gns状态：$status,卫星颗数：$satellites，开启：${MainManager.drivingManager?.isStarted}"
        mViewBinding?.tvJobs?.text = "Jobs数：${Cactus.instance.viewModel?.uploadJobs?.size}"
        val stepList: MutableList<Int> = MainManager.mStepList
        var steps = stepList
        // Same tail rule as speeds, with 30: a list of 42 steps is cut to subList(12, 42).
        if (steps.size > 30) {
            steps = steps.subList(stepList.size - 30, stepList.size)
        }
        val sensorStepList: MutableList<Int> = MainManager.mSensorStepList
        var sensorSteps = sensorStepList
        // Sensor steps keep a longer tail of 35, so the two lists on the label can differ in
        // length.
        if (sensorSteps.size > 35) {
            sensorSteps = sensorSteps.subList(sensorStepList.size - 35, sensorStepList.size)
        }
        mViewBinding?.tvStep?.text = "步数：$steps，传感器步数：$sensorSteps"
        if (DeviceInfo2.isHuawei) {
            // Only codes 0 to 3, 7 and 8 have names; 4, 5, 6 and any other value show UNKNOWN.
            val state = when (MainManager.currentBehavior) {
                0 -> "IN_VEHICLE"
                1 -> "ON_BICYCLE"
                2 -> "ON_FOOT"
                3 -> "STILL"
                7 -> "WALKING"
                8 -> "RUNNING"
                else -> "UNKNOWN"
            }
            // Visibility is set on every tick in both branches, so these three views follow
            // DeviceInfo2.isHuawei even if the layout shows them at first.
            mViewBinding?.hmsDrivingStatus?.visibility = View.VISIBLE
            mViewBinding?.etHmsValue?.visibility = View.VISIBLE
            mViewBinding?.tvHmsValue?.visibility = View.VISIBLE
            mViewBinding?.hmsDrivingStatus?.text =
                "华为状态：$state，confidence：${MainManager.confidence}"
            mViewBinding?.tvHmsValue?.text =
                "当前华为可信度：${DrivingPrefs.hmsConfidence}"
        } else {
            mViewBinding?.hmsDrivingStatus?.visibility = View.GONE
            mViewBinding?.etHmsValue?.visibility = View.GONE
            mViewBinding?.tvHmsValue?.visibility = View.GONE
        }
        // refreshDisplay runs every second, so this field is reset to DrivingPrefs.direction each
        // tick while the user is not typing in it. Its watcher then stores the same value back,
        // which leaves the pref unchanged as long as the text parses.
        if (mViewBinding?.etNewDirectionValue?.isFocused != true) {
            mViewBinding?.etNewDirectionValue?.setText(DrivingPrefs.direction.toString())
        }
        mViewBinding?.tvBluetoothName?.text = "连接蓝牙名称：${MainManager.bluetoothName}"
        // The algorithm config is serialized to JSON on each tick, so changes made elsewhere show
        // within a second.
        mViewBinding?.tvAlgConfig?.text = "算法配置：${JsonUtils.buildJsonStr(MainManager.algorithmConfig)}"
    }

    /**
     * refreshDisplay does not cover the switch and silence labels, so they are refreshed here when
     * the screen comes back, for example after returning from FenceActivity or AlgTestActivity.
     */
    override fun onResume() {
        super.onResume()
        mViewBinding?.tvSwitch?.text = "风险行为开关：${DrivingPrefs.dangerousOpen == 1}"
        mViewBinding?.tvSilence?.text = "是否是静音状态：${MainManager.isSilence}"
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
