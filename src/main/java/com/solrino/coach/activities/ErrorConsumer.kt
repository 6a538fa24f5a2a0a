/*
 * Rx error handler whose accept ignores every Throwable passed to it.
 */
package com.solrino.coach.activities

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer: Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}
