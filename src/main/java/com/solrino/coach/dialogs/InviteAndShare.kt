/*
 * Fetches the invite record, keeps it on the dialog, and shares its invite code through
 * PointInviteLinks.
 */
package com.solrino.coach.dialogs

import com.solrino.coach.manager.PointInviteLinks
import com.solrino.coach.model.PointService

internal suspend fun WelfareDetailDialog.inviteAndShare() {
    invite = PointService.requireData(PointService.api.invite())
    PointInviteLinks.share(requireContext(), invite!!.inviteCode)
}
