/*
 * Detects driving events from a list of GNSS fixes (GnsBean) that carry phone sensor samples, and
 * records each event through initUpAction, which builds a DangerousAddress, adds it to
 * MainManager.mDangerousData and pushes it to the Cactus view model. The hard acceleration, turn
 * and brake detectors read the four to six newest fixes and derive speed changes in km/h per
 * second. They then run a chain of early-return filters and rate-limit with wall-clock timestamps
 * kept on this object. The smooth start, brake and driving checks hand off to judge functions that
 * fill buffers in a SmoothJudgeState and return COLLECTING, FILTERED or TRIGGERED. Every hard
 * event report sets MainManager.filterDistractedTime, which makes delayed distraction reports drop
 * for the next 10 time units.
 */
package com.gyf.cactus.core

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import cn.hutool.core.util.NumberUtil
import cn.evvitra.ad.inland.util.CalcData
import cn.evvitra.ad.inland.util.CoordinateUtil
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DeviceBrand
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.GravityUtil
import cn.evvitra.ad.inland.util.PromptPlayListener
import cn.evvitra.ad.inland.util.RiskEventRecorder
import cn.evvitra.ad.inland.util.TimeUtil
import com.amap.api.maps.model.LatLng
import com.elvishew.xlog.XLog
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.manager.MainManager
import java.util.Date
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 危险算法分析文件,具体的算法实现细节
 */
@SuppressLint("StaticFieldLeak")
object DangerousAlgorithm {
    //驾驶危险时
    const val TAG = "driving_dangerous"
    /**
     * Log tag for events a detector rejected, kept apart from TAG so trigger lines and filter
     * lines land under different tags.
     */
    const val TAG_FILTER = "dangerous_filter"

    /**
     * One state shared by the three live smooth checks. Each judge uses its own buffers and
     * timestamps inside it, and resetLiveSmoothJudgeState clears all of them together.
     */
    private val liveSmoothState = SmoothJudgeState()

    /**
     * COLLECTING means the buffer or time window is not yet long enough, FILTERED means a rule
     * rejected the current window, and TRIGGERED means the event should be recorded. The check
     * functions record and prompt only on TRIGGERED.
     */
    enum class SmoothJudgeStatus {
        COLLECTING,
        FILTERED,
        TRIGGERED,
    }

    /**
     * Built by createJudgeResult from the newest fix. time and dangerousTime come from that fix,
     * lastSpeedMps is its raw location speed in m/s, and reason is a short text naming the rule
     * that decided the status, used only in logs.
     */
    data class SmoothJudgeResult(
        val status: SmoothJudgeStatus,
        val eventType: Int,
        val time: Long,
        val dangerousTime: String,
        val reason: String,
        val lastSpeedMps: Float,
        val sensorValue: Float,
    )

    /**
     * Mutable state for the smooth judges. The start and brake buffers hold raw m/s speeds, the
     * driving buffer holds timed km/h samples, and the stable*Time fields hold the nowTime of each
     * judge's last trigger. Those timestamps start at 0, so the first trigger only needs nowTime
     * to exceed the interval. Nothing here is locked, so calls sharing one instance must not
     * overlap.
     */
    class SmoothJudgeState {
        internal var stableBrakeTime = 0L
        internal var stableStartTime = 0L
        internal var stableDrivingTime = 0L
        internal var stableDrivingActive = false
        /**
         * Starts in CITY and is moved by nextDrivingMode on every driving judgement. The current
         * mode picks the window length that judgeSmoothDriving requires.
         */
        internal var smoothDrivingMode = SmoothDrivingMode.CITY
        internal val speedSmoothStartBuffer = mutableListOf<Float>()
        internal val speedSmoothBrakeBuffer = mutableListOf<Float>()
        /**
         * Trimmed by sample time rather than by count, unlike the other buffers, so irregular fix
         * rates still give a window of a fixed span.
         */
        internal val speedSmoothDrivingBuffer = mutableListOf<TimedSpeedSample>()
        internal val angleSmoothStartBuffer = mutableListOf<Float>()

        /**
         * Restores the starting values, including CITY mode and zero trigger timestamps. The next
         * smooth event can therefore fire as soon as its buffer or window fills again, without
         * waiting out an interval.
         */
        fun reset() {
            stableBrakeTime = 0L
            stableStartTime = 0L
            stableDrivingTime = 0L
            stableDrivingActive = false
            smoothDrivingMode = SmoothDrivingMode.CITY
            speedSmoothStartBuffer.clear()
            speedSmoothBrakeBuffer.clear()
            speedSmoothDrivingBuffer.clear()
            angleSmoothStartBuffer.clear()
        }
    }

    /**
     * Returned by evaluateRiskSensorEvidence. available is false when any axis holds six or fewer
     * samples or none of the checked samples is finite. peakAbsAxis is the largest absolute axis
     * value seen, and strongMotion is true exactly when some checked sample reached threshold.
     */
    data class RiskSensorEvidence(
        val available: Boolean,
        val strongMotion: Boolean,
        val threshold: Float,
        val peakAbsAxis: Float,
        val sampleCount: Int,
    )

    /**
     * Chooses the window length in judgeSmoothDriving: CITY uses the city duration and HIGHWAY the
     * highway duration.
     */
    enum class SmoothDrivingMode {
        CITY,
        HIGHWAY,
    }

    /**
     * A fix's timestamp in ms with its speed already converted to km/h, so the driving window can
     * be cut and sloped by real time.
     */
    data class TimedSpeedSample(
        val timeMs: Long,
        val speedKmh: Float,
    )

    /**
     * Statistics from computeSpeedStats over one window. Range is max minus min, std is the
     * population standard deviation, trend is the least-squares slope in km/h per second, and
     * maxAbsStepKmh is the largest change between neighbouring samples.
     */
    data class SmoothDrivingMetrics(
        val minSpeedKmh: Float,
        val maxSpeedKmh: Float,
        val meanSpeedKmh: Float,
        val speedRangeKmh: Float,
        val speedStdKmh: Float,
        val speedTrendKmhPerSec: Float,
        val maxAbsStepKmh: Float,
    )

    //驾驶行为触发时GPS丢失的时间
    var mLoseGpsTime: Long = 0L
    /**
     * Wall-clock ms of the last recorded hard acceleration. 0 means none yet, which lets the first
     * one through without the interval check.
     */
    var startAccelerateTime: Long = 0L
    /**
     * Wall-clock ms of the last recorded brake event of any severity. 0 lets the first one
     * through.
     */
    var startSharpSlowDownTime: Long = 0L
    /**
     * Wall-clock ms of the last recorded sharp turn. 0 lets the first one through.
     */
    var startAngleTime: Long = 0L
    /**
     * Stamped by initSharpSlowdown when it sees a bearing change of 30 degrees or more. It blocks
     * brake reports for the following 3000 ms.
     */
    var sharpAngleTime: Long = 0L
    /**
     * Stamped by initAccelerate when it sees a bearing change of 20 degrees or more. It blocks
     * acceleration reports for the following 3000 ms.
     */
    var accelerateAngleTime: Long = 0L
    /**
     * Stamped by checkStrongMotion whenever the newest accelerometer reading has an axis at 0.6 or
     * beyond. initAngle refuses turn reports for 10000 ms afterwards.
     */
    var playPhoneAngleTime: Long = 0L
    /**
     * Main-looper handler, so the delayed distraction report posted by getPlayPhoneDistracted runs
     * on the main thread 3000 ms later.
     */
    var HANDLER: Handler = Handler(Looper.getMainLooper())

    data class SpeedRecord(
        val speed: Float,
        val point: LatLng,
        val angle: Float,
        val time: Long,
        val address: String
    )

    /**
     * 延迟判定后上报分神行为
     */
    private fun reportDelayedDistraction(
        angle: Float,
        behavior: Int,
        point: LatLng,
        speed: Float,
        address: String,
        dangerousTime: String,
        time: Long,
        initPaly: PromptPlayListener,
        config: BaseAlgorithmConfig?
    ) {
        //距离上次急加速、急转弯、急刹车不足10s时不上报
        if (MainManager.filterDistractedTime != null) {
            // Elapsed time since a hard acceleration, turn or brake report last set
            // filterDistractedTime. A result of 10 or less drops this distraction.
            val again =
                TimeUtil.calLastedTime(MainManager.filterDistractedTime)
            if (again <= 10) {
                return
            }
        }

        //打电话期间的分神也需要过滤
        if (DrivingPrefs.getCalling()) {
            return
        }
        // distractedDate is shared with playPhoneDistracted. The first distraction always records.
        // Later ones record only after more than the configured interval since the last one,
        // defaulting to 5 here but 30 in playPhoneDistracted.
        if (MainManager.distractedDate == null) {
            MainManager.distractedDate = Date()
            initUpAction(
                angle,
                behavior,
                point,
                speed,
                address,
                0L,
                dangerousTime,
                null,
                time,
                null,
                null,
                null,
                null,
                null
            )
            // The event is already recorded; prompt 4 plays only when both the distraction voice
            // switch and the master danger switch equal 1.
            if (DrivingPrefs.getDistractedVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                initPaly.isPromptPlay(4)
            }
        } else {
            val dura =
                TimeUtil.calLastedTime(MainManager.distractedDate)
            // Example: with the default 5 and the last report 4 units ago, nothing happens and
            // distractedDate keeps its old value. At 6 units the event records and the date moves
            // to now.
            if (dura > (config?.distractionIntervalTime ?: 5)) {
                MainManager.distractedDate = Date()
                initUpAction(
                    angle,
                    behavior,
                    point,
                    speed,
                    address,
                    0L,
                    dangerousTime,
                    null,
                    time,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                if (DrivingPrefs.getDistractedVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                    initPaly.isPromptPlay(4)
                }
            }
        }
    }

    /**
     * 最近4个点的传感器数据中，纵向至少1个点达到弱门槛，且横向保持低抖
     */
    private fun hasStrongAccelPattern(list: List<GnsBean>): Boolean {
        // Uses only the two sample arrays of the newest fix. If either holds fewer than four
        // values the pattern counts as absent, which makes initAngle drop the turn.
        if (list.isEmpty()) return false
        val x = list.last().calcDataMaxWs
        val y = list.last().calcDataMaxWxys
        if (x.size < 4 || y.size < 4) return false

        val nx = x.size
        val ny = y.size
        val x1 = abs(x[nx - 1].toDouble())
        val x2 = abs(x[nx - 2].toDouble())
        val x3 = abs(x[nx - 3].toDouble())
        val x4 = abs(x[nx - 4].toDouble())

        val y1 = abs(y[ny - 1].toDouble())
        val y2 = abs(y[ny - 2].toDouble())
        val y3 = abs(y[ny - 3].toDouble())
        val y4 = abs(y[ny - 4].toDouble())

        // 至少1个点达到弱门槛，且横向保持低抖
        val xDash = (x1 >= 0.151 || x2 >= 0.151 || x3 >= 0.151 || x4 >= 0.151)
        val yStable = abs(y1) <= 1.51 && abs(y2) <= 1.51 && abs(y3) <= 1.51 && abs(y4) <= 1.51
        return xDash && yStable
    }

    /**
     * 平顺刹车
     */
    fun checkSmoothBrake(
        config: BaseAlgorithmConfig?,
        address: String,
        gnsBeans: List<GnsBean>,
        initPlay: PromptPlayListener?,
    ) {
        // judgeSmoothBrake returns null only for an empty list, so the later last() calls always
        // have an element.
        val result = judgeSmoothBrake(
            state = liveSmoothState,
            config = config,
            list = gnsBeans,
            nowTime = System.currentTimeMillis(),
        ) ?: return

        // Logs the rejection with the effective config values, using the same defaults as
        // judgeSmoothBrake so the log shows the numbers actually applied.
        if (result.status == SmoothJudgeStatus.FILTERED) {
            DrivingLog.e(TAG_FILTER, "checkSmoothBrake filter ${result.reason}，time:${result.time}")
            XLog.tag(TAG_FILTER).d(
                "smoothBrake filter reason=${result.reason}, time=${result.time}, speedKmh=${gnsBeans.last().location.speed * 3.6f}, " +
                    "lastSpeedMps=${result.lastSpeedMps}, sensorValue=${result.sensorValue}, " +
                    "interval=${config?.smoothBrakeIntervalTime ?: 30}, duration=${config?.smoothBrakeDuration ?: 20}, " +
                    "threshold=${config?.smoothBrakeThreshold ?: 1.2}, jerk=${config?.smoothBrakeJerkThreshold ?: 1.4}"
            )
            return
        }

        // COLLECTING is dropped without logging, so only rejections and triggers leave log lines.
        if (result.status == SmoothJudgeStatus.COLLECTING) return

        // Reported values come from the newest fix, with speed converted from m/s to km/h by 3.6.
        // For example, 0.4 m/s becomes 1.44 km/h, since a trigger requires the last speed to be at
        // most 0.5 m/s.
        val bearing = gnsBeans.last().location.bearing
        val point = LatLng(gnsBeans.last().location.latitude, gnsBeans.last().location.longitude)
        val speed = gnsBeans.last().location.speed * 3.6f
        val dangerousTime = gnsBeans.last().dangerousTimes
        DrivingLog.d(TAG, "checkSmoothBrake，time:${result.time}")

        XLog.tag(TAG).d(
            "smoothBrake trigger time=${result.time}, speedKmh=$speed, lastSpeedMps=${result.lastSpeedMps}, " +
                "sensorValue=${result.sensorValue}, interval=${config?.smoothBrakeIntervalTime ?: 30}, " +
                "duration=${config?.smoothBrakeDuration ?: 20}"
        )

        // Records event type 20 at result.time, which is the newest fix's time, while the rate
        // limit inside the judge used the wall clock.
        initUpAction(
            bearing,
            20,
            point,
            speed,
            address,
            0L,
            dangerousTime,
            null,
            result.time,
            null,
            null,
            null,
            null,
            null
        )

        // The prompt plays only if a listener was supplied and both the master smooth-voice switch
        // and the parking voice switch equal 1.
        if (isSmoothBrakeVoiceOn() && initPlay != null) {
            initPlay.isPromptPlay(20)
        }
    }

    /**
     * 平顺行驶
     */
    fun checkSmoothDriving(
        config: BaseAlgorithmConfig?,
        address: String,
        gnsBeans: List<GnsBean>,
        initPlay: PromptPlayListener?,
    ) {
        // Same flow as checkSmoothBrake, but rejections are logged only to DrivingLog, since the
        // judge already writes detailed XLog lines.
        val result = judgeSmoothDriving(
            state = liveSmoothState,
            config = config,
            list = gnsBeans,
            nowTime = System.currentTimeMillis(),
        ) ?: return

        if (result.status == SmoothJudgeStatus.FILTERED) {
            DrivingLog.e(TAG_FILTER, "checkSmoothDriving filter ${result.reason}，time:${result.time}")
            return
        }

        if (result.status == SmoothJudgeStatus.COLLECTING) return

        val bearing = gnsBeans.last().location.bearing
        val point = LatLng(gnsBeans.last().location.latitude, gnsBeans.last().location.longitude)
        val speed = gnsBeans.last().location.speed * 3.6f
        val dangerousTime = gnsBeans.last().dangerousTimes
        DrivingLog.d(TAG, "checkSmoothDriving，time:${result.time}")

        // Records event type 22 at the newest fix's position and time.
        initUpAction(
            bearing,
            22,
            point,
            speed,
            address,
            0L,
            dangerousTime,
            null,
            result.time,
            null,
            null,
            null,
            null,
            null
        )

        if (isSmoothDrivingVoiceOn() && initPlay != null) {
            initPlay.isPromptPlay(22)
        }
    }

    /**
     * 平顺启车
     */
    fun checkSmoothStart(
        config: BaseAlgorithmConfig?,
        address: String,
        gnsBeans: List<GnsBean>,
        initPlay: PromptPlayListener?,
    ) {
        // Same flow as checkSmoothBrake, driven by the start buffer in the shared live state.
        val result = judgeSmoothStart(
            state = liveSmoothState,
            config = config,
            list = gnsBeans,
            nowTime = System.currentTimeMillis(),
        ) ?: return

        if (result.status == SmoothJudgeStatus.FILTERED) {
            DrivingLog.e(TAG_FILTER, "checkSmoothStart filter ${result.reason}，time:${result.time}")
            XLog.tag(TAG_FILTER).d(
                "smoothStart filter reason=${result.reason}, time=${result.time}, speedKmh=${gnsBeans.last().location.speed * 3.6f}, " +
                    "lastSpeedMps=${result.lastSpeedMps}, sensorValue=${result.sensorValue}, " +
                    "interval=${config?.smoothStartIntervalTime ?: 30}, duration=${config?.smoothStartDuration ?: 20}, " +
                    "threshold=${config?.smoothStartThreshold ?: 1.3}, jerk=${config?.smoothStartJerkThreshold ?: 1.8}"
            )
            return
        }

        if (result.status == SmoothJudgeStatus.COLLECTING) return

        val bearing = gnsBeans.last().location.bearing
        val point = LatLng(gnsBeans.last().location.latitude, gnsBeans.last().location.longitude)
        val speed = gnsBeans.last().location.speed * 3.6f
        val dangerousTime = gnsBeans.last().dangerousTimes

        // Records event type 21. The trigger log here is written after the prompt rather than
        // before the record as in the brake check.
        initUpAction(
            bearing,
            21,
            point,
            speed,
            address,
            0L,
            dangerousTime,
            null,
            result.time,
            null,
            null,
            null,
            null,
            null
        )

        if (isSmoothStartVoiceOn() && initPlay != null) {
            initPlay.isPromptPlay(21)
        }

        XLog.tag(TAG).d(
            "smoothStart trigger time=${result.time}, speedKmh=$speed, lastSpeedMps=${result.lastSpeedMps}, " +
                "sensorValue=${result.sensorValue}, interval=${config?.smoothStartIntervalTime ?: 30}, " +
                "duration=${config?.smoothStartDuration ?: 20}"
        )
        DrivingLog.d(TAG, "checkSmoothStart，time:${result.time}")
    }

    /**
     * 根据车辆角度、手机重力方向变化判断分神，满足条件后延迟3s上报
     */
    fun getPlayPhoneDistracted(
        gnsBeans: List<GnsBean>,
        config: BaseAlgorithmConfig?,
        address: String,
        diffHeadings: List<Float>,
        gravityYs: List<Float>,
        gravityZs: List<Float>,
        promptPlay: PromptPlayListener,
        behavior: Int
    ) {
        // Needs more than five fixes. The bearing comparison reaches back to the third-newest fix,
        // and the speed test reads the last three.
        if (gnsBeans.size > 5) {
            if (diffHeadings.isNotEmpty()
                && gravityYs.isNotEmpty()
                && gravityZs.isNotEmpty()
                && !DrivingPrefs.isBike()
            ) {
                val nowGns = gnsBeans[gnsBeans.size - 1]
                val oldGns2 = gnsBeans[gnsBeans.size - 3]
                //车辆角度变化的绝对值
                var mDegress: Float = abs(nowGns.location.bearing - oldGns2.location.bearing)
                // Folds the wrap at 360 degrees. For example, bearings 350 and 10 give an absolute
                // difference of 340, which becomes 20.
                if (mDegress > 180f) {
                    mDegress = abs(mDegress - 360)
                }
                // mOrientationAngles keeps the last three heading changes across calls. Because
                // the loop below returns on any value over 2, a turn in any of the last three
                // qualifying calls blocks detection.
                MainManager.mOrientationAngles.add(mDegress)
                if (MainManager.mOrientationAngles.size > 3) {
                    MainManager.mOrientationAngles.removeFirst()
                }
                // Default minimum is 30 km/h, compared against m/s speeds multiplied by 3.6.
                val distractionMinSpeed = config?.distractionMinSpeed ?: 30.0
                //最近3个点的车速都大于阈值
                if (gnsBeans.takeLast(3).all { it.location.speed * 3.6 > distractionMinSpeed }) {
                    // Only the newest value of each of the three series is used.
                    val mLongitudinalGravity = gravityYs.lastOrNull() ?: 0f
                    val mLatestZ = gravityZs.lastOrNull() ?: 0f
                    val m1DegressMax = diffHeadings.lastOrNull() ?: 0f
                    // Thresholds come from MainManager.algorithmConfig rather than the config
                    // parameter, with defaults heading 10, gravityY 4 and gravityZ 4.
                    val algorithmConfig = MainManager.algorithmConfig
                    val headingConfig = algorithmConfig?.heading ?: 10
                    val gravityYConfig = algorithmConfig?.gravityY ?: 4
                    val gravityZConfig = algorithmConfig?.gravityZ ?: 4
                    DrivingLog.e(
                        TAG,
                        "lastDiffHeading：" + m1DegressMax + ",headingConfig:" + headingConfig + ",yConfig:" + gravityYConfig + ",zConfig:" + gravityZConfig
                    )
                    // Needs a heading reading of at least the heading limit and a gravity reading
                    // beyond its limit on either axis. With defaults, heading 12, y 2 and z 5 pass
                    // because 12 is at least 10 and 5 exceeds 4.
                    val isDistracted = abs(m1DegressMax) >= headingConfig &&
                            (abs(mLongitudinalGravity) > gravityYConfig || abs(mLatestZ) > gravityZConfig)
                    // Values are captured now, so the delayed report describes the fix at
                    // detection time rather than the one current 3 seconds later.
                    val dangerousTimes = nowGns.dangerousTimes
                    val time = nowGns.time
                    val bearing = nowGns.location.bearing
                    val speed = nowGns.location.speed * 3.6f
                    val point = LatLng(nowGns.location.latitude, nowGns.location.longitude)
                    //车辆角度变化大于2的时候，不会触发
                    for (data in MainManager.mOrientationAngles) {
                        if (data > 2) {
                            return
                        }
                    }
                    if (isDistracted) {
                        // Rejects when a GPS gap was seen in the last 3000 ms; see isGpsFiltered.
                        if (isGpsFiltered(gnsBeans)) {
                            DrivingLog.e(TAG, "分神GPS过滤")
                            return
                        }
                        // The report runs 3000 ms later. At that moment reportDelayedDistraction
                        // re-checks the call state, the hard-event window and the distraction
                        // interval, so a brake recorded in between still cancels it.
                        HANDLER.postDelayed({
                            reportDelayedDistraction(
                                bearing,
                                behavior,
                                point,
                                speed,
                                address,
                                dangerousTimes,
                                time,
                                promptPlay,
                                config
                            )
                        }, 3000L)
                    }
                }
            }
        }
    }

    /**
     * 最近3个点车速都大于阈值时上报分神行为
     */
    fun getDistracted(
        config: BaseAlgorithmConfig?,
        address: String,
        behavior: Int,
        callTime: Long,
        initPlay: PromptPlayListener,
        gnsBeans: ArrayList<GnsBean>
    ) {
        // Needs more than three fixes. No interval check applies here, so every qualifying call
        // records an event and may prompt.
        if (gnsBeans.size > 3) {
            val distractionMinSpeed = config?.distractionMinSpeed ?: 30.0
            val isAboveSpeed = gnsBeans.takeLast(3).all { it.location.speed * 3.6 > distractionMinSpeed }
            // happenTime comes from DateHelper.changeTime() at call time rather than the fix's
            // dangerousTimes. The recorded speed is nowGns.speed, while the speed test uses
            // location.speed.
            val happenTime = DateHelper.changeTime()
            val nowGns = gnsBeans.last()
            if (isAboveSpeed) {
                // callTime is passed through. initUpAction keeps it only for event types 7 and 8.
                initUpAction(
                    nowGns.location.bearing,
                    behavior,
                    LatLng(nowGns.location.latitude, nowGns.location.longitude),
                    nowGns.speed,
                    address,
                    callTime,
                    happenTime,
                    null,
                    nowGns.time,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                if (DrivingPrefs.getDistractedVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                    initPlay.isPromptPlay(4)
                }
            }
        }
    }

    /**
     * 行驶中触摸手机的分神识别
     */
    fun playPhoneDistracted(
        config: BaseAlgorithmConfig?,
        calcData: CalcData,
        gnsBeans: List<GnsBean>,
        promptPlay: PromptPlayListener,
        behavior: Int
    ) {
        // Needs more than five fixes, since the speed test covers the last five.
        if (gnsBeans.size > 5) {
            val phoneTouched = calcData.isPhoneTouched
            val nowGns = gnsBeans.last()
            val time = nowGns.time
            val bearing = nowGns.location.bearing
            val speed = 3.6f * nowGns.location.speed
            val point = LatLng(nowGns.location.latitude, nowGns.location.longitude)
            val dangerousTimes = nowGns.dangerousTimes
            val distractionMinSpeed = config?.distractionMinSpeed ?: 30.0
            // All five newest fixes must exceed the minimum. With the default 30 km/h, one fix at
            // 8 m/s (28.8 km/h) blocks the event.
            val isAboveSpeed = gnsBeans.takeLast(5).all { it.location.speed * 3.6 > distractionMinSpeed }
            if (isAboveSpeed && phoneTouched) {
                // Shares distractedDate with reportDelayedDistraction, so a report from either
                // path restarts the interval for both. The address is always recorded as an empty
                // string here.
                if (MainManager.distractedDate == null) {
                    MainManager.distractedDate = Date()
                    initUpAction(
                        bearing,
                        behavior,
                        point,
                        speed,
                        "",
                        0L,
                        dangerousTimes,
                        null,
                        time,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    if (DrivingPrefs.getDistractedVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                        promptPlay.isPromptPlay(4)
                    }
                } else {
                    val dura = TimeUtil.calLastedTime(MainManager.distractedDate)
                    // The interval default here is 30, against 5 in reportDelayedDistraction.
                    if (dura > (config?.distractionIntervalTime ?: 30)) {
                        MainManager.distractedDate = Date()
                        initUpAction(
                            bearing,
                            behavior,
                            point,
                            speed,
                            "",
                            0L,
                            dangerousTimes,
                            null,
                            time,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                        if (DrivingPrefs.getDistractedVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                            promptPlay.isPromptPlay(4)
                        }
                    }
                }
            }
        }
    }

    /**
     * 急加速行为识别
     */
    fun initAccelerate(
        config: BaseAlgorithmConfig?,
        address: String,
        gnsBeans: List<GnsBean>,
        initPlay: PromptPlayListener,
        testMode: Boolean = false
    ) {
        // Needs more than four fixes because five consecutive fixes are read.
        if (gnsBeans.size > 4) {
            val acceleMinSpeed = config?.acceleMinSpeed ?: 20.0
            val acceleThreshold = config?.acceleThreshold ?: 8.5
            val acceleIntervalTime = config?.acceleIntervalTime ?: 5
            //当前距离
            val nowGns = gnsBeans[gnsBeans.size - 1]
            //前一次距离
            val oldGns = gnsBeans[gnsBeans.size - 2]
            //前两次距离
            val oldGns2 = gnsBeans[gnsBeans.size - 3]
            //前三次距离
            val oldGns3 = gnsBeans[gnsBeans.size - 4]
            //前四次距离
            val oldGns4 = gnsBeans[gnsBeans.size - 5]

            // Compares the bearings of the second- and fourth-newest fixes. A folded difference of
            // 20 degrees or more stamps accelerateAngleTime, even when no acceleration follows.
            val twoAngle = abs(oldGns.location.bearing - oldGns3.location.bearing)
            //两个点角度差大于等于20度时记录为转弯
            if ((if (twoAngle > 180f) {
                    abs(twoAngle - 360)
                } else {
                    twoAngle
                }) >= 20
            ) {
                accelerateAngleTime = System.currentTimeMillis()
            }
            // Fix spacing for the two speed steps that end at oldGns and oldGns2.
            val timeSpeedNow = oldGns.time - oldGns2.time
            val timeSpeedOld = oldGns2.time - oldGns3.time
            // Gaps are floored at 1000 ms and rounded to 0.1 s, so close fixes cannot inflate the
            // rate. A 600 ms gap counts as 1.0 s and a 1240 ms gap as 1.2 s.
            val calcIntervalTimeNow =
                NumberUtil.round(maxOf(timeSpeedNow, 1000L) / 1000.toDouble(), 1).toFloat()
            val calcIntervalTimeOld =
                NumberUtil.round(maxOf(timeSpeedOld, 1000L) / 1000.toDouble(), 1).toFloat()
            //前一次-前两次
            val dBetweenSpeed: Float =
                (oldGns.location.speed * 3.6f - oldGns2.location.speed * 3.6f) / calcIntervalTimeNow
            // The rate must lie strictly between the threshold and 15 km/h per second. For
            // example, 30 then 40 km/h over 1.0 s gives 10, which passes the default 8.5.
            val promptVoiceDegree = dBetweenSpeed > acceleThreshold && dBetweenSpeed < 15

            //行为分神识别之滤波
            val filterDegree = GravityUtil.getLongitudinalG(abs(dBetweenSpeed))

            // Called on every pass, so it also stamps playPhoneAngleTime here, which affects
            // initAngle.
            val isPlayFilterData4 = checkStrongMotion(gnsBeans)

            //前两次-前三次的前趋势
            val zTrend: Float =
                (oldGns2.location.speed * 3.6f - oldGns3.location.speed * 3.6f) / calcIntervalTimeOld
            //前趋势的绝对值需要大于本次的0.3倍
            val yTrendToZ = abs(zTrend) > abs(dBetweenSpeed * 0.3)
            DrivingLog.w(
                TAG,
                "急加速，差值：" + dBetweenSpeed + ",前趋势：" + zTrend
            )

            // Speeds of the five newest fixes in km/h. speedPattern needs s0 > s1 > s2 > s3, s1 to
            // s3 above the minimum and s3 different from s4. When one DeviceBrand check is true,
            // s3 must also exceed s4.
            val s0 = nowGns.location.speed * 3.6f
            val s1 = oldGns.location.speed * 3.6f
            val s2 = oldGns2.location.speed * 3.6f
            val s3 = oldGns3.location.speed * 3.6f
            val s4 = oldGns4.location.speed * 3.6f
            //每秒速度大于阈值，并且一直保持加速中
            val speedPattern = s0 > s1 && s1 > acceleMinSpeed
                    && s1 > s2 && s2 > acceleMinSpeed
                    && s2 > s3 && s3 > acceleMinSpeed
                    && s3 != s4
                    && !(DeviceBrand.isHuawei() && !(s3 > s4))
            // All five newest fixes need more than 8 satellites, so a single weak fix rejects the
            // event.
            val satellite = nowGns.location.satellites > 8 && oldGns.location.satellites > 8
                    && oldGns2.location.satellites > 8
                    && oldGns3.location.satellites > 8 && oldGns4.location.satellites > 8
            // In test mode an acceleration event and prompt 2 are recorded on every call, before
            // any threshold or filter, and without touching the rate-limit timestamps.
            if (testMode) {
                initUpAction(
                    oldGns.location.bearing,
                    2,
                    LatLng(
                        oldGns.location.latitude,
                        oldGns.location.longitude
                    ),
                    oldGns.location.speed * 3.6f,
                    address,
                    0L,
                    oldGns.dangerousTimes,
                    filterDegree,
                    oldGns.time,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                initPlay.isPromptPlay(2)
            }
            //大于当前阈值，并且是加速中
            if (oldGns2.location.speed * 3.6f >= acceleMinSpeed && promptVoiceDegree) {
                DrivingLog.e(
                    TAG,
                    "急加速，差值：" + dBetweenSpeed + ",前趋势：" + zTrend
                )
                if (!yTrendToZ) {
                    DrivingLog.e(
                        TAG, "急加速过滤，趋势未达到"
                    )
                    return
                }
                if (!speedPattern) {
                    DrivingLog.e(
                        TAG, "急加速过滤，速度趋势不是递增"
                    )
                    return
                }
                if (isGpsFiltered(gnsBeans)) {
                    DrivingLog.e(
                        TAG, "急加速GPS过滤"
                    )
                    return
                }
                if (!satellite) {
                    DrivingLog.e(
                        TAG, "急加速信号突然变差过滤"
                    )
                    return
                }
                if (!isPlayFilterData4) {
                    DrivingLog.e(
                        TAG, "急加速传感器过滤"
                    )
                    return
                }
                //转弯之后3s内的急加速也要过滤
                if (accelerateAngleTime > 0L && System.currentTimeMillis() - accelerateAngleTime < 3000L) {
                    DrivingLog.e(
                        TAG, "急加速过滤，发生在转弯情况"
                    )
                    return
                }
                // Dumps the last 50 MainManager.sensorDatas entries, only when more than 50 exist.
                val sensorDatas = MainManager.sensorDatas
                if (sensorDatas.size > 50) {
                    XLog.tag(TAG).e("急加速：" + sensorDatas.takeLast(50).joinToString())
                }
                // The first event passes at once. Later ones need more than acceleIntervalTime
                // seconds of wall clock since the last, so the default 5 turns 4.9 s into a silent
                // drop.
                if (startAccelerateTime == 0L) {
                    startAccelerateTime = System.currentTimeMillis()
                    // Reports the second-newest fix, where the measured speed step ends, along
                    // with its stored dangerousTimes.
                    initUpAction(
                        oldGns.location.bearing,
                        2,
                        LatLng(
                            oldGns.location.latitude,
                            oldGns.location.longitude
                        ),
                        oldGns.location.speed * 3.6f,
                        address,
                        0L,
                        oldGns.dangerousTimes,
                        filterDegree,
                        oldGns.time,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    // Starts the distraction suppression window checked by
                    // reportDelayedDistraction.
                    MainManager.filterDistractedTime = Date()
                    if (DrivingPrefs.getAccVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                        initPlay.isPromptPlay(2)
                    }
                } else {
                    //判断与上次发生急加速的时间相差
                    if (System.currentTimeMillis() - startAccelerateTime > acceleIntervalTime * 1000) {
                        startAccelerateTime = System.currentTimeMillis()
                        initUpAction(
                            oldGns.location.bearing,
                            2,
                            LatLng(
                                oldGns.location.latitude,
                                oldGns.location.longitude
                            ),
                            oldGns.location.speed * 3.6f,
                            address,
                            0L,
                            oldGns.dangerousTimes,
                            filterDegree,
                            oldGns.time,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                        MainManager.filterDistractedTime = Date()
                        if (DrivingPrefs.getAccVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                            initPlay.isPromptPlay(2)
                        }
                    }
                }
            }
        }
    }

    /**
     * 急转弯识别
     */
    fun initAngle(
        config: BaseAlgorithmConfig?,
        address: String,
        gnsBeans: List<GnsBean>,
        initPlay: PromptPlayListener,
        testMode: Boolean = false
    ) {
        //急转弯的判断：角度变化全是递增或者全是减小
        if (gnsBeans.size > 5) {
            // Needs more than five fixes, although only the four newest are read here.
            // isGpsFiltered also needs more than five.
            val sharpTurnIntervalTime =
                config?.sharpTurnIntervalTime ?: 20
            val sharpTurnThreshold = config?.sharpTurnThreshold ?: 0.3
            val sharpTurnMinSpeed = config?.sharpTurnMinSpeed ?: 28.0
            val nowGns = gnsBeans[gnsBeans.size - 1]
            //前一次距离
            val oldGns = gnsBeans[gnsBeans.size - 2]
            //前两次距离
            val oldGns2 = gnsBeans[gnsBeans.size - 3]
            //前三次距离
            val oldGns3 = gnsBeans[gnsBeans.size - 4]

            // Both sensor checks run before the thresholds, so the playPhoneAngleTime stamp
            // happens on every call.
            val isPlayFilterData4 = checkStrongMotion(gnsBeans)
            val hasStrongAccelPattern = hasStrongAccelPattern(gnsBeans)
            // Span from the third-newest to the newest fix, floored at 2000 ms and rounded to 0.1
            // s.
            val timeGNS: Long = nowGns.time - oldGns2.time
            val calPredictNextTime =
                NumberUtil.round(maxOf(timeGNS, 2000L) / 1000.toDouble(), 1).toFloat()
            val calCalculateTime =
                NumberUtil.round(maxOf(timeGNS, 2000L) / 1000.toDouble(), 1).toFloat()
            //三个点的平均速度
            val predictNextTrendSpeed =
                (nowGns.location.speed * 3.6f + oldGns.location.speed * 3.6f + oldGns2.location.speed * 3.6f) / (calPredictNextTime + 1)
            //最新-前两次
            val dDegress: Float = nowGns.location.bearing - oldGns2.location.bearing
            // The bearing change over the span, folded into 0 to 180 degrees.
            val absAngle = abs(dDegress)
            val dDegress2 = if (absAngle > 180f) {
                abs(absAngle - 360)
            } else {
                absAngle
            }
            // GravityUtil receives the turn rate in degrees per second and the speed estimate. For
            // example, 30 degrees over 2.0 s passes 15.
            val calG: Float =
                GravityUtil.getG(dDegress2 / calCalculateTime, predictNextTrendSpeed)
            DrivingLog.w(
                TAG,
                "急转弯，G：$calG,速度：$predictNextTrendSpeed,角度：$dDegress"
            )

            // Three consecutive bearing steps. Each must be at least 5 degrees in one shared
            // direction, and a step beyond ±180 counts as the opposite direction. For example, 350
            // to 5 gives -345, which counts with the positive turns.
            val dBetweenAngle1 = nowGns.location.bearing - oldGns.location.bearing
            val dBetweenAngle2 = oldGns.location.bearing - oldGns2.location.bearing
            val dBetweenAngle3 = oldGns2.location.bearing - oldGns3.location.bearing
            //正方向判断
            val left1 = dBetweenAngle1 >= 5f && dBetweenAngle1 < 180f || dBetweenAngle1 < -180f
            val left2 = dBetweenAngle2 >= 5f && dBetweenAngle2 < 180f || dBetweenAngle2 < -180f
            val left3 = dBetweenAngle3 >= 5f && dBetweenAngle3 < 180f || dBetweenAngle3 < -180f
            //反方向判断
            val right1 = dBetweenAngle1 > -180f && dBetweenAngle1 <= -5f || dBetweenAngle1 > 180f
            val right2 = dBetweenAngle2 > -180f && dBetweenAngle2 <= -5f || dBetweenAngle2 > 180f
            val right3 = dBetweenAngle3 > -180f && dBetweenAngle3 <= -5f || dBetweenAngle3 > 180f
            // The four newest fixes each need more than 8 satellites.
            val satellite =
                nowGns.location.satellites > 8 && oldGns.location.satellites > 8
                        && oldGns2.location.satellites > 8
                        && oldGns3.location.satellites > 8
            val anglePattern = (left1 && left2 && left3) || (right1 && right2 && right3)

            // In test mode a turn event and prompt 3 are recorded on every call, without filters
            // or rate limiting.
            if (testMode) {
                initUpAction(
                    oldGns2.location.bearing,
                    3,
                    LatLng(
                        oldGns2.location.latitude,
                        oldGns2.location.longitude,
                    ),
                    predictNextTrendSpeed,
                    address,
                    0,
                    oldGns2.dangerousTimes,
                    calG,
                    oldGns2.time,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                initPlay.isPromptPlay(3)
            }

            //大于当前阈值，并且速度达到要求
            if (calG > sharpTurnThreshold && calG < 1 && abs(dDegress2) > 15
                && predictNextTrendSpeed >= sharpTurnMinSpeed
            ) {
                DrivingLog.e(
                    TAG,
                    "急转弯，G：$calG,速度：$predictNextTrendSpeed,角度：$dDegress"
                )
                if (!anglePattern) {
                    DrivingLog.e(
                        TAG, "急转弯趋势过滤"
                    )
                    return
                }
                if (isGpsFiltered(gnsBeans)) {
                    DrivingLog.e(
                        TAG, "急转弯GPS过滤"
                    )
                    return
                }
                if (!satellite) {
                    DrivingLog.e(
                        TAG, "急转弯信号突然变差过滤"
                    )
                    return
                }
                if (!isPlayFilterData4) {
                    DrivingLog.e(
                        TAG, "急转弯传感器过滤"
                    )
                    return
                }
                //传感器产生过大值之后10s内不判定
                if (playPhoneAngleTime > 0L && System.currentTimeMillis() - playPhoneAngleTime < 10000L) {
                    DrivingLog.e(TAG, "产生过大g值，3s不判定")
                    return
                }
                // The last filter needs the calcData pattern from hasStrongAccelPattern on the
                // newest fix.
                if (!hasStrongAccelPattern) {
                    DrivingLog.e(
                        TAG, "急转弯新传感器过滤"
                    )
                    return
                }
                val sensorDatas = MainManager.sensorDatas
                if (sensorDatas.size > 50) {
                    XLog.tag(TAG).e("急转弯：" + sensorDatas.takeLast(50).joinToString())
                }
                // The first turn passes at once. Later ones need more than sharpTurnIntervalTime
                // seconds since the last, default 20.
                if (startAngleTime == 0L) {
                    startAngleTime = System.currentTimeMillis()
                    //记录calG+0.15的g值
                    initUpAction(
                        oldGns2.location.bearing,
                        3,
                        LatLng(
                            oldGns2.location.latitude,
                            oldGns2.location.longitude
                        ),
                        predictNextTrendSpeed,
                        address,
                        0,
                        oldGns2.dangerousTimes,
                        calG + 0.15f,
                        oldGns2.time,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    // Starts the distraction suppression window, as the other hard events do.
                    MainManager.filterDistractedTime = Date()
                    if (DrivingPrefs.getAngleVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                        initPlay.isPromptPlay(3)
                    }
                } else {
                    //判断与上次发生急转弯的时间相差
                    if (System.currentTimeMillis() - startAngleTime > sharpTurnIntervalTime * 1000) {
                        startAngleTime = System.currentTimeMillis()
                        initUpAction(
                            oldGns2.location.bearing,
                            3,
                            LatLng(
                                oldGns2.location.latitude,
                                oldGns2.location.longitude,
                            ),
                            predictNextTrendSpeed,
                            address,
                            0,
                            oldGns2.dangerousTimes,
                            calG + 0.15f,
                            oldGns2.time,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                        MainManager.filterDistractedTime = Date()
                        if (DrivingPrefs.getAngleVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                            initPlay.isPromptPlay(3)
                        }
                    }
                }
            }
        }
    }

    /**
     * 急刹车识别
     */
    fun initSharpSlowdown(
        config: BaseAlgorithmConfig?,
        address: String,
        gnsBeans: List<GnsBean>,
        initPaly: PromptPlayListener,
        testMode: Boolean = false
    ) {
        // Needs more than six fixes because the six newest are read.
        if (gnsBeans.size > 6) {
            val brakeMinSpeed = config?.brakeMinSpeed ?: 19.9
            val brakeThreshold = config?.brakeThreshold ?: 7.95
            val mildBrakeThreshold = config?.mildBrakeThreshold ?: 8.5
            val moderateBrakeThreshold = config?.moderateBrakeThreshold ?: 12.0
            val emergencyThreshold = config?.emergencyThreshold ?: 16.0
            val brakeIntervalTime = config?.brakeIntervalTime ?: 5
            //当前距离
            val nowGns = gnsBeans[gnsBeans.size - 1]
            //前一次距离
            val oldGns = gnsBeans[gnsBeans.size - 2]
            //前两次距离
            val oldGns2 = gnsBeans[gnsBeans.size - 3]
            //前三次距离
            val oldGns3 = gnsBeans[gnsBeans.size - 4]
            //前四次距离
            val oldGns4 = gnsBeans[gnsBeans.size - 5]
            //前五次距离
            val oldGns5 = gnsBeans[gnsBeans.size - 6]
            //前两次-前三次时间
            val timeGNS: Long = oldGns2.time - oldGns3.time
            // The three newest gaps, each floored at 1000 ms and rounded to 0.1 s like in
            // initAccelerate.
            val timeGNSOld: Long = oldGns.time - oldGns2.time
            val timeGNSOld2: Long = nowGns.time - oldGns.time
            val calCalculateTime =
                NumberUtil.round(maxOf(timeGNS, 1000L) / 1000.toDouble(), 1).toFloat()
            val calCalculateTimeOld =
                NumberUtil.round(maxOf(timeGNSOld, 1000L) / 1000.toDouble(), 1).toFloat()
            val calCalculateTimeOld2 =
                NumberUtil.round(maxOf(timeGNSOld2, 1000L) / 1000.toDouble(), 1).toFloat()

            // A folded bearing change of 30 degrees or more between the third- and fifth-newest
            // fixes stamps sharpAngleTime. That stamp blocks brakes for 3000 ms.
            val twoAngle: Float = abs(
                (oldGns2.location.bearing
                        - oldGns4.location.bearing)
            )
            //两个点角度差大于等于30度时记录为转弯
            if ((if (twoAngle > 180f) {
                    abs(twoAngle - 360)
                } else {
                    twoAngle
                }) >= 30
            ) {
                sharpAngleTime = System.currentTimeMillis()
            }

            val s0 = nowGns.location.speed * 3.6f
            val s1 = oldGns.location.speed * 3.6f
            val s2 = oldGns2.location.speed * 3.6f
            val s3 = oldGns3.location.speed * 3.6f
            val s4 = oldGns4.location.speed * 3.6f
            val s5 = oldGns5.location.speed * 3.6f

            //前两次-前三次的速度差
            val dBetweenSpeed: Float = (s2 - s3) / calCalculateTime

            //行为分神识别之滤波
            val filterDegree = GravityUtil.getLongitudinalG(abs(dBetweenSpeed))

            // A per-fix drop from s3 to s2 of over 15 km/h sets isSpeeding. This lowers the
            // accelerometer threshold to 0.25, or 0.15 under one device-brand check. For example,
            // 50 then 33 km/h is a drop of 17.
            val isPlayFilterData4 = checkStrongMotion(gnsBeans, s3 - s2 > 15f)

            //后趋势
            val dBetweenSpeedOld: Float =
                (oldGns.location.speed * 3.6f - oldGns2.location.speed * 3.6f) / calCalculateTimeOld
            // Rates of the two later steps. previousTrend accepts the drop in four cases. The next
            // rate keeps over 30% of it. Or speed held flat and the newest rate keeps over 60%. Or
            // one device-brand check holds with a drop over 14 and a follow-up over 20%. Or the
            // drop alone reaches 15 km/h per second.
            val dBetweenSpeedOld2: Float =
                (nowGns.location.speed * 3.6f - oldGns.location.speed * 3.6f) / calCalculateTimeOld2

            //未减速之前是高速
            val speed = s3 >= brakeMinSpeed
            //出现减速
            val dBetweenSpeedSmall = abs(dBetweenSpeed) >= brakeThreshold
            //减速之后的趋势需要延续
            val previousTrend = abs(dBetweenSpeedOld) > abs(0.3 * dBetweenSpeed)
                    || (s1 == s2 && abs(dBetweenSpeedOld2) > abs(dBetweenSpeed * 0.6))
                    || (DeviceBrand.isHuawei() && abs(dBetweenSpeed) > 14f
                    && abs(dBetweenSpeedOld) > abs(dBetweenSpeed * 0.2))
                    || abs(dBetweenSpeed) >= 15f
            DrivingLog.w(
                TAG,
                "急刹车，差值：$dBetweenSpeed,后趋势：$dBetweenSpeedOld"
            )

            //速度在减小
            val directionLimited = s2 > s1
            // Together with directionLimited, speed must fall as s4 > s3 > s2 > s1, with s3 at the
            // minimum or above. For example, 50, 45, 33, 30 km/h pass with the default 19.9, and
            // the rate is 12.
            val presentDirection = s3 > s2 && s3 >= brakeMinSpeed
            val previousDirection = s4 > s3 && s3 > brakeMinSpeed
            // The five newest fixes each need more than 8 satellites.
            val satellite = nowGns.location.satellites > 8 && oldGns.location.satellites > 8
                    && oldGns2.location.satellites > 8 && oldGns3.location.satellites > 8
                    && oldGns4.location.satellites > 8
            //减速前速度持平时，更早的点需要明显高于当前
            val plateauPattern = if (s3 == s4) {
                // When s3 equals s4, the earlier s5 must exceed them by 60% of the drop rate. For
                // example, s3 = s4 = 40 with rate 10 needs s5 of at least 46. Otherwise, only an
                // equal s4 and s5 under one device-brand check rejects.
                s5 >= s3 + abs(dBetweenSpeed) * 0.6
            } else {
                !(s4 == s5 && DeviceBrand.isHuawei())
            }
            val speedPattern = directionLimited && presentDirection && previousDirection && plateauPattern

            // In test mode a brake event of type 1 and prompt 1 are recorded on every call,
            // without severity grading or filters.
            if (testMode) {
                initUpAction(
                    oldGns2.location.bearing,
                    1,
                    LatLng(
                        oldGns2.location.latitude,
                        oldGns2.location.longitude,
                    ),
                    oldGns2.location.speed * 3.6f,
                    address,
                    0,
                    oldGns2.dangerousTimes,
                    filterDegree,
                    oldGns2.time,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                initPaly.isPromptPlay(1)
            }
            // Entry gate: speed before the drop at least the minimum, and a drop rate of at least
            // brakeThreshold, default 7.95.
            if (speed && dBetweenSpeedSmall
            ) {
                DrivingLog.e(
                    TAG,
                    "急刹车，差值：$dBetweenSpeed,后趋势：$dBetweenSpeedOld"
                )
                if (!previousTrend) {
                    DrivingLog.e(
                        TAG, "急刹车趋势过滤"
                    )
                    return
                }
                if (!speedPattern) {
                    DrivingLog.e(
                        TAG, "急刹车过滤，速度趋势不是递减"
                    )
                    return
                }
                if (isGpsFiltered(gnsBeans)) {
                    DrivingLog.e(
                        TAG, "急刹车GPS过滤"
                    )
                    return
                }
                if (!satellite) {
                    DrivingLog.e(
                        TAG, "急刹车信号突然变差过滤"
                    )
                    return
                }
                if (!isPlayFilterData4) {
                    DrivingLog.e(
                        TAG, "急刹车传感器过滤"
                    )
                    return
                }
                val sensorDatas = MainManager.sensorDatas
                if (sensorDatas.size > 50) {
                    XLog.tag(TAG).e("急刹车：" + sensorDatas.takeLast(50).joinToString())
                }
                //急刹车发生在转弯之后3s内的也过滤
                if (sharpAngleTime > 0L && System.currentTimeMillis() - sharpAngleTime < 3000L) {
                    DrivingLog.e(
                        TAG, "急刹车过滤，发生在转弯情况"
                    )
                    return
                }
                // The first brake passes at once. Later ones need more than brakeIntervalTime
                // seconds, default 5, since the last of any severity.
                if (startSharpSlowDownTime == 0L) {
                    startSharpSlowDownTime = System.currentTimeMillis()
                    // Severity comes from the absolute drop rate. 16 or more gives type 6 with
                    // prompt 6. 12 or more gives type 14, and 8.5 or more gives type 1. Anything
                    // from 7.95 to below 8.5 gives type 13. The last three play prompt 1. The 50,
                    // 45, 33, 30 example, with rate 12, records type 14.
                    val speedKmh = oldGns2.location.speed * 3.6f
                    if (abs(dBetweenSpeed) >= emergencyThreshold) {
                        initUpAction(
                            oldGns2.location.bearing,
                            6,
                            LatLng(
                                oldGns2.location.latitude,
                                oldGns2.location.longitude,
                            ),
                            speedKmh,
                            address,
                            0,
                            oldGns2.dangerousTimes,
                            filterDegree,
                            oldGns2.time,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                        if (DrivingPrefs.getEmergencyVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                            initPaly.isPromptPlay(6)
                        }
                    } else if (abs(dBetweenSpeed) >= moderateBrakeThreshold) {
                        initUpAction(
                            oldGns2.location.bearing,
                            14,
                            LatLng(
                                oldGns2.location.latitude,
                                oldGns2.location.longitude,
                            ),
                            speedKmh,
                            address,
                            0,
                            oldGns2.dangerousTimes,
                            filterDegree,
                            oldGns2.time,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                        if (DrivingPrefs.getBrakeVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                            initPaly.isPromptPlay(1)
                        }
                    } else if (abs(dBetweenSpeed) >= mildBrakeThreshold) {
                        initUpAction(
                            oldGns2.location.bearing,
                            1,
                            LatLng(
                                oldGns2.location.latitude,
                                oldGns2.location.longitude,
                            ),
                            speedKmh,
                            address,
                            0,
                            oldGns2.dangerousTimes,
                            filterDegree,
                            oldGns2.time,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                        if (DrivingPrefs.getBrakeVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                            initPaly.isPromptPlay(1)
                        }
                    } else {
                        initUpAction(
                            oldGns2.location.bearing,
                            13,
                            LatLng(
                                oldGns2.location.latitude,
                                oldGns2.location.longitude,
                            ),
                            speedKmh,
                            address,
                            0,
                            oldGns2.dangerousTimes,
                            filterDegree,
                            oldGns2.time,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                        if (DrivingPrefs.getBrakeVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                            initPaly.isPromptPlay(1)
                        }
                    }
                    // Set once after whichever severity was recorded, starting the distraction
                    // suppression window.
                    MainManager.filterDistractedTime = Date()
                } else {
                    //判断与上次发生急刹车的时间相差
                    if (System.currentTimeMillis() - startSharpSlowDownTime > brakeIntervalTime * 1000) {
                        startSharpSlowDownTime = System.currentTimeMillis()
                        val speedKmh = oldGns2.location.speed * 3.6f
                        if (abs(dBetweenSpeed) >= emergencyThreshold) {
                            initUpAction(
                                oldGns2.location.bearing,
                                6,
                                LatLng(
                                    oldGns2.location.latitude,
                                    oldGns2.location.longitude,
                                ),
                                speedKmh,
                                address,
                                0,
                                oldGns2.dangerousTimes,
                                filterDegree,
                                oldGns2.time,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                            if (DrivingPrefs.getEmergencyVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                                initPaly.isPromptPlay(6)
                            }
                        } else if (abs(dBetweenSpeed) >= moderateBrakeThreshold) {
                            initUpAction(
                                oldGns2.location.bearing,
                                14,
                                LatLng(
                                    oldGns2.location.latitude,
                                    oldGns2.location.longitude,
                                ),
                                speedKmh,
                                address,
                                0,
                                oldGns2.dangerousTimes,
                                filterDegree,
                                oldGns2.time,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                            if (DrivingPrefs.getBrakeVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                                initPaly.isPromptPlay(1)
                            }
                        } else if (abs(dBetweenSpeed) >= mildBrakeThreshold) {
                            initUpAction(
                                oldGns2.location.bearing,
                                1,
                                LatLng(
                                    oldGns2.location.latitude,
                                    oldGns2.location.longitude,
                                ),
                                speedKmh,
                                address,
                                0,
                                oldGns2.dangerousTimes,
                                filterDegree,
                                oldGns2.time,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                            if (DrivingPrefs.getBrakeVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                                initPaly.isPromptPlay(1)
                            }
                        } else {
                            initUpAction(
                                oldGns2.location.bearing,
                                13,
                                LatLng(
                                    oldGns2.location.latitude,
                                    oldGns2.location.longitude,
                                ),
                                speedKmh,
                                address,
                                0,
                                oldGns2.dangerousTimes,
                                filterDegree,
                                oldGns2.time,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                            if (DrivingPrefs.getBrakeVoice() == 1 && DrivingPrefs.getDangerousOpen() == 1) {
                                initPaly.isPromptPlay(1)
                            }
                        }
                        MainManager.filterDistractedTime = Date()
                    }
                }
            }
        }
    }

    /**
     * 最近几个点之间存在GPS间隔过大的情况时，之后3秒内都过滤
     */
    private fun isGpsFiltered(list: List<GnsBean>, isSpeeding: Boolean = false): Boolean {
        // With five or fewer fixes there is nothing to compare and the result is false.
        if (list.size > 5) {
            //当前距离
            val nowGns = list[list.size - 1]
            //前一次距离
            val oldGns = list[list.size - 2]
            //前两次距离
            val oldGns2 = list[list.size - 3]
            //前三次距离
            val oldGns3 = list[list.size - 4]
            //前四次距离
            val oldGns4 = list[list.size - 5]
            // Gaps between the five newest fixes.
            val timeGNS1 = nowGns.time - oldGns.time
            val timeGNS2 = oldGns.time - oldGns2.time
            val timeGNS3 = oldGns2.time - oldGns3.time
            val timeGNS4 = oldGns3.time - oldGns4.time
            //存在大于1.45秒没有定到位的点
            if (timeGNS1 > 1450L || timeGNS2 > 1450L || timeGNS3 > 1450L || timeGNS4 > 1450L) {
                // A gap over 1450 ms stamps the wall clock. Because the check below measures from
                // the latest stamp, fixes stay filtered for 3000 ms even after they arrive
                // regularly again. For example, a detector called 2 s after a gap is still
                // rejected.
                mLoseGpsTime = System.currentTimeMillis()
            }
            return System.currentTimeMillis() - mLoseGpsTime <= 3000
        }
        return false
    }

    /**
     * 记录加速度较大的时间，并判断最近的传感器数据是否存在强烈运动
     */
    private fun checkStrongMotion(list: List<GnsBean>, isSpeeding: Boolean = false): Boolean {
        // Side effect first: a finite newest reading with any axis at 0.6 or beyond stamps
        // playPhoneAngleTime. The returned value comes only from evaluateRiskSensorEvidence.
        val latest = list.lastOrNull()
        if (latest != null &&
            latest.accelerometerXs.isNotEmpty() &&
            latest.accelerometerYs.isNotEmpty() &&
            latest.accelerometerZs.isNotEmpty()
        ) {
            val ax = latest.accelerometerXs.last()
            val ay = latest.accelerometerYs.last()
            val az = latest.accelerometerZs.last()
            if (ax.isFinite() && ay.isFinite() && az.isFinite() &&
                (abs(ax) >= 0.6f || abs(ay) >= 0.6f || abs(az) >= 0.6f)
            ) {
                playPhoneAngleTime = System.currentTimeMillis()
            }
        }
        return evaluateRiskSensorEvidence(list, isSpeeding).strongMotion
    }

    fun evaluateRiskSensorEvidence(
        gnsBeans: List<GnsBean>,
        isSpeeding: Boolean = false,
    ): RiskSensorEvidence {
        val isSamsung = DeviceBrand.isSamsung()
        // Threshold choice: isSpeeding forces 0.25, or 0.15 under one device-brand check.
        // Otherwise the stored preference for that brand group applies.
        val configuredThreshold = when {
            isSpeeding && isSamsung -> 0.15f
            isSpeeding -> 0.25f
            isSamsung -> DrivingPrefs.getSamsungSensorValue()
            else -> DrivingPrefs.getSensorValue()
        }
        // A stored value that is non-finite, zero or negative falls back to 0.05 or 0.12 depending
        // on the same brand check.
        val safeFallback = if (isSamsung) 0.05f else 0.12f
        val threshold = configuredThreshold
            .takeIf { it.isFinite() && it > 0f }
            ?: safeFallback
        // An empty list still reports the threshold that would apply, with no samples.
        val latest = gnsBeans.lastOrNull() ?: return RiskSensorEvidence(
            available = false,
            strongMotion = false,
            threshold = threshold,
            peakAbsAxis = 0f,
            sampleCount = 0,
        )
        // Uses the shortest axis length, because the loop indexes each axis from its own end.
        val maxSize = minOf(
            latest.accelerometerXs.size,
            latest.accelerometerYs.size,
            latest.accelerometerZs.size,
        )
        // Needs at least seven samples per axis, since the loop reads the second- to sixth-newest
        // positions.
        if (maxSize <= 6) {
            return RiskSensorEvidence(
                available = false,
                strongMotion = false,
                threshold = threshold,
                peakAbsAxis = 0f,
                sampleCount = 0,
            )
        }
        var strongMotion = false
        var sampleCount = 0
        var peakAbsAxis = 0f
        // Checks five samples and skips the newest, scoring each by its largest absolute axis. For
        // example, (0.05, -0.3, 0.1) scores 0.3, which is strong against 0.25.
        for (i in 2 until 7) {
            val x = latest.accelerometerXs[latest.accelerometerXs.size - i]
            val y = latest.accelerometerYs[latest.accelerometerYs.size - i]
            val z = latest.accelerometerZs[latest.accelerometerZs.size - i]
            // Non-finite samples are skipped and not counted. If all five are skipped, available
            // is false.
            if (!x.isFinite() || !y.isFinite() || !z.isFinite()) {
                continue
            }
            val axisAbs = maxOf(abs(x), abs(y), abs(z))
            if (axisAbs > peakAbsAxis) {
                peakAbsAxis = axisAbs
            }
            sampleCount += 1
            if (axisAbs >= threshold) {
                strongMotion = true
            }
        }

        return RiskSensorEvidence(
            available = sampleCount > 0,
            strongMotion = strongMotion,
            threshold = threshold,
            peakAbsAxis = peakAbsAxis,
            sampleCount = sampleCount,
        )
    }

    /**
     * 上报一条数据
     *
     * @param angle          车辆方向角
     * @param dangerousType  行为
     * @param point          当前点上报
     * @param speed          车速
     * @param address        地址
     * @param callTime       通话时间，仅行为7、8记录
     * @param happenTime     告警时间
     * @param filterDegree   过滤滤波后的加速度
     * @param time           发生时的时间戳
     * @param limitSpeed     限速
     * @param speedType      限速的类型  1 或 2
     * @param pointEnd       结束点
     * @param endHappenTime  结束时间
     * @param speedTime      限速时长
     */
    fun initUpAction(
        angle: Float?,
        dangerousType: Int,
        point: LatLng?,
        speed: Float?,
        address: String,
        callTime: Long,
        happenTime: String,
        filterDegree: Float? = null,
        time: Long,
        limitSpeed: Double? = null,
        speedType: Int? = null,
        pointEnd: LatLng? = null,
        endHappenTime: String? = null,
        speedTime: Int? = null,
    ) {
        // RiskEventRecorder receives the event only when its current source is old or pro.
        val recordSource = RiskEventRecorder.currentSource()
        if (recordSource == "old" || recordSource == "pro") {
            RiskEventRecorder.record(
                recordSource,
                dangerousType,
                time,
                happenTime,
                speed ?: 0f,
                point,
                angle,
                filterDegree,
                address,
            )
        }
        // When the source is old and the pro algorithm is supported, the event goes only to
        // RiskEventRecorder. It never reaches mDangerousData or the view model.
        if (recordSource == "old" && MainManager.isSupportAlgorithmPro()) return
        val dangerousAddress = DangerousAddress()
        dangerousAddress.address = address
        dangerousAddress.angle = angle
        dangerousAddress.dangerousBehavior = dangerousType
        //高德坐标转换为百度坐标
        val bdPointStart =
            CoordinateUtil.gcj02ToBd09(point?.latitude ?: 0.0, point?.longitude ?: 0.0)
        // With fewer than two converted values the raw coordinates are kept. A null point is
        // passed to the converter as 0.0, 0.0.
        if (bdPointStart.size >= 2) {
            dangerousAddress.latitude = bdPointStart[0]
            dangerousAddress.longitude = bdPointStart[1]
        } else {
            dangerousAddress.latitude = point?.latitude
            dangerousAddress.longitude = point?.longitude
        }
        dangerousAddress.speed = speed ?: 0f
        dangerousAddress.happenTime = happenTime
        // callTime is stored only for event types 7 and 8.
        if (dangerousType == 7 || dangerousType == 8) {
            dangerousAddress.callTime = callTime
        }
        // May be null; the hard event detectors pass a converted G value here and the other
        // callers pass null.
        dangerousAddress.gravityValue = filterDegree
        // Limit-speed data applies only to type 5. The bike setting stores just the limit.
        // Otherwise speedType 1 stores the limit, and speedType 2 also stores a converted end
        // point, end time and duration.
        if (dangerousType == 5) {
            if (DrivingPrefs.isBike()) {
                dangerousAddress.limitSpeed = limitSpeed?.toFloat()
            } else {
                if (speedType != null && speedType == 1) {
                    dangerousAddress.speedType = speedType
                    dangerousAddress.limitSpeed = limitSpeed?.toFloat()
                } else if (speedType != null && speedType == 2) {
                    val bdPointEnd =
                        CoordinateUtil.gcj02ToBd09(pointEnd?.latitude ?: 0.0, pointEnd?.longitude ?: 0.0)
                    dangerousAddress.speedType = speedType
                    if (bdPointEnd.size >= 2) {
                        dangerousAddress.latEnd = bdPointEnd[0]
                        dangerousAddress.lngEnd = bdPointEnd[1]
                    } else {
                        dangerousAddress.latEnd = pointEnd?.latitude
                        dangerousAddress.lngEnd = pointEnd?.longitude
                    }
                    dangerousAddress.happenTimeEnd = endHappenTime
                    dangerousAddress.limitSpeed = limitSpeed?.toFloat()
                    dangerousAddress.speedTime = speedTime
                }
            }
        }
        // MainManager keeps only the most recent event's type and time; each call overwrites them.
        MainManager.dangerousType = dangerousType
        MainManager.dangerousTime = time
        MainManager.mDangerousData.add(dangerousAddress)
        // When the view model is null, the event is still in mDangerousData but no update is
        // pushed.
        Cactus.getInstance().viewModel?.updateDangerous(dangerousAddress)
    }

    /**
     * Clears the shared live state, including each smooth judge's trigger timestamp.
     */
    fun resetLiveSmoothJudgeState() {
        liveSmoothState.reset()
    }

    /**
     * Runs the brake judge on a caller-owned state. nowTime defaults to the newest fix time, or 0
     * for an empty list, so replayed fixes drive the interval check by data time rather than wall
     * clock.
     */
    fun debugCheckSmoothBrake(
        state: SmoothJudgeState,
        config: BaseAlgorithmConfig?,
        gnsBeans: List<GnsBean>,
        nowTime: Long = gnsBeans.lastOrNull()?.time ?: 0L,
    ): SmoothJudgeResult? {
        return judgeSmoothBrake(state, config, gnsBeans, nowTime)
    }

    fun debugCheckSmoothStart(
        state: SmoothJudgeState,
        config: BaseAlgorithmConfig?,
        gnsBeans: List<GnsBean>,
        nowTime: Long = gnsBeans.lastOrNull()?.time ?: 0L,
    ): SmoothJudgeResult? {
        return judgeSmoothStart(state, config, gnsBeans, nowTime)
    }

    fun debugCheckSmoothDriving(
        state: SmoothJudgeState,
        config: BaseAlgorithmConfig?,
        gnsBeans: List<GnsBean>,
        nowTime: Long = gnsBeans.lastOrNull()?.time ?: 0L,
    ): SmoothJudgeResult? {
        return judgeSmoothDriving(state, config, gnsBeans, nowTime)
    }

    /**
     * Each call appends the newest fix speed and judges the whole buffer. All outcomes carry event
     * type 20.
     */
    private fun judgeSmoothBrake(
        state: SmoothJudgeState,
        config: BaseAlgorithmConfig?,
        list: List<GnsBean>,
        nowTime: Long,
    ): SmoothJudgeResult? {
        if (list.isEmpty()) return null

        val interval = config?.smoothBrakeIntervalTime ?: 30
        val threshold = config?.smoothBrakeThreshold ?: 1.2
        val jerkThreshold = config?.smoothBrakeJerkThreshold ?: 1.4
        val duration = config?.smoothBrakeDuration ?: 20

        // Drops the oldest speed before adding, so the buffer never exceeds duration raw m/s
        // values, default 20.
        if (state.speedSmoothBrakeBuffer.size >= duration) {
            state.speedSmoothBrakeBuffer.removeAt(0)
        }

        val currentGns = list.last()
        state.speedSmoothBrakeBuffer.add(currentGns.location.speed)

        if (state.speedSmoothBrakeBuffer.size < duration) {
            return createJudgeResult(
                SmoothJudgeStatus.COLLECTING,
                20,
                currentGns,
                "buffer ${state.speedSmoothBrakeBuffer.size}/$duration"
            )
        }

        // Rejects when the five newest speeds are all below 0.5 m/s. Since the last speed must
        // also be at most 0.5, the stop has to arrive within the last five samples. A tail of 2.1,
        // 1.4, 0.8, 0.4, 0.0 passes both checks.
        if (state.speedSmoothBrakeBuffer.takeLast(5).all { it < 0.5f }) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 20, currentGns, "recent speed")
        }

        // A sensor rejection clears the buffer, so a full new window of duration fixes must be
        // collected before the next verdict.
        val sensorFilterReason = findSensorFilterReason(config, list)
        if (sensorFilterReason != null) {
            state.speedSmoothBrakeBuffer.clear()
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 20, currentGns, sensorFilterReason)
        }

        // Deltas are per fix, not per second. With a full buffer of 20 there are 19.
        val speedDeltas = arrayListOf<Float>()
        for (i in 1 until state.speedSmoothBrakeBuffer.size) {
            speedDeltas.add(state.speedSmoothBrakeBuffer[i] - state.speedSmoothBrakeBuffer[i - 1])
        }

        // 最后的速度需要接近静止
        if (state.speedSmoothBrakeBuffer.last() > 0.5f) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 20, currentGns, "last speed")
        }

        // At least 85% of deltas must be negative. With 19 deltas, 16 negative gives 0.842 and
        // fails, while 17 gives 0.895 and passes.
        val negativeRatio = speedDeltas.count { it < 0 }.toFloat() / speedDeltas.size.toFloat()
        if (negativeRatio < 0.85f) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 20, currentGns, "ratio=$negativeRatio")
        }

        val avgDelta = speedDeltas.average().toFloat()
        // The mean delta equals the total change divided by the delta count. Going from 10 m/s to
        // 0 over 19 deltas gives about -0.53, inside the accepted range from -1.2 to -0.2.
        if (avgDelta > -0.2f || avgDelta < -threshold) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 20, currentGns, "avg=$avgDelta")
        }

        val minDelta = speedDeltas.minOrNull() ?: 0f
        // A single drop steeper than the jerk threshold, default 1.4 m/s, rejects.
        if (minDelta < -jerkThreshold) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 20, currentGns, "min jerk=$minDelta")
        }

        // A change between neighbouring deltas above 1.5 times the jerk threshold rejects. With
        // the default that is 2.1.
        for (i in 1 until speedDeltas.size) {
            val currentJerk = speedDeltas[i] - speedDeltas[i - 1]
            if (kotlin.math.abs(currentJerk) > jerkThreshold * 1.5f) {
                return createJudgeResult(SmoothJudgeStatus.FILTERED, 20, currentGns, "jerk=$currentJerk")
            }
        }

        // Rejected windows here keep the buffer, so the same stop is re-judged on each new fix
        // until the interval, default 30 s, expires or the window slides past it.
        if (nowTime - state.stableBrakeTime < interval * 1000L) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 20, currentGns, "interval")
        }

        // Clearing after a trigger means the next event needs a fresh full buffer.
        state.stableBrakeTime = nowTime
        state.speedSmoothBrakeBuffer.clear()
        return createJudgeResult(SmoothJudgeStatus.TRIGGERED, 20, currentGns, "triggered")
    }

    /**
     * Each call appends the newest fix speed and judges the buffer. All outcomes carry event type
     * 21.
     */
    private fun judgeSmoothStart(
        state: SmoothJudgeState,
        config: BaseAlgorithmConfig?,
        list: List<GnsBean>,
        nowTime: Long,
    ): SmoothJudgeResult? {
        if (list.isEmpty()) return null

        val interval = config?.smoothStartIntervalTime ?: 30
        val threshold = config?.smoothStartThreshold ?: 1.3
        val jerkThreshold = config?.smoothStartJerkThreshold ?: 1.8
        val duration = config?.smoothStartDuration ?: 20

        val currentGns = list.last()

        // Trims only when already above duration. Once full, the buffer therefore holds duration
        // plus one speeds, 21 with the default 20.
        if (state.speedSmoothStartBuffer.size > duration) {
            state.speedSmoothStartBuffer.removeAt(0)
        }
        if (state.angleSmoothStartBuffer.size > duration) {
            state.angleSmoothStartBuffer.removeAt(0)
        }

        state.speedSmoothStartBuffer.add(currentGns.location.speed)
        // A bearing of exactly 0 is not stored.
        if (currentGns.location.bearing != 0f) {
            state.angleSmoothStartBuffer.add(currentGns.location.bearing)
        }

        if (state.speedSmoothStartBuffer.size < duration) {
            return createJudgeResult(
                SmoothJudgeStatus.COLLECTING,
                21,
                currentGns,
                "buffer ${state.speedSmoothStartBuffer.size}/$duration"
            )
        }

        val speedList = state.speedSmoothStartBuffer

        // 起步开始时不应该超过 0.5m/s
        if (speedList.first() > 0.5f) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 21, currentGns, "start speed")
        }

        // 最后的速度需要达到 7.2m/s
        if (speedList.last() < 7.2f) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 21, currentGns, "last speed")
        }

        if (speedList.takeLast(5).all { it < 0.5f }) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 21, currentGns, "recent speed")
        }

        val speedDeltas = arrayListOf<Float>()
        for (i in 1 until speedList.size) {
            val delta = speedList[i] - speedList[i - 1]
            // Any drop larger than 0.5 m/s between neighbouring samples rejects at once, before
            // the ratio is computed.
            if (delta < -0.5f) {
                return createJudgeResult(SmoothJudgeStatus.FILTERED, 21, currentGns, "reverse delta")
            }
            speedDeltas.add(delta)
        }

        // At least 85% of deltas must be positive. Flat samples count against this.
        val positiveRatio = speedDeltas.count { it > 0 }.toFloat() / speedDeltas.size.toFloat()
        if (positiveRatio < 0.85f) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 21, currentGns, "ratio=$positiveRatio")
        }

        val avgDelta = speedDeltas.average().toFloat()
        // The mean step must lie from 0.2 up to the threshold, default 1.3. For example, going
        // from 0.3 to 8.3 m/s over 20 deltas gives 0.4.
        if (avgDelta < 0.2f || avgDelta > threshold) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 21, currentGns, "avg=$avgDelta")
        }

        val maxDelta = speedDeltas.maxOrNull() ?: 0f
        // A single rise above the jerk threshold, default 1.8 m/s per fix, rejects.
        if (maxDelta > jerkThreshold) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 21, currentGns, "max jerk=$maxDelta")
        }

        for (i in 1 until speedDeltas.size) {
            val currentJerk = speedDeltas[i] - speedDeltas[i - 1]
            if (kotlin.math.abs(currentJerk) > jerkThreshold * 1.5f) {
                return createJudgeResult(SmoothJudgeStatus.FILTERED, 21, currentGns, "jerk=$currentJerk")
            }
        }

        // The interval defaults to 30 s. Rejected windows keep the buffer and are re-judged on the
        // next fix.
        if (nowTime - state.stableStartTime < interval * 1000L) {
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 21, currentGns, "interval")
        }

        state.stableStartTime = nowTime
        state.speedSmoothStartBuffer.clear()
        return createJudgeResult(SmoothJudgeStatus.TRIGGERED, 21, currentGns, "triggered")
    }

    private fun judgeSmoothDriving(
        state: SmoothJudgeState,
        config: BaseAlgorithmConfig?,
        list: List<GnsBean>,
        nowTime: Long,
    ): SmoothJudgeResult? {
        // Judges whether speed stayed steady over a time window whose length depends on the
        // current mode. All outcomes carry event type 22.
        if (list.isEmpty()) return null

        val minSpeed = (config?.smoothDrivingMinSpeed ?: 32.0).toFloat()
        val maxSpeed = (config?.smoothDrivingMaxSpeed ?: 130.0).toFloat()
        // Duration fallback order: the mode-specific value, then the shared smoothDrivingDuration,
        // then 13 for city or 25 for highway. Each is at least 1.
        val cityDuration = (config?.smoothDrivingCityDuration ?: config?.smoothDrivingDuration ?: 13).coerceAtLeast(1)
        val highwayDuration = (config?.smoothDrivingHighDuration ?: config?.smoothDrivingDuration ?: 25).coerceAtLeast(1)
        val interval = config?.smoothDrivingIntervalTime ?: 90
        val cityToHighSpeedThreshold =
            (config?.smoothDrivingCityToHighSpeedThreshold ?: 80.0).toFloat()
        val highToCitySpeedThreshold =
            (config?.smoothDrivingHighToCitySpeedThreshold ?: 70.0).toFloat()
        val rangeThreshold = (config?.smoothDrivingSpeedRangeThreshold ?: 7.0).toFloat()
        val stdThreshold = (config?.smoothDrivingStdThreshold ?: 2.5).toFloat()
        val trendThreshold = (config?.smoothDrivingTrendThreshold ?: 0.3).toFloat()
        val stepThreshold = (config?.smoothDrivingStepThreshold ?: 2.5).toFloat()
        // Tolerance is clamped to 0 to 3000 ms and shortens the span the window must cover.
        val windowToleranceMs =
            (config?.smoothDrivingWindowToleranceMs ?: 1000).coerceIn(0, 3000).toLong()

        val currentGns = list.last()
        val currentSample = TimedSpeedSample(
            timeMs = currentGns.time,
            speedKmh = currentGns.location.speed * 3.6f,
        )
        // Every call appends. The buffer is trimmed by time below, not by count.
        state.speedSmoothDrivingBuffer.add(currentSample)

        // History keeps the longer of the two windows. With defaults that is (25 - 1) s = 24000
        // ms, so samples older than the newest minus 24000 ms are dropped, but at least one sample
        // stays.
        val historyWindowMs = (maxOf(cityDuration, highwayDuration) - 1).coerceAtLeast(1).toLong() * 1000L
        val historyStartTime = currentSample.timeMs - historyWindowMs
        while (state.speedSmoothDrivingBuffer.size > 1 && state.speedSmoothDrivingBuffer.first().timeMs < historyStartTime) {
            state.speedSmoothDrivingBuffer.removeAt(0)
        }

        // The mode is decided from the mean over the whole history, before the active window is
        // cut.
        val quickMetrics = computeSpeedStats(state.speedSmoothDrivingBuffer)
        val previousMode = state.smoothDrivingMode
        state.smoothDrivingMode = nextDrivingMode(
            mode = state.smoothDrivingMode,
            meanSpeedKmh = quickMetrics.meanSpeedKmh,
            cityToHighSpeedThreshold = cityToHighSpeedThreshold,
            highToCitySpeedThreshold = highToCitySpeedThreshold,
        )
        if (state.smoothDrivingMode != previousMode) {
            XLog.tag(TAG).d(
                "smoothDriving mode_switch from=$previousMode to=${state.smoothDrivingMode}, " +
                    "meanSpeed=${quickMetrics.meanSpeedKmh}, cityToHigh=$cityToHighSpeedThreshold, " +
                    "highToCity=$highToCitySpeedThreshold"
            )
        }

        val activeDuration = when (state.smoothDrivingMode) {
            SmoothDrivingMode.CITY -> cityDuration
            SmoothDrivingMode.HIGHWAY -> highwayDuration
        }
        // With CITY defaults the window is (13 - 1) s = 12000 ms, and 11000 ms must be covered
        // after the 1000 ms tolerance. At 1 Hz that takes 12 samples.
        val activeWindowMs = maxOf(activeDuration - 1, 1).toLong() * 1000L
        val requiredWindowMs = (activeWindowMs - windowToleranceMs).coerceAtLeast(1L)
        // Only samples within the active window are judged. After a switch to CITY, older
        // highway-length history stays in the buffer but is ignored here.
        val windowSamples = state.speedSmoothDrivingBuffer.filter { it.timeMs >= currentSample.timeMs - activeWindowMs }
        // Covered span is the newest time minus the oldest sample inside the window. A lone sample
        // gives 0 and keeps collecting.
        val actualWindowMs = currentSample.timeMs - (windowSamples.firstOrNull()?.timeMs ?: currentSample.timeMs)
        if (actualWindowMs < requiredWindowMs) {
            XLog.tag(TAG).d(
                "smoothDriving collect mode=${state.smoothDrivingMode}, durationMs=$actualWindowMs, " +
                    "minimumAcceptedWindowMs=$requiredWindowMs, windowSize=${windowSamples.size}, " +
                    "activeDurationSec=$activeDuration, currentSpeed=${currentSample.speedKmh}"
            )
            return createJudgeResult(
                SmoothJudgeStatus.COLLECTING,
                22,
                currentGns,
                "window ${actualWindowMs}ms/$requiredWindowMs",
            )
        }

        val metrics = computeSpeedStats(windowSamples)
        // Every rule must hold. With defaults that means speeds from 32 to 130 km/h, a range of at
        // most 7, a std of at most 2.5, a slope within ±0.3 km/h per second, and no step over 2.5.
        val steady =
            metrics.minSpeedKmh >= minSpeed &&
                metrics.maxSpeedKmh <= maxSpeed &&
                metrics.speedRangeKmh <= rangeThreshold &&
                metrics.speedStdKmh <= stdThreshold &&
                kotlin.math.abs(metrics.speedTrendKmhPerSec) <= trendThreshold &&
                metrics.maxAbsStepKmh <= stepThreshold

        if (!steady) {
            state.stableDrivingActive = false
            // Only the first failing rule, in the order of the steady check, is named.
            val failReason = when {
                metrics.minSpeedKmh < minSpeed -> "min speed=${metrics.minSpeedKmh} < $minSpeed"
                metrics.maxSpeedKmh > maxSpeed -> "max speed=${metrics.maxSpeedKmh} > $maxSpeed"
                metrics.speedRangeKmh > rangeThreshold -> "range=${metrics.speedRangeKmh} > $rangeThreshold"
                metrics.speedStdKmh > stdThreshold -> "std=${metrics.speedStdKmh} > $stdThreshold"
                kotlin.math.abs(metrics.speedTrendKmhPerSec) > trendThreshold ->
                    "trend=${metrics.speedTrendKmhPerSec}, abs > $trendThreshold"

                else -> "max step=${metrics.maxAbsStepKmh} > $stepThreshold"
            }
            XLog.tag(TAG_FILTER).d(
                "smoothDriving filter reason=$failReason, mode=${state.smoothDrivingMode}, durationMs=$actualWindowMs, " +
                    "windowSize=${windowSamples.size}, min=${metrics.minSpeedKmh}, max=${metrics.maxSpeedKmh}, " +
                    "range=${metrics.speedRangeKmh}, std=${metrics.speedStdKmh}, trend=${metrics.speedTrendKmhPerSec}, " +
                    "step=${metrics.maxAbsStepKmh}, thresholds[min=$minSpeed,max=$maxSpeed,range=$rangeThreshold," +
                    "std=$stdThreshold,trend=$trendThreshold,step=$stepThreshold]"
            )
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 22, currentGns, failReason)
        }

        // A steady window inside the interval, default 90 s, is rejected but the buffer is kept.
        // The next steady fix after the interval therefore triggers at once.
        if (nowTime - state.stableDrivingTime < interval * 1000L) {
            state.stableDrivingActive = true
            XLog.tag(TAG_FILTER).d(
                "smoothDriving interval block mode=${state.smoothDrivingMode}, elapsedMs=${nowTime - state.stableDrivingTime}, " +
                    "intervalSec=$interval, durationMs=$actualWindowMs, windowSize=${windowSamples.size}, " +
                    "mean=${metrics.meanSpeedKmh}"
            )
            return createJudgeResult(SmoothJudgeStatus.FILTERED, 22, currentGns, "interval")
        }

        // Unlike the brake and start judges, the buffer is not cleared on trigger. Only the
        // interval spaces out repeat events.
        state.stableDrivingTime = nowTime
        state.stableDrivingActive = true
        XLog.tag(TAG).d(
            "smoothDriving trigger mode=${state.smoothDrivingMode}, durationMs=$actualWindowMs, " +
                "windowSize=${windowSamples.size}, min=${metrics.minSpeedKmh}, max=${metrics.maxSpeedKmh}, " +
                "range=${metrics.speedRangeKmh}, std=${metrics.speedStdKmh}, trend=${metrics.speedTrendKmhPerSec}, " +
                "step=${metrics.maxAbsStepKmh}, mean=${metrics.meanSpeedKmh}"
        )
        return createJudgeResult(SmoothJudgeStatus.TRIGGERED, 22, currentGns, "triggered")
    }

    /**
     * An empty list gives all zeros. Std, slope and step come from the helpers below.
     */
    private fun computeSpeedStats(samples: List<TimedSpeedSample>): SmoothDrivingMetrics {
        val speeds = samples.map { it.speedKmh }
        val minSpeed = speeds.minOrNull() ?: 0f
        val maxSpeed = speeds.maxOrNull() ?: 0f
        val meanSpeed = if (speeds.isEmpty()) 0f else speeds.average().toFloat()
        val speedRange = maxSpeed - minSpeed
        val speedStd = speedStdDev(speeds, meanSpeed)
        val speedTrend = speedTrendSlope(samples)
        // Largest absolute change between neighbouring samples. For 60, 62, 59 it is 3. With fewer
        // than two samples it is 0.
        val maxAbsStep = speeds.zipWithNext { previous, current -> current - previous }
            .maxOfOrNull { kotlin.math.abs(it) } ?: 0f

        return SmoothDrivingMetrics(
            minSpeedKmh = minSpeed,
            maxSpeedKmh = maxSpeed,
            meanSpeedKmh = meanSpeed,
            speedRangeKmh = speedRange,
            speedStdKmh = speedStd,
            speedTrendKmhPerSec = speedTrend,
            maxAbsStepKmh = maxAbsStep,
        )
    }

    /**
     * Population standard deviation, dividing by the count. For 60, 62, 64 with mean 62, the
     * variance is 8 / 3 and the result is about 1.63.
     */
    private fun speedStdDev(speeds: List<Float>, meanSpeed: Float): Float {
        if (speeds.isEmpty()) return 0f
        var variance = 0.0
        for (speed in speeds) {
            val delta = speed - meanSpeed
            variance += delta * delta
        }
        variance /= speeds.size
        return sqrt(variance).toFloat()
    }

    /**
     * Least-squares slope of speed against seconds since the first sample. For 0, 1, 2 s with 60,
     * 61, 62 km/h the result is 1.0. Identical timestamps make the denominator 0, and 0 is
     * returned.
     */
    private fun speedTrendSlope(samples: List<TimedSpeedSample>): Float {
        if (samples.size < 2) return 0f
        val baseTime = samples.first().timeMs
        val xs = samples.map { (it.timeMs - baseTime) / 1000.0 }
        val meanX = xs.average()
        val meanY = samples.map { it.speedKmh.toDouble() }.average()

        var numerator = 0.0
        var denominator = 0.0
        for (index in samples.indices) {
            val dx = xs[index] - meanX
            val dy = samples[index].speedKmh.toDouble() - meanY
            numerator += dx * dy
            denominator += dx * dx
        }

        if (denominator <= 1e-6) return 0f
        return (numerator / denominator).toFloat()
    }

    /**
     * Hysteresis between the two modes. CITY switches up at a mean of 80 or more, and HIGHWAY
     * switches back at 70 or less. A mean of 75 keeps whichever mode is current.
     */
    private fun nextDrivingMode(
        mode: SmoothDrivingMode,
        meanSpeedKmh: Float,
        cityToHighSpeedThreshold: Float,
        highToCitySpeedThreshold: Float,
    ): SmoothDrivingMode {
        return when (mode) {
            SmoothDrivingMode.CITY -> if (meanSpeedKmh >= cityToHighSpeedThreshold) {
                SmoothDrivingMode.HIGHWAY
            } else {
                SmoothDrivingMode.CITY
            }

            SmoothDrivingMode.HIGHWAY -> if (meanSpeedKmh <= highToCitySpeedThreshold) {
                SmoothDrivingMode.CITY
            } else {
                SmoothDrivingMode.HIGHWAY
            }
        }
    }

    /**
     * Both the master smooth-voice switch and the parking voice switch must equal 1.
     */
    private fun isSmoothBrakeVoiceOn(): Boolean {
        return DrivingPrefs.getSmoothDrivingVoiceMasterOpen() == 1 && DrivingPrefs.getSmoothParkingVoiceOpen() == 1
    }

    /**
     * Both the master smooth-voice switch and the starting voice switch must equal 1.
     */
    private fun isSmoothStartVoiceOn(): Boolean {
        return DrivingPrefs.getSmoothDrivingVoiceMasterOpen() == 1 && DrivingPrefs.getSmoothStartingVoiceOpen() == 1
    }

    /**
     * Both the master smooth-voice switch and the smooth-driving voice switch must equal 1.
     */
    private fun isSmoothDrivingVoiceOn(): Boolean {
        return DrivingPrefs.getSmoothDrivingVoiceMasterOpen() == 1 && DrivingPrefs.getSmoothDrivingVoice() == 1
    }

    /**
     * Every field comes from the given fix, so the result time is data time even when the judge
     * used wall-clock nowTime.
     */
    private fun createJudgeResult(
        status: SmoothJudgeStatus,
        eventType: Int,
        gns: GnsBean,
        reason: String,
    ): SmoothJudgeResult {
        return SmoothJudgeResult(
            status = status,
            eventType = eventType,
            time = gns.time,
            dangerousTime = gns.dangerousTimes,
            reason = reason,
            lastSpeedMps = gns.location.speed,
            sensorValue = gns.sensorValue
        )
    }

    /**
     * 检查传感器过滤条件
     * 如果返回非null字符串，表示需要过滤，字符串说明原因
     * 如果返回null，表示通过检查，可以触发平顺刹车
     */
    private fun findSensorFilterReason(
        config: BaseAlgorithmConfig?,
        list: List<GnsBean>,
    ): String? {
        // Looks at the sensorValue of the newest fixes, four by default and at least one.
        if (list.isEmpty()) return null

        val sensorLookback = (config?.smoothBrakeSensorLookback ?: 4).coerceAtLeast(1)
        val sensorThreshold = (config?.smoothBrakeSensorThreshold ?: 0.18).toFloat()
        val recentSensorValues = list.takeLast(sensorLookback).map { it.sensorValue }
        val positiveSensors = recentSensorValues.filter { it >= 0f }
        // Negative values are ignored. When every recent value is negative, nothing can reject.
        if (positiveSensors.isEmpty()) return null // 无效值，放行

        // A single peak of at least 1.25 times the threshold rejects. With the default 0.18 that
        // is 0.225.
        if (positiveSensors.maxOrNull()?.let { it >= sensorThreshold * 1.25f } == true) {
            return "sensor peak=${positiveSensors.maxOrNull()}"
        }

        // Two or more values at or above the threshold reject.
        val strongCount = positiveSensors.count { it >= sensorThreshold }
        if (strongCount >= 2) {
            return "sensor count=$strongCount"
        }

        // Otherwise the mean decides. For 0.05, 0.20, 0.10 and -1, the peak 0.20 and count 1 pass,
        // and the mean of the three kept values, 0.117, passes too.
        val sensorAvg = positiveSensors.average().toFloat()
        if (sensorAvg >= sensorThreshold) {
            return "sensor avg=$sensorAvg"
        }

        return null // 通过
    }
}
