/*
 * Handles the phone-binding response inside viewModelScope: an accepted bind stores newPhone as
 * TripContext.userAccount, emits true, then refreshes user info; anything else emits false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class BindUserPhoneResponseHandler(
    private val viewModel: UserViewModel,
    private val newPhone: String
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            // success alone is not enough; data must be exactly true, so null or false counts as
            // failure.
            if (response.success && response.data == true) {
                TripContext.userAccount = newPhone
                viewModel.bindPhoneModel.emit(true)
                viewModel.getUserInfo(true)
                return@launch
            }
            viewModel.bindPhoneModel.emit(false)
        }
    }
}
