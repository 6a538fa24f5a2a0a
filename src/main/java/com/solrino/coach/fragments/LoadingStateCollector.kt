/*
 * Calls dismissPD on the fragment for every emitted Boolean, true or false, ignoring the value.
 */
package com.solrino.coach.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val fragment: RouteFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.dismissPD()
    }
}
