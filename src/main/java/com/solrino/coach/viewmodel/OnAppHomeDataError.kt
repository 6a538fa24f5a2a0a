/*
 * Marks a failed home-data load by emitting null into homeBeanModel inside viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.onAppHomeDataError(throwable: Throwable) {
    viewModelScope.launch {
        homeBeanModel.emit(null)
    }
}
