package com.solrino.coach.fragments

import android.view.View
import android.widget.TextView
import app.dallatra.com.R
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.MainActivity
import com.solrino.coach.activities.ScoreJourneys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The route tab as a person uses it: the totals of its journeys, the journey's row with its figures (scored, so not
 *  分析中), and a type change tapped on the row. */
@RunWith(RobolectricTestRunner::class)
class RouteFragmentTest {

    @Test
    fun routeTabListsTheJourneyWithItsTotalsAndChangesItsType() {
        ScoreJourneys.newUser()
        ScoreJourneys.upload(ScoreJourneys.at(7, 0), 4000.0)
        ScoreJourneys.upload(ScoreJourneys.at(8, 0), 8000.0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        main.findViewById<View>(R.id.item_route).performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<RouteFragment>().single().mViewBinding
        awaitThat { tab.tvTotalCount.text.toString() == "2" }
        assertEquals("12", tab.tvTotalDistance.text.toString())
        assertEquals("0小时", tab.tvTotalTime.text.toString()) // two 20-minute drives, in whole hours
        val rows = tab.rvRoute
        awaitThat { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("距离：8.0公里", row.findViewById<TextView>(R.id.tv_distance).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_tag).visibility)
        row.findViewById<View>(R.id.btn_personal).performClick()
        awaitThat {
            val records = (ScoreJourneys.call("api/app/journey/queryJourney", "{}")["data"] as Map<*, *>)["records"] as List<*>
            (records.first() as Map<*, *>)["type"] == 2.0
        }
    }
}
