package cn.evvitra.ad.inland.util

/**
 * 文件作用：
 * - 时间点查询结果模型。
 */
data class SmoothDrivingTimePointReport(
    val source: String,
    val targetInputTimeText: String,
    val targetTimestamp: Long,
    val matchedDeltaMs: Long,
    val appliedConfig: AppliedConfig,
    val matchedEntry: TimeEntry,
    val resolvedEntry: TimeEntry?,
    val contextEntries: List<TimeEntry>
)
