/*
 * Supplies a new RiskDetailAdapter each time it is invoked, as a no-argument factory.
 */
package com.solrino.coach.fragments

import com.solrino.coach.adapters.RiskDetailAdapter

object RiskDetailAdapterProvider : () -> RiskDetailAdapter {
    override fun invoke(): RiskDetailAdapter = RiskDetailAdapter()
}
