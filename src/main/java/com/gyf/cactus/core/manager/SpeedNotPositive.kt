/*
 * Predicate that returns true for speeds at or below zero; NaN fails the comparison and returns
 * false.
 */
package com.gyf.cactus.core.manager

object SpeedNotPositive : (Float) -> Boolean {
    override fun invoke(speed: Float): Boolean = speed <= 0f
}
