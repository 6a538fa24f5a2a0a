/*
 * Swallows any throwable from the API key request without logging or rethrowing it.
 */
package com.gyf.cactus.core.net

internal object CactusViewModelApiKeyErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
