/*
 * Handles a payment order result by closing the progress dialog and then taking one of two paths.
 * If no order came back, the payment ends; otherwise it records the pay way, refreshes pay state
 * and launches Alipay or WeChat Pay from the order's request data.
 */
package com.solrino.coach.pay

import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.WeChatPayParams

import com.solrino.coach.pay.alipay.AliPayEntryActivity

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

internal class PayResultCollector(val activity: VipActivity):FlowCollector<com.solrino.coach.model.PaymentOrderResult>{
    override suspend fun emit(value: com.solrino.coach.model.PaymentOrderResult) {
        activity.dismissPD()
        val order = value.order
        // A missing order starts no payment, and onPayEnded receives the result's couponRejected
        // flag as it stands.
        if (order == null) {
            activity.onPayEnded(value.couponRejected)
            return
        }
        activity.pendingPayMethod = value.way
        activity.paying = false
        activity.refreshPayState(activity.selectedProduct)
        try {
            // Way 1 goes to Alipay and way 2 to WeChat Pay, with the activity as listener for
            // both; any other value launches nothing.
            when (value.way) {
                1 -> {
                    AliPayEntryActivity.startAliPay(
                        activity,
                        order.requestData ?: "",
                        order.orderNo ?: "",
                        "",
                        activity
                    )
                }

                2 -> {
                    val wxParams = WeChatPayParams(JSONObject(order.requestData ?: ""))
                    activity.wxPay.pay(wxParams, order.orderNo ?: "", "", activity)
                }
            }
        } catch (e: Exception) {
            activity.onPayEnded(couponRejected = true)
            activity.toast("支付参数异常，请重试")
        }
    }
}
