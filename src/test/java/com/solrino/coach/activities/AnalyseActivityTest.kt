/*
 * Checks that a new user's uploaded journeys appear on the analysis screen as events per 100 km,
 * with hard brakes listed before rapid starts.
 */
package com.solrino.coach.activities

import com.solrino.coach.activities.ScoreJourneys.at
import app.dallatra.com.testing.awaitThat as idleUntil
import com.solrino.coach.activities.ScoreJourneys.upload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyseActivityTest {
    /** 100 km with two hard brakes (code 1) and one rapid start (code 2): 2 and 1 per 100 km. */
    @Test
    fun showsEventsPerHundredKilometres() {
        ScoreJourneys.newUser()
        // The two journeys of 50_000 each add up to the 100 km the rates assume. Code 1 appears
        // twice and code 2 once.
        upload(at(3, 0), 50_000.0, 1)
        upload(at(4, 0), 50_000.0, 1, 2)
        val activity = Robolectric.buildActivity(AnalyseActivity::class.java).setup().get()
        // The adapter fills after the screen's load completes, so the test waits for it.
        idleUntil { activity.mAdapter.data.isNotEmpty() }
        val rows = activity.mAdapter.data
        assertEquals("急刹车", rows[0].analyseType)
        // allData is nullable, and !! turns a missing value into a failure. A delta of 0.0 demands
        // an exact rate.
        assertEquals(2.0, rows[0].allData!!, 0.0)
        assertEquals("急加速", rows[1].analyseType)
        assertEquals(1.0, rows[1].allData!!, 0.0)
    }
}
