package cn.evvitra.ad.inland.util

/**
 * 对齐调试快照。
 */
data class AlignmentDebugSnapshot(
    val imuHeading: Float,
    val alignmentScore: Float,
    val aligned: Boolean,
    val matchAligned: Boolean,
    val mountingAngleOffset: Float,
    val stableCount: Int,
    val gapCount: Int,
    val phoneMoved: Boolean,
    val gpsHeadingReliable: Boolean,
    val gpsUnreliableStreakFrames: Int,
    val startupZeroHeadingFrames: Int,
    val riskReady: Boolean,
    val riskWarmupRemainingMs: Long,
    val headingDiff: Float,
    val phoneMoveAngleDiff: Float,
    val phoneMoveGyroNorm: Float,
    val phoneMoveLinearAccNorm: Float
)
