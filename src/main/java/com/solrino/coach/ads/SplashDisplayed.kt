/*
 * Once the splash is displayed, records the stage and stops the overall splash timeout.
 */
package com.solrino.coach.ads

import com.solrino.coach.ads.TosinAdManager.cancelSplashTotalTimeout
import com.solrino.coach.ads.TosinAdManager.stage

internal val SplashDisplayed: () -> Unit = {
    stage = "displayed"
    cancelSplashTotalTimeout()
}
