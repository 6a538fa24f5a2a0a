/*
 * Acts as the error callback for loading traffic-rule questions: on any failure it emits null into
 * the view model's question flow, launched in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TrafficRulersQuestionErrorHandler(private val model: CourseCenterViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.trafficRulersQuestionModel.emit(null)
        }
    }
}
