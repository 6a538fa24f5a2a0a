package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.DangerousAlgorithm

/**
 * 舒缓刹车评估快照（仅用于调试界面）。
 */
data class SmoothBrakeDebugEntry(
    val index: Int,
    val timestamp: Long,
    val timeText: String,
    val speedKmh: Float,
    val sensorValue: Float,
    val status: DangerousAlgorithm.SmoothJudgeStatus,
    val reason: String,
    val metrics: SmoothBrakeDebugMetrics
)
