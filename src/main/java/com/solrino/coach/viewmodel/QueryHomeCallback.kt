/*
 * Fills in a home-count request builder for the view model: the request and success steps are
 * handed to separate objects that share the query arguments and view model. Failures ignore the
 * error value and launch an error task in the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import kotlinx.coroutines.launch

internal class QueryHomeCallback(
    private val beginDate: String,
    private val endDate: String,
    private val userId: Int,
    private val type: Int?,
    private val viewModel: RouteViewModel
) : Function1<RequestCallbacks<RouteTopNumber>, Unit> {
    override fun invoke(builder: RequestCallbacks<RouteTopNumber>) {
        builder.onRequest = QueryHomeRequest(beginDate, endDate, userId, type, viewModel)

        builder.onSuccess = QueryHomeSuccess(viewModel)


        builder.onError = { _ ->
            viewModel.viewModelScope.launch(block = QueryHomeErrorTask(viewModel))
        }
    }
}
