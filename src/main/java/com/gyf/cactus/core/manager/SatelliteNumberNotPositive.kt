/*
 * Predicate that returns true when a satellite count is zero or negative.
 */
package com.gyf.cactus.core.manager

object SatelliteNumberNotPositive : (Int) -> Boolean {
    override fun invoke(satelliteNumber: Int): Boolean = satelliteNumber <= 0
}
