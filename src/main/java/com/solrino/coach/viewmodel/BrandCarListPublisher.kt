/*
 * Emits the brand list of a successful response to the view model, or null when the request
 * failed.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.CarBrand
import com.velviren.core.network.ZMResponse

internal class BrandCarListPublisher(
    private val response: ZMResponse<List<CarBrand>>,
    private val model: UserViewModel
) {
    suspend fun publish() {
        if (response.success) {
            model.carBrandListMode.emit(response.data)
        } else {
            model.carBrandListMode.emit(null)
        }
    }
}
