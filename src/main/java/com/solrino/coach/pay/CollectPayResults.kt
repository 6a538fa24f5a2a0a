/*
 * Collects payment order results into a PayResultCollector, restarting collection each time the
 * lifecycle reaches minActiveState and cancelling it when the lifecycle drops below that state.
 */
package com.solrino.coach.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun VipActivity.collectPayResults(minActiveState: Lifecycle.State) {
    lifecycle.run {

        repeatOnLifecycle(minActiveState) {

                userViewModel.resultModel.flow.collect(PayResultCollector(this@collectPayResults))
        }
    }
}
