/*
 * Request body that names a task and carries the content sent for its audit.
 */
package com.solrino.coach.model

data class PointAuditRequest(
    val taskId: Long,
    val contentType: Int,
    val content: String
)
