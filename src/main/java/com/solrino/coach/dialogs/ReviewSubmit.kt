/*
 * Submits a rating screenshot for review: it checks that the dialog has an image and a task,
 * uploads the image on the IO dispatcher, sends an audit request with the returned URL, then tells
 * the dialog that the audit was submitted.
 */
package com.solrino.coach.dialogs

import com.solrino.coach.model.PointAuditRequest
import com.solrino.coach.model.PointService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReviewSubmit(
    private val dialog: WelfareDetailDialog,
) {
    suspend fun submit() {
        val uri = dialog.imageUri ?: throw IllegalArgumentException("请先选择评分截图")
        val taskId = dialog.task?.taskId ?: throw IllegalStateException("请返回任务页重试")
        dialog.setStatus("正在上传截图…")
        val imageUrl = withContext(Dispatchers.IO) {
            ReviewUploadUrl(dialog, uri).load()
        }
        PointService.requireSuccess(
            PointService.api.audit(
                PointAuditRequest(taskId, 1, imageUrl),
            ),
        )
        dialog.submitAudit()
    }
}
