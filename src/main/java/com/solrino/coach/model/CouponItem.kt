/*
 * Holds one coupon record from the paged endpoint. Its times stay as raw strings, and every field
 * has a zero, empty or null default.
 */
package com.solrino.coach.model

import java.math.BigDecimal

data class CouponItem(
    val userCouponId: Long = 0,
    val couponName: String = "",
    val goodsName: String = "",
    val imgUrl: String? = null,
    val amount: BigDecimal = BigDecimal.ZERO,
    val status: Int = 0,
    val expired: Boolean = false,
    val expireTime: String? = null,
    val grantTime: String? = null,
    val useTime: String? = null,
)
