package cn.evvitra.ad.inland.util

/**
 * The smooth-start window at one replayed fix: speeds (km/h), bearings (degrees) and the m/s steps
 * between consecutive speeds. The ratios and step values are null until the window holds enough fixes.
 */
data class SmoothStartDebugMetrics(
    val bufferSize: Int,
    val bufferCapacity: Int,
    val bufferSpeedsKmh: List<Float>,
    val recentTailSpeedsKmh: List<Float>,
    val angleBufferDegrees: List<Float>,
    val firstSpeedKmh: Float,
    val lastSpeedKmh: Float,
    val angleMinDeg: Float?,
    val angleMaxDeg: Float?,
    val positiveRatio: Float?,
    val avgAcc: Float?,
    val minStepMps: Float?,
    val maxStepMps: Float?,
    val maxAbsJerkMps: Float?
)
