/*
 * A handler that accepts any throwable and does nothing with it.
 */
package com.gyf.cactus.core.net

internal object TiredConfigError : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
    }

}
