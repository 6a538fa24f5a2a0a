/*
 * Reports a failed company binding by emitting false to the view model's bindCompanyStatus from
 * its scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BindCompanyErrorHandler(private val model: UserViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.bindCompanyStatus.emit(false)
        }
    }
}
