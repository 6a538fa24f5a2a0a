/*
 * Immutable record of a points exchange: coupon identifiers, name and amount, optional grant and
 * expiry times, the goods, and points cost.
 */
package com.solrino.coach.model

import java.math.BigDecimal

data class PointExchangeResult(
    val userCouponId: Long = 0,
    val couponId: Long = 0,
    val couponName: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val grantTime: String? = null,
    val expireTime: String? = null,
    val goodsId: Long = 0,
    val goodsName: String = "",
    val pointsCost: Int = 0
)
