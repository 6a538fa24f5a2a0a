/*
 * Emits null to the view model's announcement model from its scope when loading announcements
 * throws, clearing the display.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DisplayAnnouncementsErrorHandler(private val viewModel:HomeViewModel):(Throwable) ->Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.displayAnnouncementModel.emit(null)
        }
    }

}
