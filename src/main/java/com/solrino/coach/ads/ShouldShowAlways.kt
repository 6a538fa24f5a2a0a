/*
 * Timeout lengths for reward config and splash display, plus a shouldShow that always allows.
 */
package com.solrino.coach.ads

internal const val POINTS_REWARD_TIMEOUT_MILLIS = 20_000L
internal const val SPLASH_DISPLAY_TIMEOUT_MILLIS = 15_000L
internal val ShouldShowAlways: () -> Boolean = { true }
