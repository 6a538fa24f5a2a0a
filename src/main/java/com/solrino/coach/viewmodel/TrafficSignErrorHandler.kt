/*
 * Function object for a failed traffic sign request: it ignores the throwable and emits null on
 * trafficSignModel from a viewModelScope coroutine.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 交通标志错误处理类。
 *
 * 当发生错误时，此类将被触发，并通过交通视图模型的交通标志模型发送空值，
 * 以通知其他组件错误的发生。
 *
 * @param model 交通视图模型的实例，用于发送错误通知。
 */
internal class TrafficSignErrorHandler(private val model: TrafficViewModel) :
    (Throwable) -> Unit {
    /**
     * 当接收到异常时，启动协程通知交通标志模型以发送空值。
     *
     * @param throwable 异常对象，未被使用，因为方法的调用仅基于异常的存在。
     */
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            // TrafficSignResponseHandler also emits null for an unsuccessful response.
            model.trafficSignModel.emit(null)
        }
    }
}
