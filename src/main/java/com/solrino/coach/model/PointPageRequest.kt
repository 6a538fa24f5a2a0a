/*
 * Paging query where page is required, pageSize defaults to 20 and changeType is optional.
 */
package com.solrino.coach.model

data class PointPageRequest(
    val page: Int,
    val pageSize: Int = 20,
    val changeType: Int? = null
)
