/*
 * Converts whole minutes into fractional hours by dividing by 60.0.
 */
package cn.evvitra.ad.inland.util

object TimeConverter {
    /** 90 minutes give 1.5 hours. */
    @JvmStatic
    fun convertMinutesToHours(minutes: Int): Double = minutes / 60.0
}
