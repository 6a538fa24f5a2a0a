/*
 * Function object for a failed question request: it ignores the throwable and emits null on
 * trafficQuestionModel from a coroutine in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 问题请求发生错误时的处理器。
 *
 * 当请求问题发生错误时，此类将被触发，并发送null值。
 *
 * @param model 用于发射问题数据的ViewModel实例。
 */
internal class QuestionErrorHandler(private val model: TrafficViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.trafficQuestionModel.emit(null)
        }
    }
}
