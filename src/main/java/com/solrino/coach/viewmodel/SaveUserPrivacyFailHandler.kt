/*
 * Handles a failed privacy save by emitting false to the view model's privacy status flow,
 * ignoring the error itself.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SaveUserPrivacyFailHandler(
    private val viewModel: UserViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.privacyStatusModel.emit(false)
        }
    }
}
