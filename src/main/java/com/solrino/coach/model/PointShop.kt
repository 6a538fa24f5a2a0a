/*
 * Pairs a points balance with the goods list, defaulting to zero and empty.
 */
package com.solrino.coach.model

data class PointShop(
    val balance: Int = 0,
    val goods: List<PointGoods> = emptyList()
)
