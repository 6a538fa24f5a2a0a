package com.solrino.coach.activities

import app.dallatra.com.testing.awaitEvent
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.solrino.coach.activities.ScoreJourneys.at
import app.dallatra.com.testing.awaitThat as idleUntil
import com.solrino.coach.activities.ScoreJourneys.upload
import com.solrino.coach.viewmodel.RankViewModel
import org.junit.Assert.assertEquals
import android.widget.TextView
import app.dallatra.com.R
import com.solrino.coach.MainActivity
import com.solrino.coach.activities.Taps.tap
import com.solrino.coach.course.opened
import com.solrino.coach.course.row
import com.solrino.coach.course.seen
import com.solrino.coach.course.shownTexts
import com.solrino.coach.dialogs.RankRulerDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Two drivers: A drives 20 km clean (score 100), B 100 km with three risky events (91). */
@RunWith(RobolectricTestRunner::class)
class RankActivityTest {
    private lateinit var a: String
    private lateinit var b: String

    @Before
    fun drivers() {
        b = ScoreJourneys.newUser()
        upload(at(1, 0), 100_000.0, 1, 2, 3)
        a = ScoreJourneys.newUser()
        upload(at(1, 0), 10_000.0)
        upload(at(2, 0), 10_000.0)
    }

    private fun ranking(token: String, type: Int): RankingUiBean {
        ScoreJourneys.use(token)
        val model = RankViewModel()
        model.getDriverRankingByType(type)
        return awaitEvent(model.rankModel.flow)!!
    }

    @Test
    fun showsTheDriversOwnPlaceAndFigures() {
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        idleUntil { binding.tvRankScore.text.toString() == "100分" }
        assertEquals("20.0公里", binding.tvRankDistance.text.toString())
        assertEquals(ranking(a, 0).driver!!.num.toString(), binding.tvRank.text.toString())
    }

    @Test
    fun scoreRanksAAboveBAndKilometresBAboveA() {
        assertTrue(ranking(a, 0).driver!!.num!! < ranking(b, 0).driver!!.num!!)
        assertTrue(ranking(b, 1).driver!!.num!! < ranking(a, 1).driver!!.num!!)
        assertEquals(91.0, ranking(b, 0).driver!!.newestScore!!, 0.0)
    }

    @Test
    fun driverWithoutJourneysHasNoPlace() {
        ScoreJourneys.newUser()
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        idleUntil { activity.mViewBinding.tvRank.text.isNotEmpty() }
        assertEquals("--", activity.mViewBinding.tvRank.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun firstVisitExplainsTheRankAndTheListEndsInWords() {
        // two more drivers, so that rows follow the podium
        ScoreJourneys.newUser()
        upload(at(3, 0), 5_000.0)
        ScoreJourneys.newUser()
        upload(at(3, 0), 6_000.0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(row({ main.findViewById(R.id.rv_home) }, 0).findViewById(R.id.ll_rank))
        val rank = opened<RankActivity>(main)
        idleUntil { rank.supportFragmentManager.findFragmentByTag("ReportDialog") != null }
        val dialog = (rank.supportFragmentManager.findFragmentByTag("ReportDialog") as RankRulerDialog).requireDialog()
        val place = dialog.findViewById<TextView>(R.id.tv_rank)
        idleUntil { seen(place) }
        assertEquals(rank.mViewBinding.tvRank.text.toString(), place.text.toString())
        tap(dialog.findViewById(R.id.iv_close))
        idleUntil { rank.supportFragmentManager.findFragmentByTag("ReportDialog") == null }
        // the fourth driver's row: place, avatar, name, score and distance side by side
        val list = rank.mViewBinding.rvRank
        val fourth = row({ list }, 0)
        idleUntil { seen(fourth) }
        val texts = shownTexts(fourth)
        assertEquals("4", texts.first())
        assertEquals(listOf("91分", "100.0公里"), texts.takeLast(2))
        assertTrue(fourth.height <= 60 * fourth.resources.displayMetrics.density)
        // the row after the last driver
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        val end = row({ list }, last)
        idleUntil { seen(end) }
        assertEquals(listOf("没有更多了"), shownTexts(end))
    }
}
