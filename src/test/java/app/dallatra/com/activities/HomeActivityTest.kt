/*
 * Signs in a random phone number and stores two journeys of 3000 metres on StubServer. It then
 * opens HomeActivity, waits for the home adapter to hold data, and checks the summary built from
 * those journeys. The class-level @BeforeClass starts the server once for all tests.
 */
package app.dallatra.com.activities

import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.DRAHomeAdapter
import app.dallatra.com.bean.dra.DRAHome
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitThat
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    @Test
    fun theHomeTabShowsTheAssessmentOfTheJourneysOnTheServer() {
        val token = StubServer.signIn("1360000${(1000..9999).random()}")
        for (start in listOf("2026-12-01 08:00:00", "2026-12-02 08:00:00"))
            StubServer.call(token, "api/app/journey/insertJourney", """{"startTime":"$start","endTime":"$start","totalDistance":3000}""")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_step).adapter as DRAHomeAdapter
        awaitThat { adapter.data.isNotEmpty() }
        val home = (adapter.data[0] as DRAHome).homeBean!!
        assertEquals(2, home.journeySum)
        // Two journeys of 3000 metres give 6000 metres, read here as 6.0, so the distance is in
        // kilometres.
        assertEquals(6.0, home.distance!!, 0.001)
        assertEquals(2, home.journeyDTOS!!.size)
    }
}
