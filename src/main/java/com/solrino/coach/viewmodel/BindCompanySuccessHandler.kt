/*
 * Emits true to bindCompanyStatus only when the response data is exactly true; a null or false
 * payload emits false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class BindCompanySuccessHandler(private val model: UserViewModel) :
    (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            model.bindCompanyStatus.emit(response.data == true)
        }
    }
}
