/*
 * Bundles a satellite drop count, detection, filter and override flags, and elapsed milliseconds.
 */
package cn.evvitra.ad.inland.util

data class SatelliteRiskFilterDecision(
    val satelliteDrop: Int,
    val dropDetected: Boolean,
    val filterActive: Boolean,
    val sensorOverride: Boolean,
    val shouldFilterRisk: Boolean,
    val elapsedMs: Long
)
