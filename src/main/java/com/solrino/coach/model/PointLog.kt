/*
 * Holds one points change entry, with zero or empty defaults for every field.
 */
package com.solrino.coach.model

data class PointLog(
    val points: Int = 0,
    val remark: String = "",
    val createTime: String = "",
    val goodsName: String = "",
    val pointsCost: Int = 0
)
