/*
 * Delivers a page result: the data of a successful response is emitted on the refresh or load-more
 * flow chosen by isRefresh, and null is emitted otherwise.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class RequestMessageByTypeSuccess(
    private val viewModel: MessageViewModel,
    private val isRefresh: Boolean
) :
    (ZMResponse<MessageData>) -> Unit {

    override fun invoke(response: ZMResponse<MessageData>) {
        viewModel.viewModelScope.launch {
            // An unsuccessful response makes takeIf yield null and reaches the elvis branch; apply
            // returns the response, so a success with null data emits that null here.
            response?.takeIf { it.success}?.apply {
                if (isRefresh) {
                    viewModel.messageBean.emit(data)
                } else {
                    viewModel.messageMoreBean.emit(data)
                }
            } ?: if (isRefresh) {
                viewModel.messageBean.emit(null)
            } else {
                viewModel.messageMoreBean.emit(null)
            }
        }
    }
}
