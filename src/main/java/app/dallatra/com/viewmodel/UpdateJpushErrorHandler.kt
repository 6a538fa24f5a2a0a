/*
 * Ignores push-id update failures; the throwable is dropped without any effect.
 */
package app.dallatra.com.viewmodel

internal object UpdateJpushErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
    }
}
