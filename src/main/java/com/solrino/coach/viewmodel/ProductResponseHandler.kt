/*
 * Pushes a product response into the view model's productModel on viewModelScope: the data when
 * the response succeeded, otherwise null.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.driving.bean.ProductBean
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

/**
 * 商品信息响应处理器
 */
internal class ProductResponseHandler(
    private val viewModel: UserViewModel,
) : (ZMResponse<ProductBean>) -> Unit {
    override fun invoke(response: ZMResponse<ProductBean>) {
        // emit suspends, so it runs in a launched coroutine because invoke itself is not a
        // suspending function.
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.productModel.emit(response.data)
            } else {
                viewModel.productModel.emit(null)
            }
        }
    }
}
