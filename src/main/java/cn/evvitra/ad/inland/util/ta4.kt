package cn.evvitra.ad.inland.util

/** Whether an ad may be requested now. */
object ta4 {
    /**
     * @param respectAdSwitch false lets the request through while the ad feature switch is off
     * @param vipType the user's VIP type; 2 is a VIP, who gets no ads
     * @param appId the ad SDK app id; none is set while it is 0
     */
    fun canRequest(respectAdSwitch: Boolean, adEnabled: Boolean, vipType: Int?, appId: Long): Boolean =
        (!respectAdSwitch || adEnabled) && vipType != 2 && appId > 0
}
