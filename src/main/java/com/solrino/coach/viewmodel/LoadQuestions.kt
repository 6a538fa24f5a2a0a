/*
 * Switches to Dispatchers.IO and runs fetchQuestions there, returning its ZMResponse to the
 * suspended caller unchanged.
 */
package com.solrino.coach.viewmodel

import app.dallatra.com.bean.TrafficQuestionBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadQuestions(model: TrafficViewModel): ZMResponse<List<TrafficQuestionBean>> {
    return withContext(Dispatchers.IO) {
        fetchQuestions(model)
    }
}
