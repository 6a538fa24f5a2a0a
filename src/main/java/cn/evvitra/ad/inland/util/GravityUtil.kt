package cn.evvitra.ad.inland.util

/** Accelerations of the car in g, from GPS speeds (km/h) and headings (degrees). */
object GravityUtil {
    private const val G = 9.8f

    /** Sideways acceleration of a turn: the heading changing by degreesPerSecond at speedKmh. */
    fun getG(degreesPerSecond: Float, speedKmh: Float): Float =
        Math.toRadians(degreesPerSecond.toDouble()).toFloat() * (speedKmh / 3.6f) / G

    /** Acceleration along the road of a speed change of kmhPerSecond. */
    fun getLongitudinalG(kmhPerSecond: Float): Float = kmhPerSecond / 3.6f / G
}
