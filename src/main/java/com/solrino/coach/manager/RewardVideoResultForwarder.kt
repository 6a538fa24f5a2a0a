/*
 * Wraps a reward-result callback as a function object and passes each result on unchanged.
 */
package com.solrino.coach.manager

import com.solrino.coach.ads.TosinAdManager

internal class RewardVideoResultForwarder(
    private val onResult: (TosinAdManager.RewardResult) -> Unit
) : (TosinAdManager.RewardResult) -> Unit {
    override fun invoke(result: TosinAdManager.RewardResult) {
        onResult(result)
    }
}
