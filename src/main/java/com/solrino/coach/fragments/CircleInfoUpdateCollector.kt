/*
 * Handles a circle-info response. It always ends the pull-to-refresh, clears the refreshing flag
 * and hides the progress dialog first. On success it stores the info in the type-1 entry of
 * circleGroups and redraws the list. Otherwise it drops both pending scroll flags.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.net.driving.bean.CircleAll
import com.gyf.cactus.core.net.driving.bean.CircleInfo
import kotlinx.coroutines.flow.FlowCollector

class CircleInfoUpdateCollector(private val fragment: CircleFragment) : FlowCollector<CircleInfo?> {
    override suspend fun emit(value: CircleInfo?) {
        fragment.mViewBinding.smartRefreshLayout.finishRefresh()
        fragment.isRefreshing = false
        fragment.dismissPD()
        if (value?.success == true) {
            // Entry of type 1 holds the circle info
            var item = fragment.circleGroups?.find { it.type == 1 }
            if (item == null) {
                fragment.circleGroups?.add(CircleAll().also { item ->
                    item.type = 1
                    item.circleInfo = value
                })
            } else {
                // Removing and then re-adding the existing entry moves it to the end of the list.
                fragment.circleGroups?.remove(item)
                item?.circleInfo = value
                fragment.circleGroups?.add(item)
            }
            // Only adapter position 1 is redrawn when it exists. With zero or one item, the whole
            // list is refreshed instead.
            if (fragment.circleAdapter.itemCount > 1) {
                fragment.circleAdapter.notifyItemChanged(1)
            } else {
                fragment.circleAdapter.notifyDataSetChanged()
            }
            fragment.scrollToSelectedMember()
        } else {
            fragment.pendingScrollOnUpdate = false
            fragment.pendingSmoothScroll = false
        }
    }
}
