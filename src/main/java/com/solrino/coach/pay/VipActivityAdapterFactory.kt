/*
 * Singleton supplier that builds a new DrivingVipAdapter on each call.
 */
package com.solrino.coach.pay

import com.solrino.coach.pay.adapters.DrivingVipAdapter

internal object VipActivityAdapterFactory : () -> DrivingVipAdapter {
    override fun invoke(): DrivingVipAdapter = DrivingVipAdapter()
}
