package com.solrino.coach.pay

import com.gyf.cactus.core.net.driving.bean.Product

/** Loading state of the VIP products shown by VipActivity. */
sealed class VipTypeState {
    object Idle : VipTypeState()
    object Loading : VipTypeState()
    class Error(val message: String) : VipTypeState()
    class Success(val list: List<Product>) : VipTypeState()
}

/** State of one VIP order, from creation to its payment result. */
sealed class OrderState {
    object Idle : OrderState()
    object Loading : OrderState()
    class Error(val message: String) : OrderState()
    class Success(val outTradeNo: String?, val tradeNo: String?) : OrderState()
    class UserCancelled(val outTradeNo: String?, val tradeNo: String?) : OrderState()
    class Payment(val bizId: String, val paymentBean: PaymentBean) : OrderState()
}

/** Payment data of a created order: how and where it is paid. */
class PaymentBean(val paymentLink: PaymentLink?)

class PaymentLink(val type: String?, val url: String?)

const val PAYMENT_APP = "APP"
const val PAYMENT_WECHAT_H5 = "WECHAT_H5"
const val PAYMENT_WECHAT_WX = "WECHAT_WX"
const val PAYMENT_WEB = "WEB"
