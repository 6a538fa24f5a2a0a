/*
 * Confirm-dialog callbacks for removing one member. Cancelling does nothing; confirming shows
 * progress and asks the view model to remove that member by userId.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.ConfirmDialogListener
import com.gyf.cactus.core.net.driving.bean.CircleMember

class RemoveMemberConfirmListener(
    private val fragment: CircleFragment,
    private val member: CircleMember
) : ConfirmDialogListener {
    override fun onCancel() = Unit

    override fun onConfirm() {
        fragment.showPD()
        fragment.circleViewModel.removeMember(member.userId)
    }
}
