/*
 * Forwards every bind result emitted by a flow to the activity's handleBindResult, one call per
 * value, in emission order.
 */
package com.solrino.coach.activities

import com.solrino.coach.viewmodel.BluetoothBindResult
import kotlinx.coroutines.flow.FlowCollector

internal class BindResultCollector(
    private val activity: DrivingBehaviorDetectActivity,
) : FlowCollector<BluetoothBindResult> {
    override suspend fun emit(value: BluetoothBindResult) {
        activity.handleBindResult(value)
    }
}
