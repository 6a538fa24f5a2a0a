/*
 * On a successful sex response, emits the returned flag on updateSex (false if data is null) and
 * then calls getUserInfo(true). Unsuccessful responses are ignored.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class SexSuccessHandler(private val model: UserViewModel) : (ZMResponse<Boolean?>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean?>) {
        if (response.success) {
            // 发送通知
            model.viewModelScope.launch {
                model.updateSex.emit(response.data ?: false)
                // 同步用户信息
                model.getUserInfo(true)
            }
        }
    }
}
