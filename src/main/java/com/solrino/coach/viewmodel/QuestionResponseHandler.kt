/*
 * Function object that forwards a question response to trafficQuestionModel, emitting the data
 * list when success is set and null otherwise, from a viewModelScope coroutine.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import app.dallatra.com.bean.TrafficQuestionBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 问题响应处理器
 *
 * @property model 交通视图模型
 */
internal class QuestionResponseHandler(private val model: TrafficViewModel) :
    (ZMResponse<List<TrafficQuestionBean>>) -> Unit {
    override fun invoke(response: ZMResponse<List<TrafficQuestionBean>>) {
        model.viewModelScope.launch {
            if (response.success) {
                model.trafficQuestionModel.emit(response.data)
            } else {
                // Null here comes from a false success flag, and QuestionErrorHandler emits the
                // same null for thrown errors.
                model.trafficQuestionModel.emit(null)
            }
        }
    }
}
