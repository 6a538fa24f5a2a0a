package com.solrino.coach.fragments

import com.solrino.coach.MainActivity
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import com.solrino.coach.adapters.CourseAdapter
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.course.signInNewUser
import android.widget.TextView
import org.junit.Assert.assertEquals
import com.solrino.coach.course.corecourse.CoreCourseTestActivity
import android.view.View
import org.robolectric.Shadows.shadowOf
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
        // the grid's rows bind once the tab is laid out (on a window of its own)
        val tab = main.findViewById<View>(R.id.root_course)
        var first: View? = null
        awaitThat {
            tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            tab.layout(0, 0, 1080, 2000)
            first = tab.findViewById<RecyclerView>(R.id.rv_course_video)?.findViewHolderForAdapterPosition(0)?.itemView
            first != null
        }
        assertEquals("平稳起步", first!!.findViewById<TextView>(R.id.tv_video_name).text.toString())
        // the test entry above the list opens the course test
        tab.findViewById<View>(R.id.ll_course_test).performClick()
        assertEquals(CoreCourseTestActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
