package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext

/** The new-user free trial of the logged-in user (see NewUserTrialNotice.isEligible). */
object oc3 {
    fun isActive(): Boolean = NewUserTrialNotice.isEligible(TripContext.userId)
}
