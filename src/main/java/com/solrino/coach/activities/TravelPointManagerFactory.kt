/*
 * Function object that builds a new TravelPointManager on every call rather than returning a
 * shared instance.
 */
package com.solrino.coach.activities

import com.solrino.coach.manager.TravelPointManager

internal object TravelPointManagerFactory : () -> TravelPointManager {
    override fun invoke(): TravelPointManager = TravelPointManager()
}
