/*
 * Checks the score trend screen, its chart marker and its day detail against journeys that
 * ScoreJourneys uploads for a new user before each test. Each test builds its own screen, either
 * directly, from an intent, or by tapping the home score card, and waits until trendBean or the
 * list adapter is filled before it reads anything. Touches on the chart only land once the chart
 * has a size and has been drawn, because the marker's lastX is read after a draw. Expected dates
 * come from at(0, 0) formatted with Locale.CHINA, so the expected values follow the day the test
 * runs.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.dallatra.com.R
import com.solrino.coach.activities.ScoreJourneys.at
import app.dallatra.com.testing.awaitThat as idleUntil
import com.solrino.coach.activities.ScoreJourneys.upload
import com.solrino.coach.adapters.RouteJourneyAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import com.solrino.coach.MainActivity
import com.solrino.coach.activities.Taps.tap
import com.solrino.coach.course.opened
import com.solrino.coach.course.row
import com.solrino.coach.course.shownTexts
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/** The trend screen (Home's score card) and its day detail, from a user's journeys: today 94 and 100, last month 88. */
@RunWith(RobolectricTestRunner::class)
class ScoreTrendActivityTest {
    @Before
    fun journeys() {
        ScoreJourneys.newUser()
        // Two events, which the marker later shows as a risk count of 2; the journey runs 00:05 to
        // 00:25 because upload adds 20 minutes.
        upload(at(0, 5), 10_000.0, 1, 2)
        upload(at(0, 35), 10_000.0)
        // First of last month: outside the 7-day window, and the only journey in the month before,
        // giving that month's 88.
        upload(at(8, 0, monthsBack = 1), 30_000.0, 1, 1, 1, 1)
    }

    @Test
    fun showsTheWeekAverageAndTheMonthAgainstTheMonthBefore() {
        val activity = Robolectric.buildActivity(ScoreTrendActivity::class.java).setup().get()
        idleUntil { activity.trendBean != null }
        val binding = activity.mViewBinding
        // Today's journeys score 94 and 100, so the average is (94 + 100) / 2 = 97, and days
        // without journeys do not pull it down.
        assertEquals("你过去7天的平均驾驶得分97分", binding.tvAvgScore.text.toString())
        // This month averages 97 against last month's 88, so 97 − 88 = 9.
        assertEquals("您本月的驾驶平均得分比上个月高9分", binding.tvAvgMonthScore.text.toString())
        // Index 6 is the last of the seven daily bars, which is today's bar.
        assertEquals(97f, binding.barchart.data.getDataSetByIndex(0).getEntryForIndex(6).y)
        // the month rows and the articles below them show
        idleUntil { binding.rvArticle.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, binding.articleRoot.visibility)
    }

    @Test
    fun tapOnTheChartMarkerOpensThatDaysJourneys() {
        val activity = Robolectric.buildActivity(ScoreTrendActivity::class.java).setup().get()
        idleUntil { activity.trendBean != null }
        val chart = activity.mViewBinding.barchart
        val root = activity.window.decorView
        // Gives the decor view a fixed 1080 × 2340 size so the chart gets a real width and height
        // before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
        // Drawing into a throwaway bitmap places the marker, which sets the lastX used for the
        // touch below.
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        val marker = activity.markerView!!
        val x = marker.lastX
        // Half the marker's height sits within the chart's top area, over the highlighted bar's
        // column.
        val y = marker.height / 2f
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        // Midnight today in the same format the screen uses, so the expected startTime matches on
        // any run date.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(at(0, 0).time)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ScoreTrendDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("$today 00:00:00", opened.getStringExtra("startTime"))
    }

    @Test
    fun halfYearTabShowsWeeks() {
        val activity = Robolectric.buildActivity(ScoreTrendActivity::class.java).setup().get()
        idleUntil { activity.trendBean != null }
        // Switches the filter to the half-year range; the idle that follows lets the chart reload
        // its data.
        activity.mViewBinding.scoreFilter.findViewById<View>(R.id.btn_score_last_self_year).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val weeks = activity.mViewBinding.barchart.data.getDataSetByIndex(0)
        // The half-year range has one bar per week (26), and index 25 is the current week, which
        // holds today's 97.
        assertEquals(26, weeks.entryCount)
        assertEquals(97f, weeks.getEntryForIndex(25).y)
    }

    @Test
    fun dayDetailListsThatDaysJourneys() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(at(0, 0).time)
        // The range from 00:00:00 to 23:59:59 today covers both early-morning journeys and leaves
        // out last month's.
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), ScoreTrendDetailActivity::class.java)
            .putExtra("startTime", "$today 00:00:00").putExtra("endTime", "$today 23:59:59")
        val activity = Robolectric.buildActivity(ScoreTrendDetailActivity::class.java, intent).setup().get()
        val adapter = activity.mViewBinding.rvRoute.adapter as RouteJourneyAdapter
        idleUntil { adapter.data.isNotEmpty() }
        assertEquals(2, adapter.data.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chartMarkerNamesItsFiguresAndShowsTheWholeDate() {
        // Reaches the trend screen as a person does, through the score card in the first row of
        // the home list.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(row({ main.findViewById(R.id.rv_home) }, 0).findViewById(R.id.ll_score_container))
        val activity = opened<ScoreTrendActivity>(main)
        idleUntil { activity.trendBean != null }
        val chart = activity.mViewBinding.barchart
        idleUntil { chart.width > 0 }
        // The marker only lays out its texts when the chart draws; NATIVE graphics mode measures
        // them as on a device.
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        val marker = activity.markerView!!
        // each figure with its word, the date on one line inside the marker, the marker inside the chart
        assertEquals(listOf("得分 ", "97", "风险行为 ", "2", " 次", "查看行程 >"), shownTexts(marker).drop(1))
        val date = marker.findViewById<TextView>(R.id.tv_time)
        assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(at(0, 0).time), date.text.toString())
        // A lineCount of 1 and a width of at least the measured text width together mean the date
        // is not wrapped or cut.
        assertEquals(1, date.lineCount)
        assertTrue(date.width >= date.paint.measureText(date.text.toString()) && date.right <= marker.width)
        assertTrue(marker.width <= chart.width && marker.height <= chart.height)
    }
}
