package cn.evvitra.ad.inland.util

/** Told the journey filter the user confirmed: a drive type, or a date range (yyyy-MM-dd). */
interface RouteFilterConfirmListener {
    fun onConfirm(type: Int?, startTime: String, endTime: String)
}
