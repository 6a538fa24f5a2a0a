/*
 * Reacts to a failed six-month load by emitting null within viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeViewModel.onLast6MonthFailure(throwable: Throwable) {
    viewModelScope.launch { emitLast6MonthsEmpty() }
}
