/*
 * Order-request error callback that ignores the throwable and emits a result carrying only the
 * way.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.solrino.coach.model.PaymentOrderResult
import kotlinx.coroutines.launch

/** 下单出错时：向 resultModel 发送不含商品信息的结果。 */
internal class PayErrorHandler(
    private val viewModel: UserViewModel,
    private val way: Int
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // emit suspends, so it runs in a coroutine on the view model's scope.
        viewModel.viewModelScope.launch {
            viewModel.resultModel.emit(PaymentOrderResult(way, null))
        }
    }
}
