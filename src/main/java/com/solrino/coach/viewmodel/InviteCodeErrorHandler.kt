/*
 * Turns any failure of the invite-code check into false on the model's inviteCodeStatus flow.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class InviteCodeErrorHandler(private val model: UserViewModel) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    model.viewModelScope.launch { model.inviteCodeStatus.emit(false) }
  }
}
