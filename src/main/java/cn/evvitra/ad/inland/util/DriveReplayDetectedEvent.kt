/*
 * Pairs a detected DrivingEvent with its timestamp, formatted time text, speed in km/h, measured
 * value and detail.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.algorithm.pro.DrivingEvent

data class DriveReplayDetectedEvent(
	val event: DrivingEvent,
	val timestamp: Long,
	val timeText: String,
	val speedKmh: Float,
	val value: Float,
	val detail: String
)
