/*
 * Immutable record grouping a requested time point with its matched debug entry, offset, applied
 * config, and nearby entries.
 */
package cn.evvitra.ad.inland.util

data class SmoothBrakeTimePointReport(
    val source: String,
    val targetInputTimeText: String,
    val targetTimestamp: Long,
    val matchedDeltaMs: Long,
    val appliedConfig: AppliedConfig,
    val matchedEntry: SmoothBrakeDebugEntry,
    val resolvedEntry: SmoothBrakeDebugEntry?,
    val contextEntries: List<SmoothBrakeDebugEntry>
)
