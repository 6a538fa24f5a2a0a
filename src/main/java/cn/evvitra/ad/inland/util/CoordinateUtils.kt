/*
 * Converts one point at a time between the two systems with a closed-form polar shift that needs
 * no tables and no outside state.
 */
package cn.evvitra.ad.inland.util

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Conversions between the AMap (GCJ-02) and Baidu (BD-09) coordinates; both take and return latitude first. */
object CoordinateUtils {
    /**
     * Pi scaled by 3000/180; each sin and cos perturbation term below multiplies a coordinate by
     * it.
     */
    private const val X_PI = Math.PI * 3000.0 / 180.0

    fun gcj02ToBd09(lat: Double, lng: Double): DoubleArray {
        val z = sqrt(lng * lng + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lng) + 0.000003 * cos(lng * X_PI)
        return doubleArrayOf(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    /**
     * Reverses the forward steps: it first removes the fixed offsets, then takes off radius and
     * angle perturbations computed from the shifted point.
     */
    fun bd09ToGcj02(lat: Double, lng: Double): DoubleArray {
        val x = lng - 0.0065
        val y = lat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        return doubleArrayOf(z * sin(theta), z * cos(theta))
    }
}

typealias CoordinateUtil = CoordinateUtils
