/*
 * On an API key response, launches a coroutine in the view model's scope that hands the response
 * to ApiKeyResultSaver to store and publish.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class ApiKeyResponseHandler(
    private val model: UserViewModel
) : (ZMResponse<String>) -> Unit {
    override fun invoke(response: ZMResponse<String>) {
        model.viewModelScope.launch {
            ApiKeyResultSaver(response, model).save()
        }
    }
}
