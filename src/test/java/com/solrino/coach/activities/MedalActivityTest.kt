/*
 * Robolectric tests of MedalActivity, opened with the signed-in user's id. A new user sees the
 * no-medal text. After one uploaded journey the first medal appears, and tapping it opens
 * MedalDetailActivity with that medal's name and condition. ScoreJourneys.newUser runs before each
 * test, so every user starts without journeys.
 */
package com.solrino.coach.activities

import android.content.Intent
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.activities.ScoreJourneys.at
import app.dallatra.com.testing.awaitThat as idleUntil
import com.solrino.coach.activities.ScoreJourneys.upload
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The medal screen as Me opens it ("userId" of the signed-in user), and the detail its medal opens. */
@RunWith(RobolectricTestRunner::class)
class MedalActivityTest {
    @Before
    fun user() {
        ScoreJourneys.newUser()
    }

    private fun open(): MedalActivity {
        // The userId is read from TripContext when the screen is opened, after newUser has set it.
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), MedalActivity::class.java)
            .putExtra("userId", TripContext.INSTANCE.userId)
        return Robolectric.buildActivity(MedalActivity::class.java, intent).setup().get()
    }

    @Test
    fun newDriverHasNoMedal() {
        val activity = open()
        // The name label is checked only after the medal data has loaded into the adapter.
        idleUntil { activity.adapter.data.isNotEmpty() }
        assertEquals("暂无成就", activity.mViewBinding.tvName.text.toString())
    }

    @Test
    fun firstJourneyEarnsAMedalWhoseDetailOpens() {
        // One 8 000 m journey is uploaded before the screen opens, so the medal list already
        // counts it.
        upload(at(5, 0), 8_000.0)
        val activity = open()
        idleUntil { activity.adapter.data.isNotEmpty() }
        assertEquals("初次出行", activity.mViewBinding.tvName.text.toString())
        // performClick runs the click handler at once, so the started Intent is ready without
        // idling.
        activity.mViewBinding.ivMedal.performClick()
        val next = shadowOf(activity).nextStartedActivity
        val detail = Robolectric.buildActivity(MedalDetailActivity::class.java, next).setup().get()
        assertEquals("初次出行", detail.mViewBinding.tvMedal.text.toString())
        assertEquals("完成1次行程", detail.mViewBinding.tvExplain.text.toString())
    }
}
