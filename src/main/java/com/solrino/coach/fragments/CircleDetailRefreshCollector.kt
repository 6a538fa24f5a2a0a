/*
 * Does the same as CircleBeanCollector, except that the scroll flag passed to updateMembers comes
 * from the fragment's pendingScrollOnUpdate, so a refresh scrolls only when one was requested.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.net.driving.bean.CircleBean
import kotlinx.coroutines.flow.FlowCollector

class CircleDetailRefreshCollector(private val fragment: CircleFragment) : FlowCollector<CircleBean?> {
    override suspend fun emit(value: CircleBean?) {
        val members = value?.circleMembers
        fragment.circleName = value?.circleName ?: "我的圈子"
        fragment.updateMembers(members, fragment.pendingScrollOnUpdate)
        fragment.mViewBinding.tvCircleTitle.text = fragment.circleName
    }
}
