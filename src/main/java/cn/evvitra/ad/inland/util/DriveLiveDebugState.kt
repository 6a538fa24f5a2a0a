/*
 * Groups live drive debug data: a nullable current row and sample, an alignment snapshot, two
 * buffer sizes and recent events.
 */
package cn.evvitra.ad.inland.util

data class DriveLiveDebugState(
    val currentRow: ImuCsvRow?,
    val currentSample: AlignmentResult?,
    val alignment: AlignmentDebugSnapshot,
    val rowBufferSize: Int,
    val sampleBufferSize: Int,
    val recentEvents: List<DrivingEventRecord>,
)
