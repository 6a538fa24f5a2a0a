/*
 * Handles a failed product request by emitting null to the view model's productModel, ignoring the
 * throwable itself.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * 商品信息错误处理器
 */
internal class ProductErrorHandler(
    private val viewModel: UserViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.productModel.emit(null)
        }
    }
}
