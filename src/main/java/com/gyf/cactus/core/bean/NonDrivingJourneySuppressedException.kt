/*
 * An exception that carries a reason, which is also its message, plus a metrics string.
 */
package com.gyf.cactus.core.bean

class NonDrivingJourneySuppressedException(
        val reason: String,
        val metrics: String
) : Exception(reason)
