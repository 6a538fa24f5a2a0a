/*
 * Claim request body where detailId is optional and defaults to null.
 */
package com.solrino.coach.model

data class PointClaimRequest(val taskId: Long, val detailId: Long? = null)
