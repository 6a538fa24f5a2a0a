/*
 * Handles a load-more result by first calling loadMoreComplete, then appending the page's records
 * to the journey adapter. It ends paging once the adapter holds at least the reported total.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteModel
import kotlinx.coroutines.flow.FlowCollector

internal class RouteMoreRecordsCollector(
    private val fragment: RouteFragment
) : FlowCollector<RouteModel?> {

    override suspend fun emit(value: RouteModel?) {
        fragment.journeyAdapter?.loadMoreComplete()
        // A null model or null records appends an empty list.
        val newList: List<Records> = value?.records ?: emptyList()
        fragment.journeyAdapter?.addData(newList.toMutableList())

        val currentSize = fragment.journeyAdapter?.data?.size ?: 0
        // A null model gives total 0, so 0 >= 0 ends paging. With 20 items and total 45, paging
        // stays open.
        if (currentSize >= (value?.total ?: 0)) {
            fragment.journeyAdapter?.loadMoreEnd()
        }
    }
}
