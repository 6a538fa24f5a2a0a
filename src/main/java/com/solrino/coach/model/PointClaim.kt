/*
 * Claim payload whose ids default to zero and whose status defaults to one.
 */
package com.solrino.coach.model

data class PointClaim(val detailId: Long = 0, val bizRef: Long = 0, val claimStatus: Int = 1)
