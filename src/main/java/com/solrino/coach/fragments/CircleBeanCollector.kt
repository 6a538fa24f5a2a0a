/*
 * Writes each emitted circle into the fragment: its name (a fixed default when the bean or its
 * name is null), its members without scrolling, then the title text.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.net.driving.bean.CircleBean
import kotlinx.coroutines.flow.FlowCollector

class CircleBeanCollector(private val fragment: CircleFragment) : FlowCollector<CircleBean?> {
    override suspend fun emit(value: CircleBean?) {
        val members = value?.circleMembers
        fragment.circleName = value?.circleName ?: "我的圈子"
        fragment.updateMembers(members, false)
        fragment.mViewBinding.tvCircleTitle.text = fragment.circleName
    }
}
