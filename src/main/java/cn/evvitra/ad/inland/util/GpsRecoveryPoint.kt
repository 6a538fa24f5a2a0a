/*
 * One timestamped GPS sample with speed, coordinates and a per-frame quality flag.
 */
package cn.evvitra.ad.inland.util

data class GpsRecoveryPoint(
    val timeMs: Long,
    val speedKmh: Float,
    val latitude: Double,
    val longitude: Double,
    /** 本帧 GPS 质量是否有效 */
    val qualityValid: Boolean,
)
