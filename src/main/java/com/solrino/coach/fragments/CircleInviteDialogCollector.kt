/*
 * Stores a non-empty invite code the same way CircleInviteCodeCollector does, and shows the invite
 * dialog only when the fragment has flagged an add-member action.
 */
package com.solrino.coach.fragments

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.dialogs.CircleInviteDialog
import kotlinx.coroutines.flow.FlowCollector

class CircleInviteDialogCollector(private val fragment: CircleFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (TextUtils.isEmpty(value).not()) {
            TripContext.INSTANCE.setCircleInviteCode(value ?: "")
            fragment.inviteCode = value
        }
        // The flag is cleared before the dialog opens, so each add-member request opens at most
        // one dialog. The code it shows may come from an earlier emission.
        if (fragment.isAddingMember) {
            fragment.isAddingMember = false
            val dialog = CircleInviteDialog.newInstance(
                fragment.meMember?.nickName ?: "",
                fragment.inviteCode
            )
            dialog.showSelf(fragment.childFragmentManager, "CircleInviteDialog")
        }
    }
}
