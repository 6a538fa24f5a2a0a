/*
 * Turns a failed invite-code request into a null emission on circleInviteModel, launched in
 * viewModelScope since emit suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GenInviteCodeError(private val model: CircleViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            model.circleInviteModel.emit(null)
        }
    }
}
