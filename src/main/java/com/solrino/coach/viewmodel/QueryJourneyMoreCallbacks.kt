/*
 * Fetches more journey records between two dates and publishes the result to the view model's
 * drivingMoreRecord flow. The request runs on the IO dispatcher, and null in the flow stands for
 * either a failed response or a thrown error.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class QueryJourneyMoreCallbacks(private val beginDate: String, private val endDate: String, private val viewModel: RouteViewModel, private val type: Int?) : (RequestCallbacks<ZMResponse<RouteModel>>) -> Unit {

    override fun invoke(rxLaunch: RequestCallbacks<ZMResponse<RouteModel>>) {
        rxLaunch.onRequest = {
            withContext(Dispatchers.IO) {
                queryJourneyMoreData(beginDate, endDate, viewModel, type)
            }
        }
        rxLaunch.onSuccess = {
            viewModel.viewModelScope.launch {
                with(viewModel) {
                    // A response that arrives but reports failure emits null, the same signal the
                    // error path sends.
                    if (it.success) {
                        drivingMoreRecord.emit(it.data)
                    } else {
                        drivingMoreRecord.emit(null)
                    }
                }
            }
        }
        // Thrown request errors also clear the record stream with null.
        rxLaunch.onError = {
            viewModel.viewModelScope.launch {
                viewModel.drivingMoreRecord.emit(null)
            }
        }
    }
}
