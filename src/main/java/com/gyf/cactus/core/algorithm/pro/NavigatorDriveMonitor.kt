/*
 * Detects risky driving in real time from aligned IMU samples (AlignmentResult) and GPS rows
 * (ImuCsvRow), and reports events through one DrivingEventListener. processRealtime is the single
 * entry point per update: it gates on enable flags and speed, tries distraction first, then keeps
 * the trailing riskReady samples and runs the longitudinal checks (emergency brake, hard brake,
 * hard acceleration) and, only if those report nothing, the sharp-turn check. Each detector
 * smooths acceleration with an EMA and accumulates how long a threshold holds, tolerating short
 * gaps. The only state kept between calls is the per-event timestamp map that emitEvent uses to
 * rate-limit callbacks; resetDetectState clears it.
 */
package com.gyf.cactus.core.algorithm.pro

import cn.evvitra.ad.inland.util.AlignmentResult
import cn.evvitra.ad.inland.util.DrivingEventListener
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.ImuCsvRow
import cn.evvitra.ad.inland.util.RiskThresholds
import cn.evvitra.ad.inland.util.RiskTraceLog

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * 实时驾驶行为检测器。
 */
class NavigatorDriveMonitor {
    private val tag = "NavigatorDriveMonitor"

    /**
     * Holds at most one listener. When it is null, events are still rate-limited and logged, but
     * no callback runs.
     */
    private var listener: DrivingEventListener? = null
    /**
     * Timestamp of the last emitted event of each type, read and written only by emitEvent. A
     * missing entry counts as 0.
     */
    private val lastEventTimestamps = mutableMapOf<DrivingEvent, Long>()

    /**
     * Wraps the signed difference into -180..180 degrees, so 350 minus 10 gives 340 and then -20.
     * Values of exactly 180 or -180 are left as they are.
     */
    private fun angleDifference(current: Float, last: Float): Float {
        var delta = current - last
        while (delta > 180f) delta -= 360f
        while (delta < -180f) delta += 360f
        return delta
    }

    /**
     * Replaces any previously registered listener rather than adding a second one.
     */
    fun addDriveEventListener(listener: DrivingEventListener) {
        this.listener = listener
    }

    /** 片段内统计 GPS 航向变化（角度）。 */
    private fun headingDelta(gpsRows: List<ImuCsvRow>): Float {
        // Compares only the first and last headings. A turn that returns to its starting heading
        // within the segment yields close to 0. For example, headings of 350 then 20 give 30.
        if (gpsRows.size < 2) return 0f
        val first = gpsRows.first().direction
        val last = gpsRows.last().direction
        return abs(angleDifference(last, first))
    }

    /**
     * GPS 在 [eventTime] 及之前最后一个有效样本的速度，与 [eventTime] 前 longitudinalGpsConsistencyWindowMs
     * 窗口内、早于该样本的第一个有效样本的速度之差（km/h）。队列为空或无法成对时返回 null。
     */
    private fun gpsSpeedDelta(
        gpsRows: List<ImuCsvRow>,
        eventTime: Long,
    ): Float? {
        // NaN and infinite speeds are skipped. With no usable sample at or before eventTime, there
        // is no delta.
        val curr = gpsRows.lastOrNull { it.timestamp <= eventTime && it.speed.isFinite() } ?: return null
        val windowMs = RiskThresholds.longitudinalGpsConsistencyWindowMs
        // With eventTime 10000 and a 2000 ms window, prev is the first row in list order whose
        // timestamp lies in 8000 up to but not including curr's timestamp. A positive result means
        // the GPS speed rose.
        val minTs = eventTime - windowMs
        val prev =
            gpsRows.firstOrNull {
                it.timestamp >= minTs && it.timestamp < curr.timestamp && it.speed.isFinite()
            } ?: return null
        return curr.speed - prev.speed
    }

    /** 相邻时间戳之差（ms）：任一时间戳或差值非正时为 0，上限 1000 ms。 */
    private fun clampedDeltaMs(prevTs: Long, currTs: Long): Long {
        // Gives 40 for 1000 then 1040, and 1000 for 1000 then 3500. The cap stops one long dropout
        // from adding seconds to a duration.
        if (prevTs <= 0L || currTs <= 0L) return 0L
        val dt = currTs - prevTs
        if (dt <= 0L) return 0L
        return min(dt, 1000L)
    }

    private fun detectDistracted(
        samples: List<AlignmentResult>,
        latestRow: ImuCsvRow,
        speed: Float,
    ): Boolean {
        // The speed gate uses the latest GPS speed, not anything from the samples.
        if (speed < RiskThresholds.distractedMinSpeedKmh) return false
        val movedCount = samples.count { it.phoneMoved }
        // A single phoneMoved sample anywhere in the segment is enough to count as distraction.
        if (movedCount <= 0) return false

        // Returns true even when emitEvent suppresses the callback as too recent, so
        // processRealtime still skips the other detectors on this call.
        emitEvent(
            DrivingEvent.DISTRACTED,
            latestRow,
            intervalMs = RiskThresholds.distractedEventIntervalMs,
        ) {
            DrivingLog.w(tag, "Distracted detected. speed=$speed")
            listener?.onDistracted(speed, latestRow)
        }
        return true
    }

    private fun detectLongitudinalRisk(
        rows: List<AlignmentResult>,
        gpsRows: List<ImuCsvRow>,
        latestRow: ImuCsvRow,
        speed: Float,
    ): Boolean {
        // Durations are built from consecutive pairs, so one sample gives nothing to measure.
        if (rows.size < 2) return false

        // Speeds below highSpeedKmh use the low-speed thresholds; speeds at or above it use the
        // high-speed set. The same split applies to all three thresholds.
        val emergencyBrakeThreshold =
            if (speed < RiskThresholds.highSpeedKmh) {
                RiskThresholds.emergencyBrakeThresholdLowSpeed
            } else {
                RiskThresholds.emergencyBrakeThresholdHighSpeed
            }
        val hardBrakeThreshold =
            if (speed < RiskThresholds.highSpeedKmh) {
                RiskThresholds.hardBrakeThresholdLowSpeed
            } else {
                RiskThresholds.hardBrakeThresholdHighSpeed
            }
        val accelThreshold =
            if (speed < RiskThresholds.highSpeedKmh) {
                RiskThresholds.hardAccelThresholdLowSpeed
            } else {
                RiskThresholds.hardAccelThresholdHighSpeed
            }

        // The EMAs are seeded from the first sample and updated from index 1 onward.
        var emaForward = rows.first().forwardAcc
        var emaLateral = rows.first().lateralAcc
        var emaVertical = rows.first().verticalAcc
        // Each duration adds the dt of frames where its condition holds. Its gap counter adds the
        // dt of frames where it does not, and resets the duration once the gap exceeds
        // gapToleranceMs. For example, with a tolerance of 200 and 40 ms frames, a 160 ms miss
        // keeps the duration while a 240 ms miss clears it.
        var emergencyDurationMs = 0L
        var brakeDurationMs = 0L
        var curveBrakeDurationMs = 0L
        var accelDurationMs = 0L
        // The peaks start at 0 and are only moved by min or max, so a peak stays 0 unless the EMA
        // crosses zero in that direction.
        var peakEmergency = 0f
        var peakForwardDecel = 0f
        var peakForwardAccel = 0f
        var emergencyGapMs = 0L
        var brakeGapMs = 0L
        var curveBrakeGapMs = 0L
        var accelGapMs = 0L

        for (i in 1 until rows.size) {
            val prev = rows[i - 1]
            val curr = rows[i]
            val dtMs = clampedDeltaMs(prev.timestamp, curr.timestamp)
            // Pairs with a zero, negative or unknown dt are skipped entirely, including the EMA
            // update.
            if (dtMs <= 0L) continue

            // Standard EMA step: with an alpha of 0.3, an EMA of -1 and a sample of -3, the result
            // is -1 + (-2 × 0.3) = -1.6.
            emaForward += (curr.forwardAcc - emaForward) * RiskThresholds.accEmaAlpha
            emaLateral += (curr.lateralAcc - emaLateral) * RiskThresholds.accEmaAlpha
            emaVertical += (curr.verticalAcc - emaVertical) * RiskThresholds.accEmaAlpha
            var recentMaxLat = 0f
            var recentMaxYaw = 0f
            // The lookback covers that many frames ending at the current one, clamped at 0. For
            // example, 5 frames at i = 2 scans indices 0..2.
            val lookbackStart =
                max(
                    0,
                    i - RiskThresholds.longitudinalTurnSuppressLookbackFrames + 1,
                )
            for (j in lookbackStart..i) {
                recentMaxLat = max(recentMaxLat, abs(rows[j].lateralAcc))
                recentMaxYaw = max(recentMaxYaw, abs(rows[j].yawRate))
            }
            // Turn suppression uses the EMA, the current sample and the peaks of the recent lookback frames.
            val latForTurnSuppress =
                max(max(abs(emaLateral), abs(curr.lateralAcc)), recentMaxLat)
            val yawForTurnSuppress = max(abs(curr.yawRate), recentMaxYaw)
            // Each suppression rule needs lateral and yaw to reach their thresholds together.
            val standardTurningSuppressed =
                latForTurnSuppress >= RiskThresholds.longitudinalTurnSuppressLatAcc &&
                    yawForTurnSuppress >= RiskThresholds.longitudinalTurnSuppressYawRate
            // Early suppression: both lateral and yaw reach the early guard thresholds at the same time.
            val earlyTurningSuppressed =
                latForTurnSuppress >= RiskThresholds.longitudinalTurnEarlySuppressLatAcc &&
                    yawForTurnSuppress >= RiskThresholds.longitudinalTurnEarlySuppressYawRate
            val turningSuppressed = standardTurningSuppressed || earlyTurningSuppressed
            // This check uses the smoothed vertical value. detectSharpTurn instead checks the raw
            // vertical value of the current sample.
            val verticalNoiseSuppressed = abs(emaVertical) >= RiskThresholds.maxVerticalAcc
            // Suppressed frames count as gaps for all four accumulators and never add duration. A
            // turn or bump longer than gapToleranceMs therefore wipes any braking or acceleration
            // run in progress.
            if (turningSuppressed || verticalNoiseSuppressed) {
                emergencyGapMs += dtMs
                brakeGapMs += dtMs
                curveBrakeGapMs += dtMs
                accelGapMs += dtMs
                if (emergencyGapMs > RiskThresholds.gapToleranceMs) {
                    emergencyDurationMs = 0L
                    emergencyGapMs = 0L
                }
                if (brakeGapMs > RiskThresholds.gapToleranceMs) {
                    brakeDurationMs = 0L
                    brakeGapMs = 0L
                }
                if (curveBrakeGapMs > RiskThresholds.gapToleranceMs) {
                    curveBrakeDurationMs = 0L
                    curveBrakeGapMs = 0L
                }
                if (accelGapMs > RiskThresholds.gapToleranceMs) {
                    accelDurationMs = 0L
                    accelGapMs = 0L
                }
                RiskTraceLog.log(
                    key = "risk_longitudinal",
                    enabled = RiskThresholds.enableRiskTraceLog,
                    timestampMs = curr.timestamp,
                ) {
                    "ts=${curr.timestamp},speed=$speed,emaForward=$emaForward,emaLateral=$emaLateral," +
                        "emaVertical=$emaVertical,lateralForSuppress=$latForTurnSuppress," +
                        "yawRateForSuppress=$yawForTurnSuppress," +
                        "recentMaxLateral=$recentMaxLat,recentMaxYawRate=$recentMaxYaw," +
                        "standardTurningSuppressed=$standardTurningSuppressed," +
                        "earlyTurningSuppressed=$earlyTurningSuppressed," +
                        "turningSuppressed=$turningSuppressed,verticalNoise=$verticalNoiseSuppressed," +
                        "emergencyDurationMs=$emergencyDurationMs,brakeDurationMs=$brakeDurationMs," +
                        "curveBrakeDurationMs=$curveBrakeDurationMs," +
                        "accelDurationMs=$accelDurationMs"
                }
                // Skips all threshold updates and the per-frame detail trace for this frame.
                continue
            }

            // The emergency and hard-brake checks run independently on the same EMA, so one strong
            // deceleration can grow both durations.
            if (emaForward <= emergencyBrakeThreshold) {
                emergencyDurationMs += dtMs
                peakEmergency = min(peakEmergency, emaForward)
                emergencyGapMs = 0L
            } else {
                emergencyGapMs += dtMs
                if (emergencyGapMs > RiskThresholds.gapToleranceMs) {
                    emergencyDurationMs = 0L
                    emergencyGapMs = 0L
                }
            }

            if (emaForward <= hardBrakeThreshold) {
                brakeDurationMs += dtMs
                peakForwardDecel = min(peakForwardDecel, emaForward)
                brakeGapMs = 0L
            } else {
                brakeGapMs += dtMs
                if (brakeGapMs > RiskThresholds.gapToleranceMs) {
                    brakeDurationMs = 0L
                    brakeGapMs = 0L
                }
            }

            // 弯道辅助：前向与横向的合成加速度，仅用于急刹候选，并受低 yaw 约束。
            val horizontalEma = sqrt(emaForward * emaForward + emaLateral * emaLateral)
            // Forward -3 and lateral 4 give a horizontalEma of 5. This path shares
            // peakForwardDecel with hard braking, so HARD_BRAKE reports the lowest EMA seen by
            // either path.
            val curveBrakeAssist =
                emaForward <= RiskThresholds.hardBrakeCurveAssistForwardThreshold &&
                    horizontalEma >= RiskThresholds.hardBrakeCurveAssistHorizontalAcc &&
                    abs(curr.yawRate) <= RiskThresholds.hardBrakeCurveAssistMaxYawRate
            if (curveBrakeAssist) {
                curveBrakeDurationMs += dtMs
                peakForwardDecel = min(peakForwardDecel, emaForward)
                curveBrakeGapMs = 0L
            } else {
                curveBrakeGapMs += dtMs
                if (curveBrakeGapMs > RiskThresholds.gapToleranceMs) {
                    curveBrakeDurationMs = 0L
                    curveBrakeGapMs = 0L
                }
            }

            if (emaForward >= accelThreshold) {
                accelDurationMs += dtMs
                peakForwardAccel = max(peakForwardAccel, emaForward)
                accelGapMs = 0L
            } else {
                accelGapMs += dtMs
                if (accelGapMs > RiskThresholds.gapToleranceMs) {
                    accelDurationMs = 0L
                    accelGapMs = 0L
                }
            }

            // Traces only frames where at least one run is in progress.
            if (emergencyDurationMs > 0L || brakeDurationMs > 0L || curveBrakeDurationMs > 0L || accelDurationMs > 0L) {
                RiskTraceLog.log(
                    key = "risk_longitudinal",
                    enabled = RiskThresholds.enableRiskTraceLog,
                    timestampMs = curr.timestamp,
                ) {
                    "ts=${curr.timestamp},speed=$speed,emaForward=$emaForward,emaLateral=$emaLateral," +
                        "emaVertical=$emaVertical,emergencyThreshold=$emergencyBrakeThreshold," +
                        "brakeThreshold=$hardBrakeThreshold,accelThreshold=$accelThreshold," +
                        "horizontalEma=$horizontalEma,curveBrakeAssist=$curveBrakeAssist," +
                        "emergencyDurationMs=$emergencyDurationMs,brakeDurationMs=$brakeDurationMs," +
                        "curveBrakeDurationMs=$curveBrakeDurationMs,accelDurationMs=$accelDurationMs," +
                        "peakEmergency=$peakEmergency,peakBrake=$peakForwardDecel,peakAccel=$peakForwardAccel"
                }
            }
        }

        // GPS consistency is measured on the full rows list, anchored at the latest row's time,
        // not on the filtered segment.
        val deltaKmh = gpsSpeedDelta(gpsRows, latestRow.timestamp)
        // GPS-reported acceleration vetoes braking events, and GPS-reported deceleration vetoes
        // acceleration. A null delta vetoes nothing.
        val gpsSaysAccel =
            deltaKmh != null && deltaKmh >= RiskThresholds.longitudinalGpsContradictionDeltaKmh
        val gpsSaysDecel =
            deltaKmh != null && deltaKmh <= -RiskThresholds.longitudinalGpsContradictionDeltaKmh

        // Checks run in priority order: emergency, hard brake, then acceleration. The first whose
        // duration qualifies returns true, even when GPS suppresses it, which also skips
        // sharp-turn detection.
        if (emergencyDurationMs >= RiskThresholds.emergencyBrakeMinDurationMs) {
            if (gpsSaysAccel) {
                // deltaKmh is non-null here because gpsSaysAccel requires it; the elvis fallback
                // only satisfies the type.
                suppressForGpsConflict(latestRow, DrivingEvent.EMERGENCY_BRAKE, deltaKmh ?: 0f)
                return true
            }
            // Emergency braking has its own rate-limit interval. The other events use the default
            // eventIntervalMs.
            emitEvent(
                DrivingEvent.EMERGENCY_BRAKE,
                latestRow,
                intervalMs = RiskThresholds.emergencyBrakeEventIntervalMs,
            ) {
                DrivingLog.w(tag, "Emergency brake detected. peak=$peakEmergency speed=$speed")
                listener?.onEmergencyBrake(peakEmergency, speed, latestRow)
            }
            return true
        }

        // Either a straight-line braking run or a curve-assisted run qualifies as a hard brake.
        if (brakeDurationMs >= RiskThresholds.brakeMinDurationMs ||
            curveBrakeDurationMs >= RiskThresholds.hardBrakeCurveAssistMinDurationMs
        ) {
            if (gpsSaysAccel) {
                suppressForGpsConflict(latestRow, DrivingEvent.HARD_BRAKE, deltaKmh ?: 0f)
                return true
            }
            emitEvent(DrivingEvent.HARD_BRAKE, latestRow) {
                DrivingLog.w(tag, "Hard brake detected. peak=$peakForwardDecel speed=$speed")
                listener?.onHardBrake(peakForwardDecel, speed, latestRow)
            }
            return true
        }

        if (accelDurationMs >= RiskThresholds.accelMinDurationMs) {
            if (gpsSaysDecel) {
                suppressForGpsConflict(latestRow, DrivingEvent.HARD_ACCELERATION, deltaKmh ?: 0f)
                return true
            }
            emitEvent(DrivingEvent.HARD_ACCELERATION, latestRow) {
                DrivingLog.w(tag, "Hard acceleration detected. peak=$peakForwardAccel speed=$speed")
                listener?.onHardAcceleration(peakForwardAccel, speed, latestRow)
            }
            return true
        }

        return false
    }

    private fun detectSharpTurn(
        rows: List<AlignmentResult>,
        gpsRows: List<ImuCsvRow>,
        latestRow: ImuCsvRow,
        speed: Float,
    ) {
        // The checks need at least two IMU samples and two GPS rows, plus a minimum speed.
        if (rows.size < 2 || gpsRows.size < 2 || speed < RiskThresholds.sharpTurnMinSpeedKmh) return

        // Only lateral acceleration is smoothed here; the yaw rate is used raw from each sample.
        var emaLateral = rows.first().lateralAcc
        var yawIntegrated = 0f
        var turnDurationMs = 0L
        var turnGapMs = 0L
        var peakLateral = 0f
        var peakYawRate = 0f

        for (i in 1 until rows.size) {
            val prev = rows[i - 1]
            val curr = rows[i]
            val dtMs = clampedDeltaMs(prev.timestamp, curr.timestamp)
            if (dtMs <= 0L) continue

            emaLateral += (curr.lateralAcc - emaLateral) * RiskThresholds.accEmaAlpha
            // Uses the raw vertical value of the current sample, not an EMA.
            val verticalOk = abs(curr.verticalAcc) < RiskThresholds.maxVerticalAcc
            val instantaneousTurnHit =
                abs(emaLateral) >= RiskThresholds.sharpTurnLatAcc &&
                    abs(curr.yawRate) >= RiskThresholds.sharpTurnYawRate &&
                    verticalOk
            if (instantaneousTurnHit) {
                turnDurationMs += dtMs
                // Integrates the signed yaw rate over seconds: 30 per second over 40 ms adds 1.2.
                // Hits in opposite directions cancel, and the absolute value is taken only at the
                // end.
                val dtSec = dtMs / 1000f
                yawIntegrated += curr.yawRate * dtSec
                turnGapMs = 0L
                peakLateral = max(peakLateral, abs(emaLateral))
                peakYawRate = max(peakYawRate, abs(curr.yawRate))
            } else {
                // A gap beyond the tolerance clears the duration, the integrated angle and both
                // peaks together.
                turnGapMs += dtMs
                if (turnGapMs > RiskThresholds.gapToleranceMs) {
                    turnDurationMs = 0L
                    yawIntegrated = 0f
                    turnGapMs = 0L
                    peakLateral = 0f
                    peakYawRate = 0f
                }
            }
            if (turnDurationMs > 0L || instantaneousTurnHit) {
                RiskTraceLog.log(
                    key = "risk_turn",
                    enabled = RiskThresholds.enableRiskTraceLog,
                    timestampMs = curr.timestamp,
                ) {
                    "ts=${curr.timestamp},speed=$speed,emaLateral=$emaLateral,yawRate=${curr.yawRate}," +
                        "turnDurationMs=$turnDurationMs,integratedYawDeg=$yawIntegrated," +
                        "peakLatAcc=$peakLateral,peakYawRate=$peakYawRate"
                }
            }
        }

        // The decision uses only the state left at the end of the window. A turn that ended more
        // than gapToleranceMs before the latest frame has already been reset.
        val yawDeg = abs(yawIntegrated)
        val gpsHeadingDelta = headingDelta(gpsRows)
        // Requires enough turn duration plus either enough integrated IMU angle or enough GPS
        // heading change.
        if (turnDurationMs >= RiskThresholds.turnMinDurationMs &&
            (yawDeg >= RiskThresholds.sharpTurnAngleDeg || gpsHeadingDelta >= RiskThresholds.sharpTurnGpsHeadingDelta)
        ) {
            emitEvent(DrivingEvent.SHARP_TURN, latestRow) {
                DrivingLog.w(
                    tag,
                    "Sharp turn detected. lat=$peakLateral yaw=$peakYawRate angle=$yawDeg gpsDelta=$gpsHeadingDelta speed=$speed",
                )
                // Reports the larger of the IMU-integrated angle and the GPS heading change.
                listener?.onSharpTurn(peakLateral, max(yawDeg, gpsHeadingDelta), speed, latestRow)
            }
        }
    }

    /**
     * Rate-limits each event type separately. With an interval of 3000 and a last emit at 10000, a
     * timestamp of 12000 is dropped and 13000 fires. The timestamp is stored before block runs. A
     * timestamp earlier than the stored one gives a negative difference, so that event is dropped.
     */
    private fun emitEvent(
        event: DrivingEvent,
        row: ImuCsvRow,
        intervalMs: Long = RiskThresholds.eventIntervalMs,
        block: () -> Unit,
    ) {
        val ts = row.timestamp
        val last = lastEventTimestamps[event] ?: 0L
        if (ts - last < intervalMs) return
        lastEventTimestamps[event] = ts
        block()
    }

    /**
     * Records that an event was withheld because GPS contradicts it. It does not touch
     * lastEventTimestamps, so a later qualifying event can still fire at once.
     */
    private fun suppressForGpsConflict(
        row: ImuCsvRow,
        event: DrivingEvent,
        deltaKmh: Float,
    ) {
        DrivingLog.w(tag, "$event suppressed because GPS speed direction conflicts. deltaKmh=$deltaKmh")
        RiskTraceLog.log(
            key = "risk_gps_direction_conflict",
            enabled = RiskThresholds.enableRiskTraceLog,
            timestampMs = row.timestamp,
            forceEvery = true,
        ) {
            "ts=${row.timestamp},event=$event,gpsSpeedDelta=$deltaKmh," +
                "windowMs=${RiskThresholds.longitudinalGpsConsistencyWindowMs}," +
                "threshold=${RiskThresholds.longitudinalGpsContradictionDeltaKmh}"
        }
    }

    /**
     * 只取队列尾部“连续 riskReady”区间。
     */
    private fun takeRiskReadyTail(rows: List<AlignmentResult>): List<AlignmentResult> {
        // Walks back from the end until the first sample that is not riskReady. With flags [T, F,
        // T, T], the result is the last two samples; if the last sample is F, the result is empty.
        // The result is a subList view of the input.
        if (rows.isEmpty()) return emptyList()
        var start = rows.size
        for (i in rows.indices.reversed()) {
            if (!rows[i].riskReady) break
            start = i
        }
        if (start == rows.size) return emptyList()
        return rows.subList(start, rows.size)
    }

    fun processRealtime(
        samples: List<AlignmentResult>,
        rows: List<ImuCsvRow>,
    ) {
        // Speed and the event timestamp both come from the last GPS row. The samples must hold at
        // least two entries before any detector runs.
        if (!RiskThresholds.enableDetect) return
        if (rows.isEmpty() || samples.size < 2) return
        val latestRow = rows.last()
        val speed = latestRow.speed
        if (speed < RiskThresholds.minSpeedKmh) return

        if (RiskThresholds.enableDistractedDetection) {
            // Distraction looks at the last brakeWindowSize samples, whether or not they are
            // riskReady. A detection ends processing for this call.
            val distractedSegment = samples.takeLast(min(samples.size, RiskThresholds.brakeWindowSize))
            if (detectDistracted(distractedSegment, latestRow, speed)) return
        }

        val riskReady = takeRiskReadyTail(samples)
        if (riskReady.size < 2) return
        val minTs = riskReady.first().timestamp
        // Keeps GPS rows from the first riskReady sample's time onward. An empty result means
        // there is no overlap, so nothing is checked.
        val gpsSegment = rows.filter { it.timestamp >= minTs }
        if (gpsSegment.isEmpty()) return

        // Each detector takes its own trailing window. The turn GPS window is counted in rows,
        // using the same turnWindowSize.
        val brakeSegment = riskReady.takeLast(min(riskReady.size, RiskThresholds.brakeWindowSize))
        val turnSegment = riskReady.takeLast(min(riskReady.size, RiskThresholds.turnWindowSize))
        val turnGpsSegment = gpsSegment.takeLast(min(gpsSegment.size, RiskThresholds.turnWindowSize))

        // A true result, whether an emitted, rate-limited or GPS-suppressed event, skips the
        // sharp-turn check.
        if (detectLongitudinalRisk(brakeSegment, rows, latestRow, speed)) return
        detectSharpTurn(turnSegment, turnGpsSegment, latestRow, speed)
    }

    /** 清空事件去重状态与风险日志的键。 */
    fun resetDetectState() {
        // After clearing, every event type can fire again immediately, since each last timestamp
        // reads as 0.
        lastEventTimestamps.clear()
        RiskTraceLog.clearKeys(
            "risk_longitudinal",
            "risk_turn",
            "risk_gps_direction_conflict",
        )
        DrivingLog.d(tag, "Detection state reset")
    }
}
