/*
 * Swallows any throwable passed in and does nothing with it, a no-op error callback.
 */
package com.solrino.coach.viewmodel

internal object UpdateAppStatusErrorHandler : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        // do nothing
    }
}
