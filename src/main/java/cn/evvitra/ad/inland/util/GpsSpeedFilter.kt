/*
 * Tracks a protection state for a stream of GPS points and decides when readings can be trusted
 * again. Any invalid point (quality flag false, non-finite or negative speed, non-finite
 * coordinates) enters protection and clears all history, while valid points outside protection
 * pass straight through. Inside protection, each valid point is compared with the previous one by
 * time gap, rate of speed change and haversine-implied speed, and an unstable point restarts the
 * stable run at 1. The result reports qualityStable once per episode when the run reaches
 * requiredStablePoints, and resumes (clearing state) when it reaches the larger threshold, 9 by
 * default.
 */
package cn.evvitra.ad.inland.util

import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 信号恢复后的速度稳定窗口过滤器。
 *
 * 核心目标：
 * 1) 仅在已进入保护态后处理；
 * 2) 要求连续稳定点，避免灵敏度抖动；
 * 3) 输出“可恢复/不可恢复”结论给调用方。
 *
 * 仅通过当前点时间戳与历史点差计算时间间隔。
 */
class GpsSpeedFilter(
    private val requiredStablePoints: Int = REQUIRED_STABLE_POINTS,
    private val riskResumePoints: Int = RISK_RESUME_POINTS,
    private val maxSpeedChangeKmhPerSec: Float = MAX_SPEED_CHANGE_KMH_PER_SEC,
    private val maxPointGapMs: Long = MAX_POINT_GAP_MS,
    private val maxImpliedSpeedKmh: Float = MAX_IMPLIED_SPEED_KMH,
) {
    companion object {
        // 连续稳定点达到该阈值后标记质量稳定。
        const val REQUIRED_STABLE_POINTS = 5

        // 需要累计到该稳定点数才允许恢复。
        const val RISK_RESUME_POINTS = REQUIRED_STABLE_POINTS + 4

        // 相邻两点允许的最大变化速率（km/h/s），单位：每秒速度差。
        const val MAX_SPEED_CHANGE_KMH_PER_SEC = 25f

        // 相邻两点允许的最大时间间隔（毫秒），用于确保跳变计算语义有效。
        const val MAX_POINT_GAP_MS = 1_500L

        // 相邻两点间由位移推算的平均速度上限（km/h），超过即视为不稳定点。
        const val MAX_IMPLIED_SPEED_KMH = 200f
    }

    /**
     * Keeps only what the next point's comparison needs: its time, speed and position.
     */
    private data class ValidSample(
        val timeMs: Long,
        val speedKmh: Float,
        val latitude: Double,
        val longitude: Double
    )

    private var protectedFlag: Boolean = false
    var stablePointCount: Int = 0
        private set
    /**
     * Null means the next valid point inside protection is taken as stable, with zero gap and
     * speeds.
     */
    private var lastSample: ValidSample? = null
    /**
     * Keeps qualityStable true on only one update per protection episode; it is cleared by reset,
     * by an invalid point and on resume.
     */
    private var riskRaised: Boolean = false

    /** 当前是否处于“信号恢复稳定检测”状态。 */
    val isProtected: Boolean get() = protectedFlag

    /** 重置状态。用于会话切换或手动清理。 */
    fun reset() {
        protectedFlag = false
        stablePointCount = 0
        lastSample = null
        riskRaised = false
    }

    /**
     * @param point timeMs: 当前点时间戳；speedKmh: km/h；qualityValid: GPS 质量层是否有效
     */
    fun update(point: GpsRecoveryPoint): GpsRecoveryUpdate {
        val currentSpeedKmh = point.speedKmh
        val speedValid = point.qualityValid &&
                !currentSpeedKmh.isInfinite() && !currentSpeedKmh.isNaN() &&
                !point.latitude.isInfinite() && !point.latitude.isNaN() &&
                !point.longitude.isInfinite() && !point.longitude.isNaN() &&
                currentSpeedKmh >= 0f
        if (!speedValid) {
            // True only on the transition into protection, so a run of invalid points reports it
            // once.
            val enteredProtection = !protectedFlag
            protectedFlag = true
            stablePointCount = 0
            lastSample = null
            riskRaised = false
            return GpsRecoveryUpdate(`protected` = true, stablePointCount = 0, enteredProtection = enteredProtection)
        }

        if (!protectedFlag) {
            // Outside protection no statistics are computed and lastSample stays null.
            return GpsRecoveryUpdate(`protected` = false, stablePointCount = 0)
        }

        val currentSample = ValidSample(
            timeMs = point.timeMs,
            speedKmh = currentSpeedKmh,
            latitude = point.latitude,
            longitude = point.longitude
        )
        val prev = lastSample
        val isUnstablePoint: Boolean
        val pointGapMs: Long
        val speedChangeKmhPerSec: Float
        val impliedSpeed: Float
        if (prev == null) {
            // 保护态下的第一个有效点直接计为稳定点
            pointGapMs = 0L
            speedChangeKmhPerSec = 0f
            impliedSpeed = 0f
            isUnstablePoint = false
        } else {
            pointGapMs = point.timeMs - prev.timeMs
            val dtSec = pointGapMs / 1000f
            // The gap must be 1 to 1500 ms by default; a zero, negative (out-of-order) or longer
            // gap marks the point unstable, yet the point still becomes the new reference.
            val intervalValid = pointGapMs >= 1 && pointGapMs <= maxPointGapMs
            if (!intervalValid) {
                speedChangeKmhPerSec = 0f
                impliedSpeed = 0f
                isUnstablePoint = true
            } else {
                speedChangeKmhPerSec =
                    abs(currentSpeedKmh - prev.speedKmh) / dtSec
                impliedSpeed = impliedSpeedKmh(prev, currentSample, dtSec)
                isUnstablePoint =
                    !(speedChangeKmhPerSec <= maxSpeedChangeKmhPerSec && impliedSpeed <= maxImpliedSpeedKmh)
            }
        }

        // An unstable point counts as 1 because it starts a new run rather than contributing
        // nothing.
        stablePointCount = if (isUnstablePoint) 1 else stablePointCount + 1
        lastSample = currentSample

        val qualityStable = !riskRaised && stablePointCount >= requiredStablePoints
        if (qualityStable) {
            riskRaised = true
        }

        // With defaults, max(5, 9) = 9: qualityStable fires on the 5th consecutive stable point
        // and resume on the 9th. An unstable point at count 6 drops the run to 1, so 8 more stable
        // points are needed, and qualityStable does not fire again.
        return if (stablePointCount >= maxOf(requiredStablePoints, riskResumePoints)) {
            val stablePoints = stablePointCount
            protectedFlag = false
            stablePointCount = 0
            lastSample = null
            riskRaised = false
            GpsRecoveryUpdate(
                `protected` = false,
                stablePointCount = stablePoints,
                unstablePoint = isUnstablePoint,
                qualityStable = qualityStable,
                resumed = true,
                pointGapMs = pointGapMs,
                speedChangeKmhPerSec = speedChangeKmhPerSec,
                impliedSpeedKmh = impliedSpeed
            )
        } else {
            GpsRecoveryUpdate(
                `protected` = true,
                stablePointCount = stablePointCount,
                unstablePoint = isUnstablePoint,
                qualityStable = qualityStable,
                pointGapMs = pointGapMs,
                speedChangeKmhPerSec = speedChangeKmhPerSec,
                impliedSpeedKmh = impliedSpeed
            )
        }
    }

    private fun impliedSpeedKmh(from: ValidSample, to: ValidSample, dtSec: Float): Float {
        // update only calls this with a gap of at least 1 ms, so this guard is not reached from
        // there; an infinite result would compare above any limit.
        if (dtSec <= 0f) return Float.POSITIVE_INFINITY
        val distanceM = haversineDistance(from.latitude, from.longitude, to.latitude, to.longitude)
        // Metres per second times 3.6 gives km/h. Example: 50 m in 1 s is 180 km/h, under the 200
        // limit.
        return (distanceM / dtSec * 3.6f).toFloat()
    }

    private fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Mean Earth radius in metres.
        val r = 6371000.0
        val p1 = Math.toRadians(lat1)
        val p2 = Math.toRadians(lat2)
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(p1) * cos(p2) * sin(dLon / 2) * sin(dLon / 2)
        // Clamping a to 0..1 keeps sqrt and asin in their domains when rounding pushes a slightly
        // past 1 or below 0.
        val c = 2 * asin(sqrt(a.coerceIn(0.0, 1.0)))
        return r * c
    }
}
