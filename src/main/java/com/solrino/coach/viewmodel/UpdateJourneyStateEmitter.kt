/*
 * Pushes a finished state-update response into the view model's routModel flow.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.CoroutineScope

internal class UpdateJourneyStateEmitter(
    private val viewModel: RouteViewModel,
    private val response: ZMResponse<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        with(viewModel){
            // A null payload becomes false, so collectors always get a Boolean.
            routModel.emit(response.data ?: false)
        }
    }
}
