/*
 * Rx error handler that accepts any Throwable and discards it.
 */
package app.dallatra.com.activities

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
