/*
 * Holds one smooth-start debug sample: timed speed and sensor readings with the judged status, its
 * reason and metrics.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.DangerousAlgorithm

data class SmoothStartDebugEntry(
    val index: Int,
    val timestamp: Long,
    val timeText: String,
    val speedKmh: Float,
    val sensorValue: Float,
    val status: DangerousAlgorithm.SmoothJudgeStatus,
    val reason: String,
    val metrics: SmoothStartDebugMetrics
)
