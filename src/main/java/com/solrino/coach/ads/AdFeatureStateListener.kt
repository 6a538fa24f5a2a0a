/*
 * Disables every ad through TosinAdManager when the ad-enabled flag turns false; true is ignored.
 */
package com.solrino.coach.ads

internal object AdFeatureStateListener : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (!enabled) {
            TosinAdManager.disableAllAds()
        }
    }
}
