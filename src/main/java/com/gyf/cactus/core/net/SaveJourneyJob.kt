/*
 * Persists one location fix as journey data through the journey database helper.
 */
package com.gyf.cactus.core.net

import com.amap.api.location.AMapLocation
import com.velviren.stepcounter.db.DBJourneyHelper

class SaveJourneyJob(private val location: AMapLocation) {

    suspend fun run() {
        DBJourneyHelper.saveJourney(location)
    }
}
