/*
 * Success callback for an order request: it turns the response into a PaymentOrderResult and emits
 * it to resultModel from a coroutine on the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.solrino.coach.model.PaymentOrderPolicy
import com.solrino.coach.model.PaymentOrderResult
import com.gyf.cactus.core.net.driving.bean.PayResponse
import com.gyf.cactus.core.net.driving.bean.WrapProduct
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 下单成功且签名非空时构造 [WrapProduct]，并向 resultModel 发送 [PaymentOrderResult]。
 */
internal class PayResultHandler(
    private val viewModel: UserViewModel,
    private val memberId: String,
    private val way: Int
) : (ZMResponse<PayResponse>) -> Unit {
    override fun invoke(responseData: ZMResponse<PayResponse>) {
        viewModel.viewModelScope.launch {
            val body = responseData.data
            // A product is built only when the call succeeded, data is present and sign has text;
            // for example, a success whose sign is "  " gives null.
            val productOrder = if (responseData.success && body != null && !body.sign.isNullOrBlank()) {
                WrapProduct(
                    memberId,
                    body.sign,
                    body.orderId,
                    body.orderNo
                )
            } else {
                null
            }
            // The coupon flag is checked only on failure, so a successful response always reports
            // false.
            viewModel.resultModel.emit(
                PaymentOrderResult(
                    way,
                    productOrder,
                    !responseData.success && PaymentOrderPolicy.couponRejected(responseData.msg)
                )
            )
        }
    }
}
