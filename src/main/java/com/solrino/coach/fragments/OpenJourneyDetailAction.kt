/*
 * A no-argument function object that opens the journey detail for its captured records on each
 * invocation.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.net.driving.bean.Records

internal class OpenJourneyDetailAction(
    private val routeFragment: RouteFragment,
    private val records: Records,
) : () -> Unit {
    override fun invoke() {
        routeFragment.openJourneyDetail(records)
    }
}
