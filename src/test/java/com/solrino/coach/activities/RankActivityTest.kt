/*
 * Robolectric tests of the driver ranking. drivers signs in two users and uploads journeys for
 * each: B gets one 100 km journey with events 1, 2 and 3, then A gets two clean 10 km journeys,
 * which leaves A signed in. ranking switches ScoreJourneys to a token and asks RankViewModel for a
 * ranking type, then returns the event from its flow; the assertions treat 0 as ordered by score
 * and 1 by distance. The screen tests open RankActivity, directly or from MainActivity. They check
 * the figures shown and, under native graphics, use whole to check that labels have room for their
 * text.
 */
package com.solrino.coach.activities

import app.dallatra.com.testing.awaitEvent
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.solrino.coach.activities.ScoreJourneys.at
import app.dallatra.com.testing.awaitThat as idleUntil
import com.solrino.coach.activities.ScoreJourneys.upload
import com.solrino.coach.viewmodel.RankViewModel
import org.junit.Assert.assertEquals
import android.view.View
import android.widget.TextView
import app.dallatra.com.R
import com.solrino.coach.MainActivity
import com.solrino.coach.activities.Taps.tap
import com.solrino.coach.course.opened
import com.solrino.coach.course.row
import com.solrino.coach.course.seen
import com.solrino.coach.course.shownTexts
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.dialogs.RankRulerDialog
import com.solrino.coach.utils.NetWorkUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Two drivers: A drives 20 km clean (score 100), B 100 km with three risky events (91). */
@RunWith(RobolectricTestRunner::class)
class RankActivityTest {
    private lateinit var a: String
    private lateinit var b: String

    @Before
    fun drivers() {
        // B is created first so that A, created last, stays the signed-in user when the screen
        // tests open.
        b = ScoreJourneys.newUser()
        // The trailing arguments 1, 2 and 3 add events to B's journey; the score assertion below
        // expects 91 for B.
        upload(at(1, 0), 100_000.0, 1, 2, 3)
        a = ScoreJourneys.newUser()
        upload(at(1, 0), 10_000.0)
        upload(at(2, 0), 10_000.0)
    }

    private fun ranking(token: String, type: Int): RankingUiBean {
        // Switching the token first makes the ranking request run as that driver.
        ScoreJourneys.use(token)
        val model = RankViewModel()
        model.getDriverRankingByType(type)
        // awaitEvent waits until the view model emits, and !! fails the test on a null result.
        return awaitEvent(model.rankModel.flow)!!
    }

    @Test
    fun showsTheDriversOwnPlaceAndFigures() {
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        // Waiting for A's score covers the load; A's two 10 000 m journeys add up to the 20.0 km
        // checked next.
        idleUntil { binding.tvRankScore.text.toString() == "100分" }
        assertEquals("20.0公里", binding.tvRankDistance.text.toString())
        // The place is compared with a direct score ranking rather than a fixed number, because
        // drivers from other tests also rank.
        assertEquals(ranking(a, 0).driver!!.num.toString(), binding.tvRank.text.toString())
    }

    @Test
    fun scoreRanksAAboveBAndKilometresBAboveA() {
        // A lower num is a higher place.
        assertTrue(ranking(a, 0).driver!!.num!! < ranking(b, 0).driver!!.num!!)
        assertTrue(ranking(b, 1).driver!!.num!! < ranking(a, 1).driver!!.num!!)
        // A delta of 0.0 requires the score to be exactly 91.
        assertEquals(91.0, ranking(b, 0).driver!!.newestScore!!, 0.0)
    }

    /** Whether [line] lies whole on its window with room for all of its text. */
    private fun whole(line: TextView) = seen(line) && line.layout != null &&
        line.height - line.totalPaddingTop - line.totalPaddingBottom >= line.layout.height &&
        line.width - line.totalPaddingLeft - line.totalPaddingRight >= line.layout.getLineWidth(0)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun driverWithoutJourneysHasNoPlaceAndZeroFigures() {
        // A third user without journeys is now the signed-in user.
        ScoreJourneys.newUser()
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        // A filled second-place distance shows that the podium has loaded too.
        idleUntil { binding.tvRank.text.isNotEmpty() && binding.tvDistance2.text.isNotEmpty() }
        assertEquals(listOf("--", "0分", "0.0公里"), listOf(binding.tvRank, binding.tvRankScore, binding.tvRankDistance).map { it.text.toString() })
        // the own row and the podium's figures (A and B at least) read whole
        for (line in listOf(binding.tvRankScore, binding.tvRankDistance, binding.tvScore1, binding.tvDistance1, binding.tvScore2, binding.tvDistance2))
            // Each label's text is the failure message, so a failure names the label that lacks
            // room.
            assertTrue(line.text.toString(), whole(line))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun offlineThePageSaysSoAndItsRetryReloads() {
        ScoreJourneys.newUser()
        // The shadow connectivity manager lets the test remove the active network and put it back.
        val connectivity = shadowOf(NetWorkUtils.getConnectivityManager())
        // The current network is kept so it can be restored before the retry.
        val online = NetWorkUtils.getConnectivityManager().activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.iv_status_retry)?.isShown == true }
        val hint = activity.findViewById<TextView>(R.id.iv_status_text)
        val retry = activity.findViewById<TextView>(R.id.iv_status_retry)
        assertEquals(listOf("加载失败，点击重试", "重试"), listOf(hint.text.toString(), retry.text.toString()))
        assertTrue(whole(hint) && whole(retry))
        connectivity.setActiveNetworkInfo(online)
        tap(retry)
        // A score of 0 for this user without journeys marks the reload as finished.
        idleUntil { activity.mViewBinding.tvRankScore.text.toString() == "0分" }
        // back online: the list, or with three drivers or fewer the empty state's words, without 重试
        assertFalse(retry.isShown)
        // The text is checked only when rankStatus is shown, which is when it shows the empty
        // state.
        if (activity.mViewBinding.rankStatus.isShow) assertTrue(hint.text.toString() == "暂无数据" && whole(hint))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun firstVisitExplainsTheRankAndTheListEndsInWords() {
        TripContext.INSTANCE.showRankRuler = true // a first visit (the preferences outlive each test's app)
        // two more drivers, so that rows follow the podium
        ScoreJourneys.newUser()
        upload(at(3, 0), 5_000.0)
        // d is the last user created, so it is signed in when MainActivity opens, and its token is
        // used for the ranking read below.
        val d = ScoreJourneys.newUser()
        upload(at(3, 0), 6_000.0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The rank entry sits in the first row of the home list; tapping it opens RankActivity.
        tap(row({ main.findViewById(R.id.rv_home) }, 0).findViewById(R.id.ll_rank))
        val rank = opened<RankActivity>(main)
        // With showRankRuler true, the rank page opens its rule dialog under the tag ReportDialog.
        idleUntil { rank.supportFragmentManager.findFragmentByTag("ReportDialog") != null }
        val dialog = (rank.supportFragmentManager.findFragmentByTag("ReportDialog") as RankRulerDialog).requireDialog()
        val place = dialog.findViewById<TextView>(R.id.tv_rank)
        idleUntil { seen(place) }
        // The dialog must show the same place as the page.
        assertEquals(rank.mViewBinding.tvRank.text.toString(), place.text.toString())
        tap(dialog.findViewById(R.id.iv_close))
        idleUntil { rank.supportFragmentManager.findFragmentByTag("ReportDialog") == null }
        // the fourth driver's row: place, avatar, name, score and distance side by side
        val list = rank.mViewBinding.rvRank
        // Row 0 of rvRank holds the fourth driver, since the first three are on the podium, as the
        // "4" checked below confirms.
        val fourth = row({ list }, 0)
        idleUntil { seen(fourth) }
        val texts = shownTexts(fourth)
        assertEquals("4", texts.first())
        val driver = ranking(d, 0).list!![3] // the drivers of the tests before this one rank too
        // The row's last two texts are the score cut to an Int and the distance with one decimal,
        // both from the server's fourth entry.
        assertEquals(listOf("${driver.newestScore!!.toInt()}分", "%.1f公里".format(driver.totalKms)), texts.takeLast(2))
        // The row may be at most 60 dp tall, which keeps its items on one line.
        assertTrue(fourth.height <= 60 * fourth.resources.displayMetrics.density)
        // the row after the last driver
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        val end = row({ list }, last)
        idleUntil { seen(end) }
        // The footer row shows only the no-more text.
        assertEquals(listOf("没有更多了"), shownTexts(end))
    }
}
