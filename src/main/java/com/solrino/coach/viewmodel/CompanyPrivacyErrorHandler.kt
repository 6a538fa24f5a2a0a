/*
 * Error callback that, for any Throwable, launches in viewModelScope and emits null privacy
 * content without inspecting the error.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CompanyPrivacyErrorHandler(
    private val viewModel: UserViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.emitCompanyPrivacy()
        }
    }
}
