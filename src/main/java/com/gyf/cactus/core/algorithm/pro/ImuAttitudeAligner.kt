/*
 * Aligns a phone's IMU frame to the vehicle by comparing the rotation-vector compass heading with
 * GPS course, then splits linear acceleration into vehicle forward, lateral and vertical parts.
 * process is the per-sample entry point: it refreshes the rotation matrix, checks for phone
 * movement once the mounting offset is locked, drops slow samples, filters GPS headings, feeds
 * offset candidates into a sliding window with a smoothed score, and locks the offset once score
 * and stable-frame count suffice. After lock, each sample with a usable GPS heading rechecks the
 * offset, and enough consecutive mismatches reset all alignment state. Risk readiness needs a
 * lock, a GPS-unreliable streak below the pause limit and two expired warmup deadlines, one for
 * GPS recovery and one for phone touch, which callers drive through the touch hooks.
 * rotationMatrix is shared per call: updateOrientation must run before the yaw-rate,
 * world-transform and movement code read it.
 */
package com.gyf.cactus.core.algorithm.pro

import android.hardware.SensorManager
import cn.evvitra.ad.inland.util.AlignTraceLog
import cn.evvitra.ad.inland.util.AlignmentDebugSnapshot
import cn.evvitra.ad.inland.util.AlignmentResult
import cn.evvitra.ad.inland.util.ImuCsvRow
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.RiskThresholds
import cn.evvitra.ad.inland.util.VehicleAcc
import java.util.ArrayDeque
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

class ImuAttitudeAligner() {
    private val logTag = "ImuAligner"

    // ===== IMU方向 =====
    private val rotationMatrix = FloatArray(9)
    /**
     * Scratch buffer filled by transformToWorld and reused by computeHorizontalAcc and
     * computeVehicleAcc, so its contents are only valid right after a transform.
     */
    private val worldAcc = FloatArray(3)
    /**
     * Device azimuth in degrees, kept in [0, 360) by updateOrientation.
     */
    var imuHeading = 0f
        private set
    /**
     * Output of SensorManager.getOrientation; only index 0, the azimuth in radians, is read.
     */
    private val orientationAngles = FloatArray(3)

    // ===== 对齐状态 =====
    private var stableCount = 0
    private val minStableFrames = 4
    /**
     * Once the window holds more than this many candidates, the oldest one is dropped.
     */
    private val maxWindowSize = 20
    private var gapCount = 0
    /**
     * Angle subtracted from imuHeading to get vehicle heading; it comes from circularMeanDeg, so
     * it lies in (-180, 180].
     */
    private var mountingOffset = 0f
    private var mountingLocked = false
    /**
     * Third row of the rotation matrix from the previous locked sample; null means the next
     * detectPhoneMoved call only seeds it.
     */
    private var previousUpVector: FloatArray? = null
    private var phoneMoveStrike = 0
    /**
     * Set to 180, the largest wrapped difference, on samples that are not eligible; it surfaces
     * only through the debug snapshot.
     */
    private var alignDiff = 0f
    private var lastAngleDiff = 0f
    private var lastGyroNorm = 0f
    private var lastLinearAccNorm = 0f
    private var lastGpsHeading: Float? = null
    /**
     * A value of 0 turns off the GPS jump check until a heading is accepted.
     */
    private var lastGpsTimestamp = 0L
    private var lockedMismatchCount = 0
    private var startupZeroFrames = 0
    private var gpsUnreliableFrames = 0
    /**
     * Both warmup fields hold absolute deadlines in sample-timestamp units, compared against the
     * current timestamp in updateRiskReadiness.
     */
    private var gpsRecoveryWarmupUntil = 0L
    private var touchWarmupUntil = 0L
    /**
     * Set once a nonzero heading has been accepted; before that, headings at 0 or 360 are treated
     * as placeholders rather than true north.
     */
    private var hasReliableHeading = false
    private var gpsReliable = false
    private var riskReady = false
    private var riskWarmupRemainingMs = 0L

    // ===== 滑窗 =====
    private val headingWindow = ArrayDeque<Float>()

    // ===== Score =====
    var alignmentScore = 0f
        private set
    var lastPhoneMoved = false
        private set
    /**
     * Cleared at the start of each process call and set by resetAlignment, so it reports resets
     * that happened during the latest call or since it through the touch hooks.
     */
    var lastAlignmentResetRequired = false
        private set

    // ===== 主逻辑 =====
    fun process(row: ImuCsvRow): AlignmentResult? {
        // Clearing the flag first means a reset later in this call is the only thing that leaves
        // it true.
        lastAlignmentResetRequired = false

        // 1️⃣ IMU方向
        updateOrientation(row)

        // Before the lock, movement detection is skipped and previousUpVector keeps whatever value
        // it last had.
        val phoneMovedNow = if (mountingLocked) detectPhoneMoved(row) else false
        lastPhoneMoved = phoneMovedNow
        // Movement resets everything, but a zeroed result flagged isPhoneMoved is returned instead
        // of null so the caller sees the event.
        if (phoneMovedNow) {
            invalidateAlignment(row.timestamp, "Phone moved")
            return AlignmentResult(
                0f, 0f, 0f, 0f, alignmentScore,
                isPhoneMoved = true,
                isGpsReliable = false,
                isRiskReady = false,
                riskWarmupRemainingMs = riskWarmupRemainingMs,
                timestamp = row.timestamp
            )
        }

        // 可用性过滤
        if (row.speed < RiskThresholds.minSpeedKmh) return null
        // Samples below the speed limit returned just above, so they touch neither GPS state nor
        // the heading window.
        val gpsHeading = resolveReliableGpsHeading(row)

        val yawRate = computeYawRate(row)
        val worldHorizontalAcc = computeHorizontalAcc(row)
        // Eligible means a usable GPS heading, a small yaw rate and a small horizontal
        // acceleration, so only steady straight driving feeds the window.
        val alignmentEligible = isAlignmentStable(gpsHeading, yawRate, worldHorizontalAcc)
        updateHeadingWindow(gpsHeading, alignmentEligible)
        updateRiskReadiness(row.timestamp)

        AlignTraceLog.log(
            eventKey = "align_status",
            enabled = RiskThresholds.enableAlignmentTraceLog,
            timestamp = row.timestamp
        ) {
            "ts=${row.timestamp}," +
                "speed=${row.speed}," +
                "imuHeading=$imuHeading," +
                "gpsDirection=${row.direction}," +
                "gpsReliable=${gpsHeading != null}," +
                "alignmentEligible=$alignmentEligible," +
                "yawRate=$yawRate," +
                "worldHorizontalAcc=$worldHorizontalAcc," +
                "score=$alignmentScore," +
                "stable=$stableCount," +
                "gap=$gapCount," +
                "matchAligned=$mountingLocked," +
                "offset=$mountingOffset," +
                "gpsUnreliableFrames=$gpsUnreliableFrames," +
                "startupZeroFrames=$startupZeroFrames," +
                "riskReady=$riskReady," +
                "riskWarmupRemainingMs=$riskWarmupRemainingMs"
        }

        // 3️⃣ 安装角锁定
        if (!mountingLocked) {
            // Until the lock, nothing is produced unless the smoothed score passes the threshold
            // and at least minStableFrames consistent candidates have arrived.
            if (!isAligned() || stableCount < minStableFrames) return null
            // The circular mean keeps candidates such as 359 and 1 averaging to about 0 instead of
            // 180.
            mountingOffset = circularMeanDeg(headingWindow)
            mountingLocked = true
            lockedMismatchCount = 0
            // Readiness is recomputed now that mountingLocked is true.
            updateRiskReadiness(row.timestamp)
            DrivingLog.info(logTag, "Mounting angle locked: offset=$mountingOffset")
        }

        // A false result means resetAlignment already ran inside the check, so no acceleration is
        // output for this sample.
        val keepAligned = validateLockedAlignment(row.timestamp, gpsHeading)
        if (!keepAligned) {
            updateRiskReadiness(row.timestamp)
            return null
        }
        updateRiskReadiness(row.timestamp)

        // 4️⃣ 输出
        val vehicleAcc = computeVehicleAcc(row)

        val result = AlignmentResult(
            forward = vehicleAcc.forward,
            lateral = vehicleAcc.lateral,
            vertical = vehicleAcc.vertical,
            yawRate = yawRate,
            alignmentScore = alignmentScore,
            isPhoneMoved = false,
            isGpsReliable = gpsReliable,
            isRiskReady = riskReady,
            riskWarmupRemainingMs = riskWarmupRemainingMs,
            timestamp = row.timestamp
        )

        AlignTraceLog.log(
            eventKey = "aligned_sample",
            enabled = RiskThresholds.enableAlignmentTraceLog,
            timestamp = row.timestamp
        ) {
            "ts=${row.timestamp}," +
                "forward=${vehicleAcc.forward}," +
                "lateral=${vehicleAcc.lateral}," +
                "vertical=${vehicleAcc.vertical}," +
                "yawRate=$yawRate," +
                "offset=$mountingOffset"
        }

        return result
    }

    /**
     * getOrientation yields an azimuth in radians in (-π, π]; adding 360 and taking the remainder
     * maps it to [0, 360), for example -90° becomes 270°.
     */
    private fun updateOrientation(row: ImuCsvRow) {
        val q = floatArrayOf(
            row.rotationVectorX,
            row.rotationVectorY,
            row.rotationVectorZ,
            row.rotationVectorW
        )

        // The matrix is row-major and maps device coordinates to world east, north and up; every
        // later projection depends on this layout.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, q)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        imuHeading =
            (Math.toDegrees(orientationAngles[0].toDouble()).toFloat() + 360f) % 360f
    }

    /**
     * A heading is rejected when it is not finite, when it is a startup placeholder or when it
     * jumps too far from the last accepted one; otherwise it is stored and returned.
     */
    private fun resolveReliableGpsHeading(row: ImuCsvRow): Float? {
        val rawHeading = normalizeHeading(row.direction) ?: run {
            markGpsUnreliable(row.timestamp, "normalize_failed")
            return null
        }

        // Startup placeholders are counted, and the unreliable streak grows only once
        // gpsZeroHeadingPlaceholderFrames consecutive ones have arrived.
        if (!hasReliableHeading && isZeroHeading(rawHeading)) {
            startupZeroFrames += 1
            gpsReliable = false
            if (startupZeroFrames >= RiskThresholds.gpsZeroHeadingPlaceholderFrames) {
                markGpsUnreliable(row.timestamp, "startup_zero_heading")
            }
            return null
        }
        // Any heading past the placeholder check ends the startup run.
        startupZeroFrames = 0

        lastGpsHeading?.let { previousHeading ->
            if (lastGpsTimestamp > 0L) {
                // The jump check runs only when the previous accepted heading is recent: dt must
                // lie between 1 and the max interval, so equal or older timestamps and long gaps
                // skip it.
                val dt = row.timestamp - lastGpsTimestamp
                if (dt in 1..RiskThresholds.gpsHeadingJumpCheckMaxIntervalMs) {
                    // Wrapping keeps crossings of north small: 350 then 20 gives -330, wrapped to
                    // 30.
                    val diff = abs(wrapAngleDiff(rawHeading, previousHeading))
                    if (diff > RiskThresholds.gpsHeadingJumpRejectDeg) {
                        markGpsUnreliable(row.timestamp, "jump_rejected")
                        AlignTraceLog.log(
                            eventKey = "align_gps_invalid",
                            enabled = RiskThresholds.enableAlignmentTraceLog,
                            timestamp = row.timestamp,
                            immediate = true
                        ) {
                            "ts=${row.timestamp}," +
                                "gpsDirection=${row.direction}," +
                                "previousGps=$previousHeading," +
                                "jumpDiff=$diff," +
                                "reason=jump_rejected"
                        }
                        // A rejected heading is not stored, so later samples keep being compared
                        // with the last accepted one until the interval passes.
                        return null
                    }
                }
            }
        }

        lastGpsHeading = rawHeading
        lastGpsTimestamp = row.timestamp
        if (!isZeroHeading(rawHeading)) {
            hasReliableHeading = true
        }
        markGpsReliable(row.timestamp, rawHeading)
        return rawHeading
    }

    /**
     * Maps any finite angle into [0, 360): -30 gives 330 and 725 gives 5.
     */
    private fun normalizeHeading(heading: Float): Float? {
        if (heading.isNaN() || heading.isInfinite()) return null
        return ((heading % 360f) + 360f) % 360f
    }

    /**
     * True within 0.01° of north on either side of the wrap.
     */
    private fun isZeroHeading(heading: Float): Boolean {
        return heading <= 0.01f || heading >= 359.99f
    }

    private fun markGpsReliable(timestamp: Long, heading: Float) {
        // Only a streak long enough to have paused risk sets a recovery warmup; max keeps a later
        // deadline that is already pending.
        if (gpsUnreliableFrames >= RiskThresholds.gpsUnreliableRiskPauseFrames) {
            gpsRecoveryWarmupUntil = max(
                gpsRecoveryWarmupUntil,
                timestamp + RiskThresholds.riskWarmupAfterGpsRecoveryMs
            )
            AlignTraceLog.log(
                eventKey = "align_gps_recovered",
                enabled = RiskThresholds.enableAlignmentTraceLog,
                timestamp = timestamp,
                immediate = true
            ) {
                "ts=$timestamp," +
                    "heading=$heading," +
                    "gpsUnreliableFrames=$gpsUnreliableFrames," +
                    "riskWarmupUntil=$gpsRecoveryWarmupUntil"
            }
        }
        gpsUnreliableFrames = 0
        gpsReliable = true
    }

    private fun markGpsUnreliable(timestamp: Long, reason: String) {
        gpsReliable = false
        // Reaching the pause threshold here makes updateRiskReadiness report risk as not ready,
        // and the trace is then flushed at once.
        gpsUnreliableFrames += 1
        AlignTraceLog.log(
            eventKey = "align_gps_invalid",
            enabled = RiskThresholds.enableAlignmentTraceLog,
            timestamp = timestamp,
            immediate = gpsUnreliableFrames >= RiskThresholds.gpsUnreliableRiskPauseFrames
        ) {
            "ts=$timestamp," +
                "reason=$reason," +
                "gpsUnreliableFrames=$gpsUnreliableFrames," +
                "startupZeroFrames=$startupZeroFrames"
        }
    }

    /**
     * Public hook for the start of a touch: drops the alignment and starts the touch warmup.
     */
    fun invalidateForPhoneTouch(timestamp: Long) {
        invalidateAlignment(timestamp, "Phone touched")
    }

    /**
     * Called when a touch ends; the warmup is pushed out from this later timestamp without another
     * reset.
     */
    fun beginPhoneTouchRecovery(timestamp: Long) {
        extendTouchWarmup(timestamp)
        updateRiskReadiness(timestamp)
        DrivingLog.info(logTag, "Phone touch ended. Risk detection waits for realignment and warmup.")
    }

    /**
     * resetAlignment zeroes riskReady and the remaining warmup, so readiness must be recomputed
     * after the warmup is extended.
     */
    private fun invalidateAlignment(timestamp: Long, reason: String) {
        resetAlignment(reason)
        extendTouchWarmup(timestamp)
        updateRiskReadiness(timestamp)
        lastPhoneMoved = true
    }

    private fun extendTouchWarmup(timestamp: Long) {
        touchWarmupUntil = max(
            touchWarmupUntil,
            timestamp + RiskThresholds.riskWarmupAfterPhoneTouchMs
        )
    }

    // ===== 工具 =====
    private fun computeTargetScore(
        diff: Float,
        stableFrames: Int,
        gapFrames: Int
    ): Float {
        // Weighted blend of how close the candidate is to the window mean (55%), the stable run
        // (30%) and recent gaps (15%); diff 21.5, 3 stable frames and 1 gap give 0.275 + 0.15 +
        // 0.1125 = 0.5375.
        val diffScore = when {
            diff <= 8f -> 1f
            diff >= 35f -> 0f
            else -> 1f - (diff - 8f) / 27f
        }
        val stableScore = (stableFrames / 6f).coerceIn(0f, 1f)
        val gapScore = when (gapFrames) {
            0 -> 1f
            1 -> 0.75f
            2 -> 0.45f
            else -> 0f
        }
        return (diffScore * 0.55f + stableScore * 0.30f + gapScore * 0.15f).coerceIn(0f, 1f)
    }

    /**
     * A single gap is tolerated; once the count passes gapTolerance, the window, the run and the
     * score all start over.
     */
    private fun registerGapFrame() {
        gapCount++
        if (gapCount > RiskThresholds.gapTolerance) {
            stableCount = 0
            gapCount = 0
            headingWindow.clear()
            alignmentScore = 0f
        }
    }

    private fun isAlignmentStable(
        gpsHeading: Float?,
        yawRate: Float,
        worldHorizontalAcc: Float
    ): Boolean {
        return gpsHeading != null &&
            abs(yawRate) <= RiskThresholds.alignStableMaxYawRateDeg &&
            worldHorizontalAcc <= RiskThresholds.alignStableMaxHorizontalAcc
    }

    /**
     * The third row of the matrix is world up in device axes, so its dot product with the gyro
     * vector gives the rotation rate about vertical, converted from rad/s to deg/s.
     */
    private fun computeYawRate(row: ImuCsvRow): Float {
        val worldGyroZ = rotationMatrix[6] * row.typeGyroX +
            rotationMatrix[7] * row.typeGyroY +
            rotationMatrix[8] * row.typeGyroZ
        val yawRate = Math.toDegrees(worldGyroZ.toDouble()).toFloat()
        // Rates under 1.5 deg/s are treated as zero.
        return if (abs(yawRate) < 1.5f) 0f else yawRate
    }

    /**
     * Size of the east and north components of linear acceleration; the vertical part is left out.
     */
    private fun computeHorizontalAcc(row: ImuCsvRow): Float {
        transformToWorld(row, worldAcc)
        return sqrt(worldAcc[0] * worldAcc[0] + worldAcc[1] * worldAcc[1])
    }

    /**
     * Ineligible samples return before the score update, so the score only moves on usable
     * samples.
     */
    private fun updateHeadingWindow(gpsHeading: Float?, alignmentEligible: Boolean) {
        if (gpsHeading == null || !alignmentEligible) {
            alignDiff = 180f
            // After the lock, gaps are not counted, so the window and run survive bad samples.
            if (!mountingLocked) {
                registerGapFrame()
            }
            return
        }

        // The candidate offset is IMU heading minus GPS course, wrapped: IMU 100 and GPS 10 give
        // 90.
        val mountCandidate = wrapAngleDiff(imuHeading, gpsHeading)
        if (headingWindow.isEmpty()) {
            seedHeadingWindow(mountCandidate)
            alignDiff = 0f
        } else {
            // Each new candidate is measured against the circular mean of the whole window, not
            // just the last sample.
            alignDiff = abs(wrapAngleDiff(mountCandidate, circularMeanDeg(headingWindow)))
            if (alignDiff <= RiskThresholds.alignDiffThreshold) {
                stableCount++
                gapCount = 0
                headingWindow.addLast(mountCandidate)
                if (headingWindow.size > maxWindowSize) {
                    headingWindow.removeFirst()
                }
            } else {
                registerGapFrame()
            }
        }

        val targetScore = computeTargetScore(
            diff = alignDiff,
            stableFrames = stableCount,
            gapFrames = gapCount
        )
        // Exponential smoothing with weight 0.35 on the new target: starting at 0 with targets of
        // 1, the score goes 0.35, 0.58, 0.73, so several good samples are needed.
        alignmentScore = (alignmentScore * 0.65f + targetScore * 0.35f).coerceIn(0f, 1f)
    }

    /**
     * The first candidate starts a new run of length 1.
     */
    private fun seedHeadingWindow(mountCandidate: Float) {
        headingWindow.clear()
        headingWindow.addLast(mountCandidate)
        stableCount = 1
        gapCount = 0
    }

    /**
     * With no lock or no GPS heading, the check passes and the mismatch streak is cleared, so a
     * missing GPS sample breaks a run of mismatches.
     */
    private fun validateLockedAlignment(
        timestamp: Long,
        gpsHeading: Float?
    ): Boolean {
        if (!mountingLocked || gpsHeading == null) {
            lockedMismatchCount = 0
            return true
        }

        // IMU 100 with offset 90 gives vehicle heading 10; adding 360 keeps negative results such
        // as 10 - 90 in range as 280.
        val vehicleHeading = (imuHeading - mountingOffset + 360f) % 360f
        val headingDiff = abs(wrapAngleDiff(vehicleHeading, gpsHeading))
        if (headingDiff >= RiskThresholds.alignLockedHeadingDiffResetDeg) {
            lockedMismatchCount++
        } else {
            lockedMismatchCount = 0
        }

        // The offset is dropped only after alignLockedHeadingDiffResetFrames consecutive large
        // differences.
        if (lockedMismatchCount < RiskThresholds.alignLockedHeadingDiffResetFrames) {
            return true
        }

        AlignTraceLog.log(
            eventKey = "align_reset",
            enabled = RiskThresholds.enableAlignmentTraceLog,
            timestamp = timestamp,
            immediate = true
        ) {
            "ts=$timestamp," +
                "imuHeading=$imuHeading," +
                "vehicleHeading=$vehicleHeading," +
                "gpsHeading=$gpsHeading," +
                "headingDiff=$headingDiff," +
                "mismatchCount=$lockedMismatchCount," +
                "reason=locked_heading_mismatch"
        }
        DrivingLog.warn(
            logTag,
            "Alignment invalidated. vehicleHeading=$vehicleHeading gpsHeading=$gpsHeading headingDiff=$headingDiff"
        )
        resetAlignment("Locked heading mismatch")
        return false
    }

    /**
     * Averages angles as unit vectors, so 350 and 10 give 0; the result lies in (-180, 180], and
     * an empty collection gives 0.
     */
    private fun circularMeanDeg(values: Collection<Float>): Float {
        if (values.isEmpty()) return 0f

        var sinSum = 0.0
        var cosSum = 0.0

        values.forEach { angle ->
            val rad = Math.toRadians(angle.toDouble())
            sinSum += sin(rad)
            cosSum += cos(rad)
        }

        val result = Math.toDegrees(atan2(sinSum, cosSum)).toFloat()

        return result
    }
    /**
     * The remaining warmup is the later of the two deadlines; with GPS warmup until 5000, touch
     * warmup until 8000 and timestamp 6000 it is 2000, so risk is not ready.
     */
    private fun updateRiskReadiness(timestamp: Long) {
        val gpsWarmupRemaining = (gpsRecoveryWarmupUntil - timestamp).coerceAtLeast(0L)
        val touchWarmupRemaining = (touchWarmupUntil - timestamp).coerceAtLeast(0L)
        riskWarmupRemainingMs = maxOf(gpsWarmupRemaining, touchWarmupRemaining)
        val gpsPaused = gpsUnreliableFrames >= RiskThresholds.gpsUnreliableRiskPauseFrames
        riskReady = mountingLocked && !gpsPaused && riskWarmupRemainingMs <= 0L
    }

    /**
     * Compares the device up axis between consecutive locked samples; both are unit rows of a
     * rotation matrix, so acos of their dot product is the tilt between frames.
     */
    private fun detectPhoneMoved(row: ImuCsvRow): Boolean {

        val upVector = floatArrayOf(
            rotationMatrix[6],
            rotationMatrix[7],
            rotationMatrix[8]
        )

        val prev = previousUpVector
        if (prev == null) {
            previousUpVector = upVector
            return false
        }

        val dot = rotationMatrix[6] * prev[0] +
            rotationMatrix[7] * prev[1] +
            rotationMatrix[8] * prev[2]
        // Clamping guards acos against rounding that pushes the dot product just past ±1.
        val angleDiff = Math.toDegrees(
            acos(dot.coerceIn(-1f, 1f)).toDouble()
        ).toFloat()

        val linearAccNorm = vectorNorm(
            row.linearAccelerationX,
            row.linearAccelerationY,
            row.linearAccelerationZ
        )
        val gyroNorm = vectorNorm(
            row.typeGyroX,
            row.typeGyroY,
            row.typeGyroZ
        )
        lastAngleDiff = angleDiff
        lastGyroNorm = gyroNorm
        lastLinearAccNorm = linearAccNorm
        // A sample is a candidate when any one metric passes its immediate limit.
        val immediateMove = angleDiff >= RiskThresholds.phoneMoveAngleImmediate ||
            linearAccNorm >= RiskThresholds.phoneMoveLinearAccImmediate ||
            gyroNorm >= RiskThresholds.phoneMoveGyroImmediate
        // Or when the tilt passes the confirm limit together with either motion metric, or when
        // linear acceleration is 1.6 times its confirm limit and the gyro passes its confirm
        // limit.
        val combinedMove =
            (angleDiff >= RiskThresholds.phoneMoveAngleConfirm &&
                (linearAccNorm >= RiskThresholds.phoneMoveLinearAccConfirm ||
                    gyroNorm >= RiskThresholds.phoneMoveGyroConfirm)) ||
            (linearAccNorm >= RiskThresholds.phoneMoveLinearAccConfirm * 1.6f &&
                gyroNorm >= RiskThresholds.phoneMoveGyroConfirm)

        // The strike counts consecutive candidate samples; one quiet sample sets it back to 0.
        phoneMoveStrike = if (immediateMove || combinedMove) phoneMoveStrike + 1 else 0

        if (immediateMove || combinedMove) {
            AlignTraceLog.log(
                eventKey = "phone_move_candidate",
                enabled = RiskThresholds.enableAlignmentTraceLog,
                timestamp = row.timestamp,
                immediate = phoneMoveStrike >= RiskThresholds.phoneMoveDebounceCount
            ) {
                "ts=${row.timestamp}," +
                    "angleDiff=$angleDiff," +
                    "gyroNorm=$gyroNorm," +
                    "linearAccNorm=$linearAccNorm," +
                    "immediateMove=$immediateMove," +
                    "combinedMove=$combinedMove," +
                    "strike=$phoneMoveStrike"
            }
        }

        // The reference moves every sample, so the tilt is measured frame to frame rather than
        // against the orientation at lock time.
        previousUpVector = upVector

        val moved = phoneMoveStrike >= RiskThresholds.phoneMoveDebounceCount
        if (moved) {
            DrivingLog.warn(
                logTag,
                "Phone moved: angle=$angleDiff, gyro=$gyroNorm, linearAcc=$linearAccNorm"
            )
        }

        return moved
    }

    /**
     * Based on score alone, not on whether the offset is locked.
     */
    fun isAligned() = alignmentScore >= RiskThresholds.alignScoreThreshold

    /**
     * 世界坐标系加速度：
     * X：东向
     * Y：北向
     * Z：天向
     */
    private fun transformToWorld(
        row: ImuCsvRow,
        out: FloatArray
    ) {
        // Each output is one row of the device-to-world matrix dotted with the linear-acceleration
        // vector.
        out[0] =
            rotationMatrix[0] * row.linearAccelerationX +
                rotationMatrix[1] * row.linearAccelerationY +
                rotationMatrix[2] * row.linearAccelerationZ

        out[1] =
            rotationMatrix[3] * row.linearAccelerationX +
                rotationMatrix[4] * row.linearAccelerationY +
                rotationMatrix[5] * row.linearAccelerationZ

        out[2] =
            rotationMatrix[6] * row.linearAccelerationX +
                rotationMatrix[7] * row.linearAccelerationY +
                rotationMatrix[8] * row.linearAccelerationZ
    }

    /**
     * Works out vehicle heading from the locked offset, rotates world east and north acceleration
     * into vehicle axes and passes vertical through unchanged.
     */
    private fun computeVehicleAcc(
        row: ImuCsvRow
    ): VehicleAcc {

        val heading =
            (imuHeading - mountingOffset + 360f) % 360f

        transformToWorld(row, worldAcc)
        val east = worldAcc[0]
        val north = worldAcc[1]
        val up = worldAcc[2]

        val rad = Math.toRadians(heading.toDouble())
        val sinHeading = sin(rad).toFloat()
        val cosHeading = cos(rad).toFloat()

        // Heading is clockwise from north, so the unit forward vector is (sin h east, cos h
        // north); at heading 90 forward equals east before the gain is applied.
        val forward = (east * sinHeading + north * cosHeading) * RiskThresholds.forwardAccGain

        // Positive lateral points to the vehicle's right: at heading 0 it is east, and at heading
        // 90 it is -north, that is south.
        val lateral = east * cosHeading - north * sinHeading

        return VehicleAcc(
            forward = forward,
            lateral = lateral,
            vertical = up
        )
    }

    /**
     * Brings a - b into [-180, 180] for any size of difference: 10 - 350 = -340 becomes 20.
     */
    private fun wrapAngleDiff(a: Float, b: Float): Float {
        var diff = a - b
        while (diff > 180f) diff -= 360f
        while (diff < -180f) diff += 360f
        return diff
    }

    private fun vectorNorm(x: Float, y: Float, z: Float): Float {
        return sqrt(x * x + y * y + z * z)
    }

    /**
     * Clears alignment, GPS and movement state but leaves touchWarmupUntil, lastPhoneMoved and the
     * orientation alone, so a touch warmup outlasts the reset.
     */
    private fun resetAlignment(reason: String) {
        DrivingLog.info(logTag, "$reason, reset alignment")
        stableCount = 0
        gapCount = 0
        mountingOffset = 0f
        mountingLocked = false
        alignmentScore = 0f
        headingWindow.clear()
        previousUpVector = null
        phoneMoveStrike = 0
        alignDiff = 0f
        lastAngleDiff = 0f
        lastGyroNorm = 0f
        lastLinearAccNorm = 0f
        lastGpsHeading = null
        lastGpsTimestamp = 0L
        lockedMismatchCount = 0
        startupZeroFrames = 0
        gpsUnreliableFrames = 0
        gpsRecoveryWarmupUntil = 0L
        hasReliableHeading = false
        gpsReliable = false
        riskReady = false
        riskWarmupRemainingMs = 0L
        lastAlignmentResetRequired = true
        // Clears the trace keys so later events of each kind are logged fresh after the reset.
        AlignTraceLog.clearKeys(
            "align_status",
            "aligned_sample",
            "phone_move_candidate",
            "align_gps_invalid",
            "align_gps_recovered",
            "align_reset"
        )
    }

    /**
     * matchAligned reflects the score test while aligned reflects whether the offset is locked;
     * the two can differ.
     */
    fun snapshotDebugState(): AlignmentDebugSnapshot {
        return AlignmentDebugSnapshot(
            imuHeading = imuHeading,
            alignmentScore = alignmentScore,
            matchAligned = isAligned(),
            aligned = mountingLocked,
            mountingAngleOffset = mountingOffset,
            stableCount = stableCount,
            gapCount = gapCount,
            phoneMoved = lastPhoneMoved,
            gpsHeadingReliable = gpsReliable,
            gpsUnreliableStreakFrames = gpsUnreliableFrames,
            startupZeroHeadingFrames = startupZeroFrames,
            riskReady = riskReady,
            riskWarmupRemainingMs = riskWarmupRemainingMs,
            headingDiff = alignDiff,
            phoneMoveAngleDiff = lastAngleDiff,
            phoneMoveGyroNorm = lastGyroNorm,
            phoneMoveLinearAccNorm = lastLinearAccNorm
        )
    }
}
