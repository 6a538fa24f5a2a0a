/*
 * On every emission, whatever the Boolean value, dismisses the progress dialog and selects menu
 * item 4.
 */
package com.solrino.coach

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressDismissCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.dismissPD()
        activity.setMenuItem(4)
    }
}
