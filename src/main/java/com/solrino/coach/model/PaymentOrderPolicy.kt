/*
 * Holds coupon rules for a payment order: it spots a server message that rejects a coupon,
 * compares coupon lists by id and amount, and builds checked request parameters.
 */
package com.solrino.coach.model

import java.math.BigDecimal

internal object PaymentOrderPolicy {
    fun couponRejected(message: String?): Boolean {
        val text = message ?: return false
        if (!text.contains("优惠券") && !text.contains("优惠卷")) return false
        // True only when the text has one of the two coupon terms and any of these five phrases.
        return listOf("不可用", "过期", "占用", "已使用", "失效").any { text.contains(it) }
    }

    @JvmStatic
    fun couponAmountMap(coupons: List<UsableCoupon>): Map<Long, BigDecimal> =
        coupons.associate { it.id to it.amount.stripTrailingZeros() }

    fun sameDiscount(before: List<UsableCoupon>, after: List<UsableCoupon>): Boolean =
        couponAmountMap(before) == couponAmountMap(after)

    fun parameters(way: Int, memberId: String, couponIds: List<Long>): Map<String, String> {
        require(way == 1 || way == 2)
        require(memberId.isNotBlank())
        require(couponIds.all { it > 0L })
        return linkedMapOf<String, String>().apply {
            put("memberId", memberId)
            put("type", way.toString())
            // An empty list leaves the key out; [3, 3, 7] becomes "3,7".
            if (couponIds.isNotEmpty()) put("couponIds", couponIds.distinct().joinToString(","))
        }
    }
}
