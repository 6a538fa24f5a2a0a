package com.solrino.coach.activities

import android.content.Intent
import app.dallatra.com.testing.awaitEvent
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.course.signInNewUser
import com.solrino.coach.viewmodel.CourseCenterViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A week study video played to its end is saved as learned and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class WeekStudyActivityTest {

    @Test
    fun videoPlayedToTheEndIsSavedAndClosesTheScreen() {
        signInNewUser("1376000")
        val intent = Intent(RuntimeEnvironment.getApplication(), WeekStudyActivity::class.java)
            .putExtra("id", 2).putExtra("title", "路口追尾").putExtra("video", "")
        val study = Robolectric.buildActivity(WeekStudyActivity::class.java, intent).setup().get()
        // what the player reports at its start and at its end
        study.onPlayStart(null)
        study.onPlayEnd(null)
        awaitThat { study.isFinishing }
        val model = CourseCenterViewModel()
        model.getCourseIndex()
        assertEquals(2, awaitEvent(model.accidentHomeModel.flow)!!.flatMap { it.videoDTOS!! }.first { it.id == 2 }.status)
    }
}
