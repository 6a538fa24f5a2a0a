/*
 * Immutable record of one detected event: its type, timestamp, time text, speed, sensor value and
 * reason.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.algorithm.pro.SmoothReplayEventType

data class SmoothReplayDetectedEvent(
    val eventType: SmoothReplayEventType,
    val timestamp: Long,
    val timeText: String,
    val speedKmh: Float,
    val sensorValue: Float,
    val reason: String
)
