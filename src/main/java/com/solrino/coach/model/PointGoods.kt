/*
 * Describes a goods item priced in points and decides whether it can be exchanged.
 */
package com.solrino.coach.model

data class PointGoods(
    val id: Long = 0,
    val goodsName: String = "",
    val imgUrl: String? = null,
    val pointsPrice: Int = 0,
    val stock: Int = 0,
    val limitPerUser: Int = 0,
    val myExchangedCount: Int = 0
) {
    fun available(balance: Int): Boolean {
        // A limit of -1 means no per-user cap; with limit 2 and 2 already exchanged, this is
        // false.
        val withinLimit = limitPerUser == -1 || myExchangedCount < limitPerUser
        return stock != 0 && withinLimit && balance >= pointsPrice
    }
}
