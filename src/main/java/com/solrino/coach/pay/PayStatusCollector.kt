/*
 * Reacts to a payment status. On true, it clears the trade id, the selected coupons and the coupon
 * dialog, then reloads coupons and user info; on false, it ends the payment with couponRejected =
 * true.
 */
package com.solrino.coach.pay

import cn.evvitra.ad.inland.ja.TripContext

import kotlinx.coroutines.flow.FlowCollector

class PayStatusCollector(val activity: VipActivity):FlowCollector<Boolean>{
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.paying = false
            TripContext.INSTANCE.bizTradeId = ""
            activity.selectedCouponIds.clear()
            activity.couponDialog?.dismiss()
            activity.loadCoupons()
            activity.userViewModel.getUserInfo()
        } else {
            activity.onPayEnded(couponRejected = true)
        }
    }
}
