/*
 * Phone-binding failure callback: it ignores the throwable and emits false to bindPhoneModel from
 * a coroutine in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BindUserPhoneErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.bindPhoneModel.emit(false)
        }
    }
}
