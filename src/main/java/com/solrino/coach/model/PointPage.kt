/*
 * One page of point log records plus a Long total, defaulting to empty and zero.
 */
package com.solrino.coach.model

data class PointPage(
    val records: List<PointLog> = emptyList(),
    val total: Long = 0
)
