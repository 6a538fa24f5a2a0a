/*
 * Turns a failed message page request into a null emission on the refresh or load-more flow, as
 * chosen by isRefresh.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RequestMessageByTypeError(
    val viewModel: MessageViewModel,
    val isRefresh: Boolean
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // emit suspends, so it runs in a coroutine launched in viewModelScope.
        viewModel.viewModelScope.launch {
            if (isRefresh) {
                viewModel.messageBean.emit(null)
            } else {
                viewModel.messageMoreBean.emit(null)
            }
        }
    }
}
