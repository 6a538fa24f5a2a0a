/*
 * Response callback for a sensor upload. It reduces the response to one boolean and passes it to
 * journeySensorUpload in a coroutine launched on the model's viewModelScope, so that work is
 * cancelled when the model is cleared.
 */
package com.gyf.cactus.core.net

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class JourneySensorResponseHandler(
    private val model: CactusViewModel,
    private val journeyId: Int?,
    private val journeyName: String?,
    private val sensorUrl: String?,
    private val sensorServerJobKey: String
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            // Acceptance needs both response.success and data equal to true, so null data counts
            // as a rejection.
            journeySensorUpload(
                data = response.success && (response.data ?: false),
                journeyId = journeyId,
                journeyName = journeyName,
                sensorUrl = sensorUrl,
                model = model,
                sensorServerJobKey = sensorServerJobKey
            )
        }
    }
}
