/*
 * When loading VIP records fails, emits null to the view model's VIP record flow inside
 * viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class VipRecordMoreErrorHandler(
    private val viewModel: UserViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.vipRecordModel.emit(null)
        }
    }
}
