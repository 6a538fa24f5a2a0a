package cn.evvitra.ad.inland.util

/**
 * One fused motion reading for TouchDetector.getCalcData: the rotation quaternion (q0..q2 vector part,
 * q3 scalar), the gyroscope rates (rad/s) and the acceleration (m/s²), all in device axes; the heading
 * (radians) when the source has one.
 */
data class SensorSample(
    val timestamp: Long,
    val q0: Double,
    val q1: Double,
    val q2: Double,
    val q3: Double,
    val wx: Double,
    val wy: Double,
    val wz: Double,
    val ax: Double,
    val ay: Double,
    val az: Double,
    val direction: Double? = null
)
