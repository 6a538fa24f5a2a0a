package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.DangerousAlgorithm

/**
 * One replayed fix of the smooth-driving (safe behaviour) check: the fix, the check's status and
 * reason after it, and the speed-window metrics at that moment.
 */
data class TimeEntry(
    val index: Int,
    val timestamp: Long,
    val timeText: String,
    val speedKmh: Float,
    val sensorValue: Float,
    val status: DangerousAlgorithm.SmoothJudgeStatus,
    val reason: String,
    val metrics: SmoothDrivingDebugMetrics
)
