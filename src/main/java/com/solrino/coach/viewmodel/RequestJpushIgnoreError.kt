/*
 * A Throwable handler that ignores its argument and does nothing.
 */
package com.solrino.coach.viewmodel

private object RequestJpushIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
