/*
 * Holds a summary of how often events of one SmoothReplayEventType and key were filtered, with the
 * time text and reason of the first and last occurrence.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.algorithm.pro.SmoothReplayEventType

// 事件过滤统计
data class FilterStat(val eventType: SmoothReplayEventType, val key: String, val count: Int,
    val firstTimeText: String, val firstReason: String, val lastTimeText: String, val lastReason: String) {
    override fun toString(): String {
        return "SmoothReplayFilterStat(eventType=$eventType, key=$key, count=$count, firstTimeText=$firstTimeText, firstReason=$firstReason, lastTimeText=$lastTimeText, lastReason=$lastReason)"
    }
}
