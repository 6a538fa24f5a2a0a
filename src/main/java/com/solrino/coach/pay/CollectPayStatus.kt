/*
 * Feeds payStatus booleans to a PayStatusCollector, collecting only while the lifecycle is at
 * least minActiveState and restarting on each return to it.
 */
package com.solrino.coach.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun VipActivity.collectPayStatus(minActiveState: Lifecycle.State) {
    lifecycle.run {

        repeatOnLifecycle(minActiveState) {

                userViewModel.payStatus.flow.collect(PayStatusCollector(this@collectPayStatus))
        }
    }
}
