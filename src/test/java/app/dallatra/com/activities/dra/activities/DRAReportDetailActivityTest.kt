package app.dallatra.com.activities.dra.activities

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.activities.Taps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The report of a complete assessment, opened from its row in the report list as a driver taps it. */
@RunWith(RobolectricTestRunner::class)
class DRAReportDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    @Test
    fun theReportTappedInTheListShowsItsPage() {
        val token = StubServer.signIn("1356000${(1000..9999).random()}")
        StubServer.call(token, "defensive-user/user/bindCompany", """{"inviteCode":"880001"}""")
        StubServer.call(token, "defensive-dra/question/saveBasicQuestion", "{}")
        StubServer.call(token, "api/app/journey/insertJourney",
            """{"startTime":"2026-11-04 08:00:00","endTime":"2026-11-04 08:00:00","totalDistance":501000}""")

        val reports = Robolectric.buildActivity(DRAReportActivity::class.java).setup().get()
        val list = reports.findViewById<RecyclerView>(R.id.rv_record)
        awaitThat { list.findViewHolderForAdapterPosition(0) != null }
        Taps.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cl_report))
        val next = shadowOf(reports).nextStartedActivity
        assertEquals(DRAReportDetailActivity::class.java.name, next.component!!.className)

        val detail = Robolectric.buildActivity(DRAReportDetailActivity::class.java, next).setup().get()
        val pager = detail.findViewById<ViewPager>(R.id.pdfview)
        awaitThat { pager.childCount > 0 }
        assertEquals(1, pager.adapter!!.count)
        val page = pager.getChildAt(0) as ImageView
        assertTrue(page.isShown && page.width > 0 && page.height > 0)
        assertTrue((page.drawable as BitmapDrawable).bitmap.width > 0)
    }
}
