/*
 * Applies the first page of route records. It finishes the pull-to-refresh and calls dismissPD,
 * then picks the status view by network availability and by what the adapter already holds.
 */
package com.solrino.coach.fragments

import com.solrino.coach.utils.NetWorkUtils
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteModel
import kotlinx.coroutines.flow.FlowCollector

internal class RouteRecordsCollector(
    private val fragment: RouteFragment
) : FlowCollector<RouteModel?> {

    override suspend fun emit(value: RouteModel?) {
        val list: List<Records>? = value?.records
        fragment.mViewBinding.routeRefresh.finishRefresh()
        fragment.dismissPD()

        if (NetWorkUtils.isNetworkAvailable()) {
            if (list.isNullOrEmpty()) fragment.showEmpty() else fragment.showComplete()
            // Online, the adapter data is replaced even when list is null or empty, after the
            // empty or complete view is chosen.
            fragment.journeyAdapter?.setNewData(list)
            fragment.showGuideIfEmpty()
        } else {
            // Offline, the new list is not applied and current items stay. The error view with a
            // retry handler appears only when the adapter is empty.
            if (fragment.journeyAdapter.data.isEmpty()) {
                fragment.showError(RetryLoadHandler(fragment))
            } else {
                fragment.showComplete()
            }
        }

        // This is the same end check as load more: 45 items against total 45 stops further paging.
        val currentSize = fragment.journeyAdapter?.data?.size ?: 0
        if (currentSize >= (value?.total ?: 0)) {
            fragment.journeyAdapter?.loadMoreEnd()
        }
    }
}
