/*
 * Drives the assessment screens end to end against StubServer. Each test signs in a new driver and
 * seeds the server with calls such as bindCompany, saveBasicQuestion and insertJourney. It then
 * builds the activity under test with Robolectric and waits with awaitThat for asynchronous
 * loading before asserting on views. Started screens are caught through the shadow's next started
 * intent and built again from that intent, which is how a flow crosses from one screen to the
 * next. Several tests begin with completed(), whose single journey of 501000 metres brings the
 * finish status to 3 before any screen opens.
 */
package app.dallatra.com.activities.dra.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.DRAAnalyseAdapter
import app.dallatra.com.activities.dra.adapters.DRADrivesAdapter
import app.dallatra.com.bean.dra.DRAHomeBean
import app.dallatra.com.bean.dra.DRARecordRoute
import app.dallatra.com.dialogs.RouteDialog
import app.dallatra.com.fragments.DRADrivesFragment
import app.dallatra.com.testing.StubServer
import app.dallatra.com.viewmodel.DraViewModel
import app.dallatra.com.widget.DRATopView
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.activities.Taps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The assessment as a driver of the stand-in's company takes it: questionnaire, journeys, detail, analysis, report. */
@RunWith(RobolectricTestRunner::class)
class DRAAssessmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    /** A signed-in driver of the company (invite code of the stand-in), with the questionnaire answered if [answered]. */
    private fun driver(answered: Boolean): String {
        // The random suffix gives each test its own account on the server, which is started once
        // for the whole class. Data left by other tests therefore does not reach these assertions.
        val token = StubServer.signIn("1353000${(1000..9999).random()}")
        StubServer.call(token, "defensive-user/user/bindCompany", """{"inviteCode":"880001"}""")
        if (answered) StubServer.call(token, "defensive-dra/question/saveBasicQuestion", "{}")
        return token
    }

    /**
     * Start and end time are equal, so the journey has no duration; only its distance matters to
     * the callers.
     */
    private fun journey(token: String, start: String, metres: Int) =
        StubServer.call(token, "api/app/journey/insertJourney", """{"startTime":"$start","endTime":"$start","totalDistance":$metres}""")

    private fun status(token: String) = StubServer.call(token, "defensive-dra/driver/getUserFinishStatus", null)

    /**
     * A view holder exists only once the list has bound that position, so the wait comes before
     * the lookup.
     */
    private fun row(list: RecyclerView, position: Int): View {
        awaitThat { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Opens the picker of a select row and taps an option in the RRAInfoSheetDialog. Child 0 of
     * the sheet's LinearLayout is never chosen, so option 0 is child 1 and option 2 is child 3.
     */
    private fun choose(activity: AppCompatActivity, row: View, option: Int) {
        row.findViewById<View>(R.id.cl_select).performClick()
        // The sheet appears asynchronously, so its view is awaited before the sheet is read.
        awaitThat { (activity.supportFragmentManager.findFragmentByTag("RRAInfoSheetDialog") as? DialogFragment)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("RRAInfoSheetDialog")!!.requireView() as LinearLayout
        sheet.getChildAt(1 + option).performClick()
    }

    @Test
    fun theQuestionnaireOfTheStartAnswersAndMovesTheAssessmentOn() {
        val token = driver(answered = false)
        val home = Robolectric.buildActivity(DraHomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.cl_start).performClick()
        // The next screen is not started synchronously by the click, so the test waits until an
        // intent has been recorded.
        awaitThat { shadowOf(home).peekNextStartedActivity() != null }
        val next = shadowOf(home).nextStartedActivity
        assertEquals(DRAInfoActivity::class.java.name, next.component!!.className)

        // Building the form from the captured intent carries over any extras the home screen put
        // in it.
        val form = Robolectric.buildActivity(DRAInfoActivity::class.java, next).setup().get()
        val list = form.findViewById<RecyclerView>(R.id.rv_info)
        // There are five rows: three text fields filled directly, then two select rows chosen
        // through the sheet.
        awaitThat { (list.adapter?.itemCount ?: 0) == 5 }
        row(list, 0).findViewById<EditText>(R.id.et_info).setText("王小明")
        row(list, 1).findViewById<EditText>(R.id.et_info).setText("wang@example.com")
        row(list, 2).findViewById<EditText>(R.id.et_info).setText("30")
        choose(form, row(list, 3), 0)
        choose(form, row(list, 4), 2)
        form.findViewById<View>(R.id.btn_next).performClick()

        awaitThat { form.isFinishing }
        // Submitting the questionnaire moves the server's finish status to 2. The match includes
        // the space after the colon, as the server's text contains it.
        assertTrue(status(token).contains("\"status\": 2"))
    }

    @Test
    fun aClassifiedJourneyLeavesTheUnclassifiedPageForItsKind() {
        val token = driver(answered = true)
        // 12000 metres is expected as 12公里 in the row below.
        journey(token, "2026-11-03 08:00:00", 12000)
        val activity = Robolectric.buildActivity(DRADrivesActivity::class.java).setup().get()
        val unclassified = activity.findViewById<RecyclerView>(R.id.rv_route)
        val row = row(unclassified, 0)
        assertEquals("12公里", row.findViewById<TextView>(R.id.tv_dra_distance).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pull-to-refresh header closes
        // The LiveData value is captured only after the idle, so the next change seen is the
        // reload caused by the tap.
        val pageZero = ViewModelProvider(page(activity, 0))[DraViewModel::class.java].journeyRecords
        val shown = pageZero.value
        Taps.tap(row.findViewById(R.id.cl_business))
        // the page reloads once the server has the class: the journey is not among the unclassified any more
        awaitThat { pageZero.value != null && pageZero.value !== shown }
        assertEquals(0, pageZero.value!!.records!!.size)
        assertEquals(0, (unclassified.adapter as DRADrivesAdapter).data.size)

        // The tab is located by its title text rather than by position.
        Taps.tap(tab(activity.findViewById(R.id.magic_indicator), "自驾"))
        // Page 1 is the fragment that the 自驾 tab shows; the journey classified above must now
        // appear there.
        val list = page(activity, 1).requireView().findViewById<RecyclerView>(R.id.rv_route)
        awaitThat { (list.adapter as DRADrivesAdapter).data.isNotEmpty() }
        val classified = row(list, 0)
        assertEquals("12公里", classified.findViewById<TextView>(R.id.tv_dra_distance).text.toString())
        // the row shows its kind: the 自驾 plate stands out from the 乘客 one
        val plate = { id: Int -> (classified.findViewById<View>(id).background.current as GradientDrawable).color!!.defaultColor }
        // plate reads the fill colour of the drawable that the background currently shows, so a
        // state-list background resolves to its active state.
        assertNotEquals(plate(R.id.cl_personal), plate(R.id.cl_business))
    }

    /**
     * Finds the DRADrivesFragment by its page field. first throws if no fragment for that page has
     * been created yet.
     */
    private fun page(activity: AppCompatActivity, index: Int) =
        activity.supportFragmentManager.fragments.first { it is DRADrivesFragment && it.page == index }

    /** The view under [root] that reads [title] (a tab of the pager's title bar). */
    private fun tab(root: View, title: String): View = when {
        root is TextView && root.text.toString() == title -> root
        // Searches depth first. runCatching turns a subtree without the title into null, and
        // firstNotNullOf throws when no child has it, which the parent's runCatching catches in
        // turn.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOf { runCatching { tab(root.getChildAt(it), title) }.getOrNull() }
        else -> throw NoSuchElementException(title)
    }

    /** A driver whose assessment is complete: answered, and the target distance driven. */
    private fun completed(): String {
        val token = driver(answered = true)
        // 501000 metres in one journey. Status 3 is asserted so that later screens start from a
        // complete assessment.
        journey(token, "2026-11-04 08:00:00", 501000)
        assertTrue(status(token).contains("\"status\": 3"))
        return token
    }

    @Test
    fun aJourneyOfACompleteAssessmentOpensItsDetailWithStartTimeDurationAndEventKinds() {
        val token = completed()
        // 09:00 to 09:20 is expected as 20分0秒, the start as 2026.11.05 09:00, and 15000 metres as
        // 15公里.
        StubServer.call(token, "api/app/journey/insertJourney",
            """{"startTime":"2026-11-05 09:00:00","endTime":"2026-11-05 09:20:00","totalDistance":15000}""")
        val drives = Robolectric.buildActivity(DRADrivesActivity::class.java).setup().get()
        Taps.tap(row(drives.findViewById(R.id.rv_route), 0).findViewById(R.id.root_journey))
        val next = shadowOf(drives).nextStartedActivity
        assertEquals(DRADrivesDetailActivity::class.java.name, next.component!!.className)

        val detail = Robolectric.buildActivity(DRADrivesDetailActivity::class.java, next).setup().get()
        val kinds = detail.findViewById<RecyclerView>(R.id.rv_dangerous_type)
        // Six tiles: 全部 followed by five event kinds, in the order checked below.
        awaitThat { kinds.childCount == 6 }
        assertEquals("15公里", detail.findViewById<TextView>(R.id.tv_distance).text.toString())
        assertEquals("2026.11.05 09:00", detail.findViewById<TextView>(R.id.tv_start_time).text.toString())
        assertEquals("20分0秒", detail.findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals(listOf("全部", "急刹", "急加", "急转", "超速", "分神"),
            (0 until 6).map { kinds.getChildAt(it).findViewById<TextView>(R.id.tv_dangerous_type).text.toString() })
    }

    @Test
    fun aSpeedingEventWithoutAPositionLetsItsKindBeChosen() {
        val token = completed()
        // The event has a kind (5) and a speed but no coordinates. Its tile is index 4, the fifth
        // after 全部, whose count below reads 1.
        StubServer.call(token, "api/app/journey/insertJourney", """{"startTime":"2026-11-05 09:00:00","endTime":"2026-11-05 09:20:00",
            "totalDistance":15000,"detailDaoList":[{"dangerousBehavior":5,"speed":80,"happenTime":"2026-11-05 09:10:00"}]}""")
        val drives = Robolectric.buildActivity(DRADrivesActivity::class.java).setup().get()
        Taps.tap(row(drives.findViewById(R.id.rv_route), 0).findViewById(R.id.root_journey))
        val detail = Robolectric.buildActivity(DRADrivesDetailActivity::class.java, shadowOf(drives).nextStartedActivity).setup().get()
        val kinds = detail.findViewById<RecyclerView>(R.id.rv_dangerous_type)
        awaitThat { kinds.childCount == 6 }
        Taps.tap(kinds.getChildAt(4)) // 超速: the map shows its markers
        assertEquals("1", kinds.getChildAt(4).findViewById<TextView>(R.id.tv_dangerous_num).text.toString())
    }

    @Test
    fun anEventsSheetKeepsItsDetailsWhenTheScreenTurns() {
        // Built without an intent, so no journey is loaded; only the dialog matters in this test.
        val detail = Robolectric.buildActivity(DRADrivesDetailActivity::class.java).setup()
        RouteDialog.newInstance(DRARecordRoute().apply { dangerousBehavior = 1; address = "人民路" }, R.mipmap.icon_map_address_main)
            .showSafely(detail.get().supportFragmentManager, "RouteDialog") // as a tapped marker opens it
        // Read through detail.get() each time because recreate replaces the activity, and with it
        // the fragment manager that holds the restored dialog.
        val sheet = { (detail.get().supportFragmentManager.findFragmentByTag("RouteDialog") as? DialogFragment)?.view }
        awaitThat { sheet() != null }
        detail.recreate() // the screen turns while the sheet is open
        awaitThat { sheet() != null }
        // The address is read from the sheet as rebuilt after recreate.
        assertEquals("地点：人民路", sheet()!!.findViewById<TextView>(R.id.tv_address).text.toString())
    }

    @Test
    fun anEventWithoutAPositionStillShowsItsKind() {
        // Only the behaviour kind is passed, with no position extras; behaviour 1 is expected as
        // 急刹车.
        val intent = Intent(ApplicationProvider.getApplicationContext(), DARARouteInfoActivity::class.java)
            .putExtra("dangerousBehavior", 1)
        val activity = Robolectric.buildActivity(DARARouteInfoActivity::class.java, intent).setup().get()
        assertEquals("类型：急刹车", activity.findViewById<TextView>(R.id.tv_type).text.toString())
    }

    @Test
    fun aHomeWithoutATargetDistanceDrawsItsProgress() {
        // Built directly with a Material Components theme, outside any activity.
        val top = DRATopView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar), null)
        top.bindData(DRAHomeBean()) // no target distance set
        // Measured 1080 pixels wide with free height, then laid out and drawn into a bitmap. Both
        // passes therefore run with no target distance, and the test fails if either one throws.
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        top.layout(0, 0, top.measuredWidth, top.measuredHeight)
        top.draw(Canvas(Bitmap.createBitmap(top.measuredWidth, top.measuredHeight, Bitmap.Config.ARGB_8888)))
        assertEquals("0", top.findViewById<TextView>(R.id.tv_target_distance).text.toString())
    }

    @Test
    fun theAnalysisListsEachBehaviourOfTheJourneys() {
        // The analysis rows come from the journey seeded by completed(). The first row is expected
        // to be 急刹车 with the unit 次/百公里.
        completed()
        val activity = Robolectric.buildActivity(DRAAnalyseActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_analyse).adapter as DRAAnalyseAdapter
        awaitThat { adapter.data.isNotEmpty() }
        assertEquals("急刹车", adapter.data[0].analyseType)
        assertEquals("次/百公里", adapter.data[0].unit)
    }

    @Test
    fun theReportOfACompleteAssessmentOpensItsPdfAndShowsItsPage() {
        completed()
        val activity = Robolectric.buildActivity(DRAReportActivity::class.java).setup().get()
        Taps.tap(row(activity.findViewById(R.id.rv_record), 0).findViewById(R.id.cl_report))
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(DRAReportDetailActivity::class.java.name, next.component!!.className)
        // The report URL is fetched outside the app, with no proxy, and must begin with the %PDF-
        // header. ISO-8859-1 maps each byte to exactly one char, so the prefix check works on the
        // raw bytes.
        val pdf = java.net.URL(next.getStringExtra("url")).openConnection(java.net.Proxy.NO_PROXY).getInputStream().readBytes()
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF-"))

        val detail = Robolectric.buildActivity(DRAReportDetailActivity::class.java, next).setup().get()
        val pager = detail.findViewById<ViewPager>(R.id.pdfview)
        // Pages are added asynchronously, so the wait is for the pager's first child; the adapter
        // must hold exactly one page.
        awaitThat { pager.childCount > 0 }
        assertEquals(1, pager.adapter!!.count)
        val page = pager.getChildAt(0) as ImageView
        // The page must be shown, laid out with a size and hold a bitmap of nonzero width, not
        // merely exist.
        assertTrue(page.isShown && page.width > 0 && page.height > 0)
        assertTrue((page.drawable as BitmapDrawable).bitmap.width > 0)
    }
}
