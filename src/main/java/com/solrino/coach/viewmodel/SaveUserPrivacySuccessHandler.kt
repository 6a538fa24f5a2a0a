/*
 * Publishes the saved privacy status from a response to the view model's privacy flow inside
 * viewModelScope, treating null data as false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class SaveUserPrivacySuccessHandler(
    private val viewModel: UserViewModel
) : Function1<ZMResponse<Boolean>, Unit> {

    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            viewModel.privacyStatusModel.emit(response.data ?: false)
        }
    }
}
