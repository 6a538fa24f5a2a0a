/*
 * Reports one GPS recovery step: whether protection is on, the stable point count, and which flags
 * and gap or speed measurements apply, each defaulting to false or zero.
 */
package cn.evvitra.ad.inland.util

data class GpsRecoveryUpdate(
	val `protected`: Boolean,
	val stablePointCount: Int,
	val enteredProtection: Boolean = false,
	val unstablePoint: Boolean = false,
	val qualityStable: Boolean = false,
	val resumed: Boolean = false,
	val pointGapMs: Long = 0,
	val speedChangeKmhPerSec: Float = 0f,
	val impliedSpeedKmh: Float = 0f
)
