/*
 * Success callback for the by-time journey query: from viewModelScope it emits response.data to
 * homeJourneyModel when success is true, and null otherwise.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class QueryJourneyHomeByTimeSuccessHandler(
    private val viewModel: HomeViewModel
): Function1<ZMResponse<List<Records>>, Unit> {
    override fun invoke(response: ZMResponse<List<Records>>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.homeJourneyModel.emit(response.data)
            } else {
                // A non-success reply leaves homeJourneyModel in the same null state as a thrown
                // error.
                viewModel.homeJourneyModel.emit(null)
            }
        }
    }
}
