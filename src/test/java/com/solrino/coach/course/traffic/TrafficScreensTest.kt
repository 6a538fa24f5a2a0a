package com.solrino.coach.course.traffic

import android.content.Intent
import app.dallatra.com.testing.awaitEvent
import com.solrino.coach.course.awaitText
import com.solrino.coach.course.settle
import com.solrino.coach.course.signInNewUser
import com.solrino.coach.course.trafficrulers.TrafficRulersActivity
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.viewmodel.TrafficViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Traffic signs and rules: their screens, error records and collections against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrafficScreensTest {

    @Before
    fun signIn() = signInNewUser("1373000")

    private fun errorIds(model: TrafficViewModel): List<Int?> {
        model.requestError()
        return awaitEvent(model.errorsSignModel.flow)!!.flatMap { it.list!! }.map { it.id }
    }

    @Test
    fun signTestShowsItsQuestions() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficTestActivity::class.java).putExtra("title", "test")
        awaitText(Robolectric.buildActivity(TrafficTestActivity::class.java, intent).setup().get(), "1/3")
    }

    @Test
    fun wrongSignAnswerIsCollectedAndARightOneClearsIt() {
        val model = TrafficViewModel()
        model.saveQuestionRecord(1, "11", "1")
        settle()
        assertEquals(listOf<Int?>(1), errorIds(model))
        model.saveQuestionRecord(1, "10", "1")
        settle()
        assertTrue(errorIds(model).isEmpty())
    }

    @Test
    fun collectedSignShowsInTheCollectionUntilCancelled() {
        val model = TrafficViewModel()
        model.saveCollectRecord("4")
        assertEquals(true, awaitEvent(model.collectModel.flow))
        model.requestCollectSign()
        assertEquals(listOf("禁止停车"), awaitEvent(model.collectionSignModel.flow)!!.flatMap { it.list!! }.map { it.title })
        model.cancelCollect("4")
        assertEquals(true, awaitEvent(model.cancelCollectModel.flow))
        model.requestCollectSign()
        assertTrue(awaitEvent(model.collectionSignModel.flow)!!.isEmpty())
    }

    @Test
    fun shorthandShowsTheSignTypes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficShorthandActivity::class.java).putExtra("title", "short")
        awaitText(Robolectric.buildActivity(TrafficShorthandActivity::class.java, intent).setup().get(), "警告标志")
    }

    @Test
    fun trafficRuleAnswerCountsInItsType() {
        val model = CourseCenterViewModel()
        model.saveQuestionRecord(1, 11, 1)
        settle()
        model.saveQuestionRecord(2, 20, 0)
        settle()
        val rules = Robolectric.buildActivity(TrafficRulersActivity::class.java).setup().get()
        awaitText(rules, "2/2")
        awaitText(rules, "：50%")
    }
}
