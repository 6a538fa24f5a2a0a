/*
 * Submits an audit request for the dialog's current task and link, failing early when no task is
 * loaded, then calls submitAudit.
 */
package com.solrino.coach.dialogs

import com.solrino.coach.model.PointAuditRequest
import com.solrino.coach.model.PointService

internal suspend fun WelfareDetailDialog.requestAudit() {
    val taskId = task?.taskId ?: throw IllegalStateException("\u8bf7\u8fd4\u56de\u4efb\u52a1\u5217\u8868\u91cd\u65b0\u6253\u5f00")
    PointService.requireSuccess(PointService.api.audit(PointAuditRequest(taskId, 2, link)))
    submitAudit()
}
