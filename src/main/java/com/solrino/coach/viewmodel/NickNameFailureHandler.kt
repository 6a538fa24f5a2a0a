/*
 * Turns any failure of the nickname update into a false emission on updateUserName, launched in
 * the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class NickNameFailureHandler(private val model: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // 发送通知
        model.viewModelScope.launch {
            model.updateUserName.emit(false)
        }
    }
}
