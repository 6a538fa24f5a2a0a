/*
 * Error callback for member removal that ignores the throwable and emits false to
 * model.removeMemberModel from a coroutine launched in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RemoveMemberOnError(private val  model: CircleViewModel) :Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.removeMemberModel.emit( false)
        }
    }
}
