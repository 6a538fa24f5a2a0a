/*
 * Holds a payment way, an optional order, and a coupon-rejection flag that defaults to false.
 */
package com.solrino.coach.model

import com.gyf.cactus.core.net.driving.bean.WrapProduct

internal data class PaymentOrderResult(
    val way: Int,
    val order: WrapProduct?,
    val couponRejected: Boolean = false
)
