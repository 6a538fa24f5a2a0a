package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.algorithm.pro.DrivingEvent

/**
 * 事件记录
 */
data class DriveLiveDebugEvent(val event: DrivingEvent,
    val timestamp: Long, val timeText: String, val speedKmh: Float, val value: Float, val detail: String)
