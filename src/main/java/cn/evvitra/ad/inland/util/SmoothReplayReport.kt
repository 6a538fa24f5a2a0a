/*
 * Data class bundling source, point total, config, detected events and filter stats.
 */
package cn.evvitra.ad.inland.util

data class SmoothReplayReport(
    val source: String,
    val totalPoints: Int,
    val appliedConfig: AppliedConfig,
    val detectedEvents: List<SmoothReplayDetectedEvent>,
    val filterStats: List<FilterStat>
)
