package com.solrino.coach.activities

import app.dallatra.com.testing.awaitEvent
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.solrino.coach.activities.ScoreJourneys.at
import app.dallatra.com.testing.awaitThat as idleUntil
import com.solrino.coach.activities.ScoreJourneys.upload
import com.solrino.coach.viewmodel.RankViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
