package com.solrino.coach.fragments

import com.solrino.coach.MainActivity
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import com.solrino.coach.adapters.CourseAdapter
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.course.signInNewUser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Course tab shows the course entries and the core course videos from the server. */
@RunWith(RobolectricTestRunner::class)
class CourseFragmentTest {

    @Test
    fun courseTabShowsTheCoreCourseVideos() {
        signInNewUser("1371000")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.setMenuItem(3)
        val list = main.findViewById<RecyclerView>(R.id.rv_course).adapter as CourseAdapter
        awaitThat { list.data.getOrNull(1)?.homeCoreData.orEmpty().any { it.courseName == "平稳起步" } }
    }
}
