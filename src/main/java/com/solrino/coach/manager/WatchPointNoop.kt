/*
 * Loading-state callback that ignores every value it receives.
 */
package com.solrino.coach.manager

private object WatchPointNoop : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) = Unit
}
