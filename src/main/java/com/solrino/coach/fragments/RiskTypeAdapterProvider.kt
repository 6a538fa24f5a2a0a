/*
 * Creates a new RiskTypeAdapter on every call, as a no-argument factory function.
 */
package com.solrino.coach.fragments

import com.solrino.coach.adapters.RiskTypeAdapter

internal object RiskTypeAdapterProvider : Function0<RiskTypeAdapter> {
    override fun invoke(): RiskTypeAdapter {
        return RiskTypeAdapter()
    }
}
