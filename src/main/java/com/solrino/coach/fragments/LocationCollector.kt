/*
 * Every emission is only a trigger, whatever its value: it logs a debug line and calls the
 * fragment's startLocationIfGranted.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.DrivingLog
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(private val fragment: HomeFragment) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        DrivingLog.debug("did_coach", "center requestLocation")
        fragment.startLocationIfGranted()
    }
}
