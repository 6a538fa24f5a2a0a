package com.gyf.cactus.core.manager

/**
 * True when zero or fewer satellites are reported.
 */
object SatelliteNumberNotPositive : (Int) -> Boolean {
    override fun invoke(p1: Int): Boolean = p1 <= 0
}
