/*
 * Publishes a car-model response to the view model: the list on success, otherwise null, launched
 * in viewModelScope since emit suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.CarModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CarModelsBySeriesSuccessHandler(private val viewModel: UserViewModel) : Function1<ZMResponse<List<CarModel>>, Unit> {
    override fun invoke(response: ZMResponse<List<CarModel>>) {
        viewModel.viewModelScope.launch {
            // A failed reply clears the list the same way the error handler does.
            if (response.success) {
                viewModel.carModelListMode.emit(response.data)
            } else {
                viewModel.carModelListMode.emit(null)
            }
        }
    }
}
