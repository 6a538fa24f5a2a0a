/*
 * Forwards an invite-code response into the view model's circleInviteModel flow, emitting the
 * returned data on success and null otherwise, inside viewModelScope because emit suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class GenInviteCodeCallback(private val model: CircleViewModel) : (ZMResponse<String?>) -> Unit {
    override fun invoke(response: ZMResponse<String?>) {
        model.viewModelScope.launch {
            if(response.success){
                model.circleInviteModel.emit(response.data)
            }else{
                model.circleInviteModel.emit(null)
            }
        }
    }
}
