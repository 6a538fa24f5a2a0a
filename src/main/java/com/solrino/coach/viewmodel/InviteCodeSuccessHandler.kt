/*
 * Emits the invite-code check's result on inviteCodeStatus, and a response with null data counts
 * as false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

class InviteCodeSuccessHandler(private val model: UserViewModel) : (ZMResponse<Boolean>) -> Unit {
  override fun invoke(response: ZMResponse<Boolean>) {
    model.viewModelScope.launch { model.inviteCodeStatus.emit(response.data?: false) }
  }
}
