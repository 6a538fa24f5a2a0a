/*
 * Switches to Dispatchers.IO to run fetchProducts with this view model and hands back its response
 * unchanged.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.driving.bean.ProductBean
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.loadProducts(): ZMResponse<ProductBean> {
    return withContext(Dispatchers.IO) {
        fetchProducts(this@loadProducts)
    }
}
