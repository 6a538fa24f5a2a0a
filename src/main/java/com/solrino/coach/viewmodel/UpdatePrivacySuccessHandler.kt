/*
 * Forwards the Boolean result of a privacy update to updatePrivacyModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class UpdatePrivacySuccessHandler(private val model: UserViewModel
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        // A null data field is emitted as false, so collectors always get a definite value.
        model.viewModelScope.launch { model.updatePrivacyModel.emit(response.data ?: false) }
    }
}
