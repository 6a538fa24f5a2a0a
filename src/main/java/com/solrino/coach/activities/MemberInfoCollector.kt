package com.solrino.coach.activities

import com.gyf.cactus.core.net.driving.bean.CircleBean
import kotlinx.coroutines.flow.FlowCollector

internal class MemberInfoCollector(
    private val activity: CircleSettingActivity
) : FlowCollector<CircleBean?> {
    override suspend fun emit(value: CircleBean?) {
        val members = value?.circleMembers
        val circleName = value?.circleName
        // A null bean or empty member list leaves circleMember unchanged, but the circle name is
        // still set, possibly null. The user's own row is the one shown.
        if (!members.isNullOrEmpty()) {
            val last = members.find { it.userId == cn.evvitra.ad.inland.ja.TripContext.INSTANCE.getUserId() }
            activity.circleMember = last
            activity.renderMember(last)
        }
        activity.setCircleNameContent(circleName)
    }
}
