/*
 * Drives the route tab of MainActivity on Robolectric against journeys that ScoreJourneys puts on
 * the server for a new user. Each test uploads its journeys first, builds MainActivity, waits past
 * the start-up tap guard, then taps the route item so that RouteFragment loads what was uploaded.
 * The first test reads the totals and the first row, then taps the row's personal button and
 * checks the change on the server. The second opens the share dialog and checks the month card's
 * figures, and that each figure lies whole on the page.
 */
package com.solrino.coach.fragments

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.MainActivity
import com.solrino.coach.activities.ScoreJourneys
import com.solrino.coach.activities.Taps
import com.solrino.coach.dialogs.RouteShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The route tab as a person uses it: the totals of its journeys, the journey's row with its figures (scored, so not
 *  分析中), a type change tapped on the row, and the month report that 分享 opens. */
@RunWith(RobolectricTestRunner::class)
class RouteFragmentTest {

    @Test
    fun routeTabListsTheJourneyWithItsTotalsAndChangesItsType() {
        ScoreJourneys.newUser()
        // Two journeys of 4000 m and 8000 m start at 7:00 and 8:00; the distance total adds them,
        // 12000 m, shown in kilometres as 12.
        ScoreJourneys.upload(ScoreJourneys.at(7, 0), 4000.0)
        ScoreJourneys.upload(ScoreJourneys.at(8, 0), 8000.0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        main.findViewById<View>(R.id.item_route).performClick()
        // single() fails the test unless exactly one RouteFragment is attached once the route item
        // has been tapped.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<RouteFragment>().single().mViewBinding
        // The totals come from the server after the tab shows, so the count is awaited; the other
        // totals are then read without waiting.
        awaitThat { tab.tvTotalCount.text.toString() == "2" }
        assertEquals("12", tab.tvTotalDistance.text.toString())
        assertEquals("0小时", tab.tvTotalTime.text.toString()) // two 20-minute drives, in whole hours
        val rows = tab.rvRoute
        awaitThat { rows.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is expected to be the 8:00 journey of 8000 m, shown with one decimal as 8.0公里.
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("距离：8.0公里", row.findViewById<TextView>(R.id.tv_distance).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_tag).visibility)
        // The personal button changes the journey's type on the server. The server's list is
        // polled until its first record has type 2.0; it is compared as a Double because that is
        // how the parsed JSON numbers come back.
        row.findViewById<View>(R.id.btn_personal).performClick()
        awaitThat {
            val records = (ScoreJourneys.call("api/app/journey/queryJourney", "{}")["data"] as Map<*, *>)["records"] as List<*>
            (records.first() as Map<*, *>)["type"] == 2.0
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun monthReportReadsTheMonthsHoursWithEveryFigureOnItsCard() {
        ScoreJourneys.newUser()
        // 21 drives this month, 615 minutes in all: twenty of 20 minutes and one of 215
        repeat(20) { ScoreJourneys.upload(ScoreJourneys.at(it / 3, it % 3 * 20), 1000.0) }
        val start = ScoreJourneys.at(7, 0).timeInMillis
        // The 215-minute drive goes straight to insertJourney with end = start + 215 * 60000 ms.
        // That makes 615 minutes in all, and 615 / 60 = 10.25 hours is the figure asserted on the
        // card.
        ScoreJourneys.call("api/app/journey/insertJourney",
            """{"startTime":"$start","endTime":"${start + 215 * 60_000}","totalDistance":5000}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        main.findViewById<View>(R.id.item_route).performClick()
        val route = main.supportFragmentManager.fragments.filterIsInstance<RouteFragment>().single()
        Taps.tap(route.mViewBinding.llRouteShare)
        // The dialog is found by its tag in the route fragment's child manager, and the test waits
        // until its window shows.
        awaitThat { (route.childFragmentManager.findFragmentByTag("RouteShareDialog") as? RouteShareDialog)?.dialog?.isShowing == true }
        // The pager's first child is cast to RecyclerView, and that is how the report's pages are
        // reached; page 0 is its first holder.
        val pages = (route.childFragmentManager.findFragmentByTag("RouteShareDialog") as RouteShareDialog).binding.viewPager.getChildAt(0) as RecyclerView
        // tv_count turning non-empty marks the card as bound with the month's data.
        awaitThat { pages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_count)?.text?.isNotEmpty() == true }
        val card = pages.findViewHolderForAdapterPosition(0)!!.itemView
        val hours = card.findViewById<TextView>(R.id.tv_duration)
        assertEquals("10.25", hours.text.toString())
        assertEquals("x21", card.findViewById<TextView>(R.id.tv_business_count).text.toString())
        // each figure and its unit lies whole on the page, on one line
        val hoursUnit = (hours.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(hours) + 1) as TextView }
        val figures = listOf(R.id.tv_score, R.id.tv_medal_count, R.id.tv_distance_title, R.id.tv_business_distance,
            R.id.tv_business_count, R.id.tv_personal_distance, R.id.tv_personal_count, R.id.tv_count, R.id.tv_count_unit)
            .map { card.findViewById<TextView>(it) } + hours + hoursUnit
        val page = Rect().also { pages.getGlobalVisibleRect(it) }
        for (figure in figures) {
            val at = Rect()
            // Each figure must be on screen, with its visible rectangle inside the page's
            // rectangle.
            assertTrue(figure.isShown && figure.getGlobalVisibleRect(at) && page.contains(at))
            // A visible rectangle the size of the whole view means nothing is clipped, and
            // lineCount 1 means the text does not wrap.
            assertTrue(at.width() == figure.width && at.height() == figure.height && figure.lineCount == 1)
            // The width left after padding must hold the measured text, so the text is neither cut
            // nor shortened.
            assertTrue(figure.width - figure.totalPaddingLeft - figure.totalPaddingRight >= figure.paint.measureText(figure.text.toString()))
        }
    }
}
