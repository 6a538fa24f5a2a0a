/*
 * Claims the reward for one point task, then reloads that task from the task list and re-renders
 * the dialog's claims.
 */
package com.solrino.coach.dialogs

import android.widget.LinearLayout
import android.widget.TextView
import com.solrino.coach.model.PointClaim
import com.solrino.coach.model.PointClaimRequest
import com.solrino.coach.model.PointService
import com.solrino.coach.model.PointTask
import com.solrino.coach.model.WelfareDetailKind

internal suspend fun WelfareDetailDialog.claimReward(
    kind: WelfareDetailKind,
    item: PointTask,
    detail: PointClaim?,
    claims: LinearLayout,
    description: TextView,
) {
    // For INVITE the claim names a specific invite detail, so detail must be non-null there; other
    // kinds ignore it.
    val request = if (kind == WelfareDetailKind.INVITE) {
        PointClaimRequest(item.taskId, detail!!.detailId)
    } else {
        PointClaimRequest(item.taskId)
    }
    PointService.requireSuccess(PointService.api.claim(request))
    showMessage("\u9886\u53d6\u6210\u529f")
    PointService.changed()
    // Reload the task list to pick up the claimed task's new state
    task = PointService.requireData(PointService.api.tasks()).tasks.firstOrNull { it.taskId == item.taskId }
    // If the task is absent from the reloaded list, task is null by the time render runs.
    WelfareDetailDialog.render(claims, this, description, kind)
}
