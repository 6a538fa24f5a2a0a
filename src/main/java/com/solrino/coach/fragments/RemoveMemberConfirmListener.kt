package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.j52
import com.gyf.cactus.core.net.driving.bean.CircleMember

class RemoveMemberConfirmListener(
    private val fragment: CircleFragment,
    private val member: CircleMember
) : j52 {
    override fun onCancel() = Unit

    override fun onConfirm() {
        // Shown here and dismissed by RemoveMemberResultCollector on either result.
        fragment.showPD()
        fragment.circleViewModel.removeMember(member.userId)
    }
}
