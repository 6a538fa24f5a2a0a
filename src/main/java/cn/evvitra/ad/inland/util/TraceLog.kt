package cn.evvitra.ad.inland.util

import java.util.concurrent.ConcurrentHashMap

/**
 * Debug trace lines of the risk algorithms, at most one per key every RiskThresholds.traceLogIntervalMs of
 * sample time unless asked to log every call; clearing a key lets its next line through at once.
 */
open class TraceLog(private val tag: String) {
    private val lastLogged = ConcurrentHashMap<String, Long>()

    protected fun write(key: String, enabled: Boolean, timestamp: Long, every: Boolean, message: () -> String) {
        if (!enabled) return
        val last = lastLogged[key]
        if (!every && last != null && timestamp - last < RiskThresholds.traceLogIntervalMs) return
        lastLogged[key] = timestamp
        DrivingLog.d(tag, "$key ${message()}")
    }

    fun clearKeys(vararg keys: String) {
        keys.forEach { lastLogged.remove(it) }
    }
}

object AlignTraceLog : TraceLog("AlignTrace") {
    fun log(eventKey: String, enabled: Boolean, timestamp: Long, immediate: Boolean = false, message: () -> String) =
        write(eventKey, enabled, timestamp, immediate, message)
}

object RiskTraceLog : TraceLog("RiskTrace") {
    fun log(key: String, enabled: Boolean, timestampMs: Long, forceEvery: Boolean = false, message: () -> String) =
        write(key, enabled, timestampMs, forceEvery, message)
}
