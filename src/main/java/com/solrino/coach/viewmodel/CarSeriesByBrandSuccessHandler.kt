/*
 * Publishes a car-series response to the view model: the list on success, otherwise null, launched
 * in viewModelScope since emit suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.CarSeries
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CarSeriesByBrandSuccessHandler(private val viewModel: UserViewModel) : Function1<ZMResponse<List<CarSeries>>, Unit> {
    override fun invoke(response: ZMResponse<List<CarSeries>>) {
        viewModel.viewModelScope.launch {
            // A failed reply clears the list the same way the error handler does.
            if (response.success) {
                viewModel.carSeriesListMode.emit(response.data)
            } else {
                viewModel.carSeriesListMode.emit(null)
            }
        }
    }
}
