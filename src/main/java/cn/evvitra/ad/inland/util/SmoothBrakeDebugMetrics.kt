package cn.evvitra.ad.inland.util

/**
 * 舒缓刹车内部判定指标（仅用于调试界面展示）。
 */
data class SmoothBrakeDebugMetrics(
    val bufferSize: Int,
    val bufferCapacity: Int,
    val bufferSpeedsKmh: List<Float>,
    val lastSpeedKmh: Float,
    val recentSensorValues: List<Float>,
    val sensorThreshold: Float,
    val hardPeakThreshold: Float,
    val sensorPeak: Float,
    val sensorAverage: Float,
    val sensorOverThresholdCount: Int,
    val negativeRatio: Float?,
    val avgDec: Float?,
    val minStepMps: Float?,
    val maxAbsJerkMps: Float?
)
