/*
 * Any work-hour emission, even null or empty, only calls the fragment's onDrivingModeChanged, and
 * the list is unused.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.bean.WorkHour
import kotlinx.coroutines.flow.FlowCollector

internal class WorkHourCollector(private val fragment: HomeFragment) : FlowCollector<List<WorkHour>?> {

    override suspend fun emit(value: List<WorkHour>?) {
        fragment.onDrivingModeChanged()
    }
}
