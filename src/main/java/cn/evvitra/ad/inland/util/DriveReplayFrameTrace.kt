/*
 * Holds one frame of drive replay values as an immutable record; as a data class it gets equality,
 * hashCode, copy and toString from all twenty-one properties.
 */
package cn.evvitra.ad.inland.util

/**
 * Only the last four motion values are nullable, so a frame may lack them.
 */
data class DriveReplayFrameTrace(
    val timestamp: Long,
    val timeText: String,
    val speedKmh: Float,
    val gpsDirection: Float,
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
    val forwardAcc: Float?,
    val lateralAcc: Float?,
    val verticalAcc: Float?,
    val yawRate: Float?
)
