package com.solrino.coach.fragments

import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.course.signInNewUser
import android.widget.TextView
import org.junit.Assert.assertEquals
import android.view.View
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertNull
import com.solrino.coach.activities.Taps.tap
import com.solrino.coach.course.corecourse.CourseVideoActivity
import com.solrino.coach.course.courseTab
import com.solrino.coach.course.opened
import com.solrino.coach.course.row
import com.solrino.coach.course.closesOnItsWord
import com.solrino.coach.dialogs.UnlockDialogFragment

/** The Course tab shows the core course videos from the server and plays them as the unlock gate allows. */
@RunWith(RobolectricTestRunner::class)
class CourseFragmentTest {

    @Test
    fun freeVideoPlaysFromTheTabAndALockedOneAsksForTheUnlock() {
        signInNewUser("1371100")
        val main = courseTab()
        val grid = { main.findViewById<RecyclerView>(R.id.rv_course_video) }
        // the first row (免费, course 1) plays on the whole window
        val first = row(grid, 0)
        assertEquals("平稳起步", first.findViewById<TextView>(R.id.tv_video_name).text.toString())
        tap(first)
        val video = opened<CourseVideoActivity>(main)
        assertEquals(1, video.courseId)
        assertEquals(video.findViewById<View>(android.R.id.content).height, video.findViewById<View>(R.id.pv_video_play_view).height)
        // the second (course 2) is for VIPs: the unlock dialog opens and no video starts
        tap(row(grid, 1))
        val course = main.supportFragmentManager.fragments.single { it is CourseFragment }
        awaitThat { course.childFragmentManager.fragments.any { it is UnlockDialogFragment && it.view != null } }
        assertNull(shadowOf(main).nextStartedActivity)
        // its close mark reads 关闭 and closes it
        closesOnItsWord(course.childFragmentManager.fragments.single { it is UnlockDialogFragment } as UnlockDialogFragment, R.id.iv_close)
    }
}
