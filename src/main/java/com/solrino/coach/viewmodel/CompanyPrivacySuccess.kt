/*
 * Publishes the privacy text to the view model's privacyContentModel, emitting the response data
 * on success and null otherwise. The emit runs in a coroutine launched on viewModelScope, so
 * invoke returns at once.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

/**
 * 处理接口结果
 */
class CompanyPrivacySuccess(val viewModel: UserViewModel): (ZMResponse<String?>) -> Unit {
    override fun invoke(response: ZMResponse<String?>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.privacyContentModel.emit(response.data)
            } else {
                viewModel.privacyContentModel.emit(null)
            }
        }
    }
}
