/*
 * Holds one reading of smooth-driving detection state: the buffered speeds with their summary
 * statistics, window timing limits, the detection mode and the stable-driving flag.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.DangerousAlgorithm

data class SmoothDrivingDebugMetrics(
    val bufferSize: Int,
    val mode: DangerousAlgorithm.SmoothDrivingMode,
    val requiredWindowMs: Long,
    val minimumAcceptedWindowMs: Long,
    val windowToleranceMs: Int,
    val windowDurationMs: Long,
    val bufferSpeedsKmh: List<Float>,
    val minSpeedKmh: Float,
    val maxSpeedKmh: Float,
    val meanSpeedKmh: Float,
    val speedRangeKmh: Float,
    val speedStdKmh: Float,
    val speedTrendKmhPerSec: Float,
    val maxAbsStepKmh: Float,
    val stableDrivingActive: Boolean
)
