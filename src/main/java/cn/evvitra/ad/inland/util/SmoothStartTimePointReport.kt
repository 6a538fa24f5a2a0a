package cn.evvitra.ad.inland.util

/**
 * 平滑起点命中结果。
 */
internal data class SmoothStartTimePointReport(
    val source: String,
    val targetInputTimeText: String,
    val targetTimestamp: Long,
    val matchedDeltaMs: Long,
    val appliedConfig: AppliedConfig,
    val matchedEntry: SmoothStartDebugEntry,
    val resolvedEntry: SmoothStartDebugEntry?,
    val contextEntries: List<SmoothStartDebugEntry>
)
