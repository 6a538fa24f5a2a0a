/*
 * On a brand list response, launches a coroutine in the view model's scope that publishes the
 * list, or null on failure.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.CarBrand
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class BrandCarResponseHandler(
    private val model: UserViewModel
) : (ZMResponse<List<CarBrand>>) -> Unit {
    override fun invoke(response: ZMResponse<List<CarBrand>>) {
        model.viewModelScope.launch {
            BrandCarListPublisher(response, model).publish()
        }
    }
}
