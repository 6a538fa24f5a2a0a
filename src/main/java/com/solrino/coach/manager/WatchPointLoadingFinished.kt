/*
 * Callback that ends the loading state by calling onLoadingChanged with false.
 */
package com.solrino.coach.manager

private class WatchPointLoadingFinished(
    private val onLoadingChanged: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onLoadingChanged(false)
    }
}
