/*
 * Each emitted status, null included, reruns the fragment's initLocationClient, and the string
 * itself is unused.
 */
package com.solrino.coach.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class StatusCollector(private val fragment: HomeFragment) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        fragment.initLocationClient()
    }
}
