/*
 * Generic page of records plus the server's total count across pages.
 */
package com.solrino.coach.model

data class CouponPage<T>(
    val records: List<T> = emptyList(),
    val total: Long = 0,
)
