/*
 * Error callback for the algorithm config request that discards every throwable, with no logging.
 */
package com.gyf.cactus.core.net

internal object AlgorithmConfigErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
