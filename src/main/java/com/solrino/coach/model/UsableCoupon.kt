/*
 * Holds one coupon's fields. usable() needs a positive id, an amount above zero by compareTo (so
 * 0.00 counts as zero) and a valid expiry.
 */
package com.solrino.coach.model

import java.math.BigDecimal

data class UsableCoupon(
    val id: Long = 0,
    val name: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val expireTime: String? = null,
    val grantTime: String? = null,
) {
    fun usable(): Boolean =
        id > 0 && amount.compareTo(BigDecimal.ZERO) > 0 &&
            CouponService.valid(expireTime)
}
