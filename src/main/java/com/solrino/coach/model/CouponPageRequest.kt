/*
 * Paged coupon request body; pageSize defaults to 20 and status to null.
 */
package com.solrino.coach.model

data class CouponPageRequest(
    val page: Int,
    val pageSize: Int = 20,
    val status: Int? = null,
)
