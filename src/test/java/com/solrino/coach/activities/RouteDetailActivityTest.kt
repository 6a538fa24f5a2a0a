package com.solrino.coach.activities

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.awaitEvent
import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.util.RouteRecordsCache
import com.solrino.coach.App
import com.solrino.coach.fragments.RouteDetailFragment
import com.gyf.cactus.core.manager.MainManager
import com.solrino.coach.viewmodel.HomeViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.solrino.coach.viewmodel.RouteViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The journey detail of an uploaded journey: its events from the server, an appeal, a journey state change, the share card and a change of car. */
@RunWith(RobolectricTestRunner::class)
class RouteDetailActivityTest {
    private lateinit var activity: RouteDetailActivity
    private var journeyId = 0

    /** A journey with a harsh brake (1) and a distraction (4), opened from the journey list as RouteFragment opens it. */
    @Before
    fun openJourney() {
        ScoreJourneys.newUser()
        journeyId = ScoreJourneys.upload(ScoreJourneys.at(8, 0), 8000.0, 1, 4)
        activity = open()
    }

    private fun open(): RouteDetailActivity {
        val route = RouteViewModel()
        route.queryJourney(null, "", "")
        RouteRecordsCache.mRecords = awaitEvent(route.drivingRecord.flow)!!.records.orEmpty().single()
        return Robolectric.buildActivity(RouteDetailActivity::class.java,
            Intent(App.instance(), RouteDetailActivity::class.java).putExtra("id", journeyId)).setup().get()
    }

    private fun confirm(screen: RouteDetailActivity) {
        awaitThat { screen.supportFragmentManager.findFragmentByTag("CommonDialogFragment")?.view != null }
        Taps.tap(screen.supportFragmentManager.findFragmentByTag("CommonDialogFragment")!!.requireView().findViewById(R.id.fl_right))
    }

    private fun serverJourneys() = (ScoreJourneys.call("api/app/journey/queryJourney", "{}")["data"] as Map<*, *>)["records"] as List<*>

    /** The risk page (the first tab) once it shows the events of its selected risk type. */
    private fun riskPage(): RouteDetailFragment {
        awaitThat { activity.supportFragmentManager.fragments.any { it is RouteDetailFragment && it.mRiskDetailAdapter.data.isNotEmpty() } }
        return activity.supportFragmentManager.fragments.filterIsInstance<RouteDetailFragment>().first { it.argType == 0 }
    }

    private fun detailOnServer() = ScoreJourneys.call("api/app/journey/queryJourneyDetailByList", """{"journeyId":$journeyId}""")["data"] as Map<*, *>

    /** A person's vertical drag on the window from y by dy, held still before the finger lifts (so nothing flings on). */
    private fun drag(y: Float, dy: Float) {
        val window = activity.window.decorView
        val x = window.width / 2f
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_MOVE, x, y + dy, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, x, y + dy, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1].toFloat()

    private fun wholeOnWindow(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height }

    @Test
    fun detailShowsTheJourneysEvents() {
        assertEquals(listOf(1), riskPage().mRiskDetailAdapter.data.map { it.dangerousBehavior })
    }

    /** Text is measured as on a device (NATIVE), so the card above the pages has its real height. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun appealOfADistractionReachesTheServer() {
        val page = riskPage()
        val types = page.mViewBinding.rvRiskType
        awaitThat { types.findViewHolderForAdapterPosition(3) != null }
        // in the default window the risk types start at the window's bottom: the sheet is dragged up by its card,
        // then the page under the risk types is dragged up until 申诉 shows whole
        drag(top(activity.mViewBinding.bottomSheet) + 10, -200f)
        assertTrue(wholeOnWindow(types))
        Taps.tap(types.findViewHolderForAdapterPosition(3)!!.itemView.findViewById(R.id.root_risk))
        assertFalse(wholeOnWindow(page.mViewBinding.btnAppeal))
        drag(top(types) + types.height + 10, -80f)
        assertTrue(wholeOnWindow(page.mViewBinding.btnAppeal))
        Taps.tap(page.mViewBinding.btnAppeal)
        awaitThat { page.childFragmentManager.findFragmentByTag("RiskChangeDialog")?.view != null }
        val dialog = page.childFragmentManager.findFragmentByTag("RiskChangeDialog")!!.requireView()
        Taps.tap(dialog.findViewById(R.id.ll_all))
        Taps.tap(dialog.findViewById(R.id.btn_confirm))
        awaitThat { ((detailOnServer()["distractionList"] as List<*>).single() as Map<*, *>)["isAppeal"] == 1.0 }
    }

    @Test
    fun stateChangeReachesTheServer() {
        awaitThat { activity.routeDetail != null }
        Taps.tap(activity.mViewBinding.routeView.findViewById(R.id.btn_personal))
        awaitThat { (serverJourneys().single() as Map<*, *>)["type"] == 2.0 }
        awaitThat { activity.journeyType == 2 } // the card took the new type when the answer came
    }

    /** A passenger trip (type 2) deleted from its detail leaves the server, and the route list hears of it. */
    @Test
    fun deleteFromTheDetailReachesTheServerAndTheRouteList() {
        ScoreJourneys.call("api/app/journey/updateJourneyState", """{"id":$journeyId,"state":2}""")
        val screen = open()
        val events = mutableListOf<String>()
        val heard = RxNPBusUtils.rxBus.ofType(String::class.java).subscribe { events += it }
        Taps.tap(screen.mViewBinding.ivDel)
        confirm(screen)
        awaitThat { "DEL_SUCCESS" in events && screen.isFinishing }
        heard.dispose()
        assertEquals(0, serverJourneys().size)
    }

    @Test
    fun shareOpensTheShareCardWithTheMapSnapshot() {
        awaitThat { activity.snapshotBitmap != null }
        Taps.tap(activity.mViewBinding.ivShare)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(JourneyShareActivity::class.java.name, started.component!!.className)
        assertSame(activity.snapshotBitmap, RouteRecordsCache.snapshotBotmap)
        val card = Robolectric.buildActivity(JourneyShareActivity::class.java, started).setup().get()
        assertEquals("8.0公里", card.mViewBinding.tvDistance.text.toString()) // the 8000 m journey
        // the figures and the share buttons are on the card's first screen, whole, before any scrolling
        shadowOf(Looper.getMainLooper()).idle()
        for (view in listOf(card.mViewBinding.tvDistance, card.mViewBinding.tvDuration, card.mViewBinding.llWechatFriends)) {
            val shown = Rect()
            assertTrue(view.getGlobalVisibleRect(shown) && shown.height() == view.height)
        }
    }

    /** With two cars bound (known from the home data), the assisted-driving button asks, CarChangeDialog lists the cars
     *  from the server and the one tapped (the first) becomes the journey's car. */
    @Test
    fun carPickedInTheCarChangeDialogReachesTheServer() {
        repeat(2) { ScoreJourneys.call("api/userVehicle/bindVehicle", """{"vehicleName":"car$it"}""") }
        val home = HomeViewModel()
        home.requestAppHomeData("")
        awaitEvent(home.homeBeanModel.flow)
        val cars = MainManager.getBindCarList()
        assertEquals(listOf("car0", "car1"), cars.map { it.vehicleName })
        Taps.tap(activity.mViewBinding.routeView.findViewById(R.id.cl_advance_driver))
        confirm(activity)
        awaitThat { activity.supportFragmentManager.findFragmentByTag("CarChangeDialog")?.view != null }
        val list = activity.supportFragmentManager.findFragmentByTag("CarChangeDialog")!!.requireView().findViewById<RecyclerView>(R.id.rv_bind_car)
        awaitThat { list.findViewHolderForAdapterPosition(0) != null }
        Taps.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.root_car))
        awaitThat { (serverJourneys().single() as Map<*, *>)["vehicleId"] == cars[0].vehicleId?.toDouble() }
    }
}
