/*
 * Error callback for invite-code generation: it ignores the throwable and launches a coroutine in
 * viewModelScope that emits null.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GenInviteCodeErrorHandler(
    private val model: CircleViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            GenInviteCodeErrorCoroutine(model).run()
        }
    }
}
