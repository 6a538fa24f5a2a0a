package cn.evvitra.ad.inland.util

/** Told the picked month range: its first day and its last day, both yyyy-MM-dd. */
interface TimeRangeListener {
    fun onConfirm(startTime: String, endTime: String)
}
