package com.solrino.coach.activities

import com.solrino.coach.activities.ScoreJourneys.at
import com.solrino.coach.activities.ScoreJourneys.call
import app.dallatra.com.testing.awaitThat as idleUntil
import com.solrino.coach.activities.ScoreJourneys.upload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Vehicle models ranked by the average score of the journeys driven in them, over all their drivers. */
@RunWith(RobolectricTestRunner::class)
class AdvanceRankActivityTest {
    /** Binds a car of this model for the current user and drives a journey in it. */
    private fun drive(model: String, hour: Int, vararg behaviours: Int) {
        call("api/userVehicle/bindVehicle", """{"vehicleName":"$model","vehicleSeries":"$model 1.5T"}""")
        val vehicleId = ((call("api/userVehicle/userVehicleList", null)["data"] as List<*>).last() as Map<*, *>)["id"]
        val journeyId = upload(at(hour, 0), 20_000.0, *behaviours)
        call("api/app/journey/updateJourneyState", """{"id":$journeyId,"state":3,"vehicleId":$vehicleId}""")
    }

    @Test
    fun ranksModelsByTheirDriversAverage() {
        ScoreJourneys.newUser()
        drive("甲车", 6, 1, 2)
        drive("乙车", 7, 1, 1, 1, 1)
        ScoreJourneys.newUser()
        drive("甲车", 6)
        val activity = Robolectric.buildActivity(AdvanceRankActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        idleUntil { binding.tvRank2.text.isNotEmpty() }
        assertEquals("甲车", binding.tvRank1.text.toString())
        assertEquals("97分", binding.tvScore1.text.toString())
        assertEquals("乙车", binding.tvRank2.text.toString())
        assertEquals("88分", binding.tvScore2.text.toString())
    }
}
