package com.gyf.cactus.core.manager

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.net.driving.bean.Records
import com.solrino.coach.App
import com.solrino.coach.MainActivity
import com.solrino.coach.activities.Taps
import com.solrino.coach.activities.FenceActivity
import com.solrino.coach.viewmodel.RouteViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.velviren.stepcounter.db.DBJourneyHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A drive fed to the device's GPS (through the AMap location client to the driving manager) is started, stored, uploaded, listed, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
class JourneyRecordingTest {
    private var lat = 30.0
    private lateinit var route: RouteViewModel
    private var token = ""

    /** Ends a running trip; the manual-mode test leaves the device in automatic mode again. */
    @After
    fun stopDriving() {
        MainManager.resetData()
        TripContext.INSTANCE.drivingMode = 0
    }

    /** One GPS fix a second heading north at the given speed, as the device's LocationManager hands it on. */
    private fun fix(kmh: Float) = Location(LocationManager.GPS_PROVIDER).apply {
        lat += kmh / 3.6 / 111_320.0
        latitude = lat
        longitude = 120.0
        speed = kmh / 3.6f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = ++second * 1_000_000_000L // a second after the fix before, in any test
        extras = Bundle().apply { putInt("satellites", 20) }
    }

    /** [fixes] GPS fixes a second apart; with [tick] the core's one-second timer checks for the end after each (its
     *  loop does not outlive the test that started the core, so the tick is the timer's call). */
    private fun drive(fixes: Int, kmh: Float, tick: Boolean = false) = repeat(fixes) {
        // the device of the context the driving core was started with (it starts once per process)
        shadowOf(Cactus.instance.mContext!!.getSystemService(LocationManager::class.java)).simulateLocation(fix(kmh))
        shadowOf(Looper.getMainLooper()).idle()
        if (tick) DrivingManager.getInstance().onTimer()
    }

    private fun until(what: String, condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError(what)
    }

    /** Signs in, fetches the user (automatic recording on, the server's config) and starts the driving core as the main
     *  screen does, then drives 70 s at 40 km/h: the journey starts by itself. */
    private fun startTrip(phone: String) {
        signIn(phone)
        val before = TripContext.INSTANCE.journeyId
        drive(10, 40f)
        val journeyId = TripContext.INSTANCE.journeyId
        assertNotEquals(before, journeyId)
        until("journey stored") { runBlocking { DBJourneyHelper.getJourneys(TripContext.INSTANCE.userId) }.any { it.id == journeyId } }
        drive(60, 40f)
    }

    private fun signIn(phone: String) {
        StubServer.start()
        token = StubServer.login(phone)
        TripContext.INSTANCE.setToken(token)
        TripContext.INSTANCE.setEnv("local")
        route = RouteViewModel()
        TripContext.INSTANCE.setAutomatic(0) // a fresh device: nothing but the user's config turns it on
        TripContext.INSTANCE.protection = true
        UserViewModel().getUserInfo()
        until("user fetched") { MainManager.userInfo?.phone == phone }
        App.instance().startKeepLive()
        Cactus.instance.viewModel!!.requestConfigs() // the core starts once per process: maybe for an earlier test's user
        until("algorithm config fetched") { TripContext.INSTANCE.algorithmConfig.isNotBlank() }
    }

    /** A trip started by driving, ended by hand; the upload as the route list lists it. */
    private fun recordTrip(phone: String): Records {
        startTrip(phone)
        val fileName = TripContext.INSTANCE.journeyWayName
        DrivingManager.getInstance().uploadJourney("8")
        return listed(fileName)
    }

    private fun listed(fileName: String): Records {
        until("upload finished") { !Cactus.instance.viewModel!!.isJourneyUploading(fileName) }
        route.queryJourney(null, "", "")
        return awaitEvent(route.drivingRecord.flow)!!.records.orEmpty().single()
    }

    @Test
    fun recordedTripIsStoredUploadedListedAndOpened() {
        val listed = recordTrip("13800000701")
        assertTrue(listed.totalDistance > 0.0)
        route.queryJourneyDetail(listed.id)
        val detail = awaitEvent(route.journeyDetail)!!
        assertEquals(0, detail.brakesList.orEmpty().size)
        // the uploaded track: x the latitude, speeds in km/h, as the detail's map and the share card read them
        val track = detail.pointOssVo!!.records!!
        assertTrue(track.all { it.x in 29.9..30.1 && it.y == 120.0 } && track.maxOf { it.speed } in 39f..41f)
    }

    /** Standing still after the drive (the GPS drifting at walking pace, never 0) ends the trip after the low-speed time. */
    @Test
    fun standingStillEndsTheTripByItself() {
        startTrip("13800000704")
        val fileName = TripContext.INSTANCE.journeyWayName
        drive(TripContext.INSTANCE.endDrivingLowSpeed + 1, 1f, tick = true)
        assertFalse(MainManager.isDriving)
        val listed = listed(fileName)
        val records = Gson().fromJson(StubServer.call(token, "api/app/journey/queryJourney", "{}"), Map::class.java)
        assertEquals(4.0, (((records["data"] as Map<*, *>)["records"] as List<*>).single() as Map<*, *>)["overType"])
        assertTrue(listed.totalDistance > 0.0)
    }

    /** In manual mode (no trip starts by itself) Home's 开始行程 starts one; the same button, 结束行程 while it runs, ends and uploads it. */
    @Test
    fun manualModeTripIsStartedAndEndedOnHome() {
        signIn("13800000705")
        UserViewModel().changeRecordingMode(1) // 手动, as the recording-mode screen saves it
        until("manual mode saved") { TripContext.INSTANCE.drivingMode == 1 }
        val rows = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_home)
        fun button(word: String): View {
            until("button shows $word") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_driving_status)?.text?.toString() == word }
            val card = rows.findViewHolderForAdapterPosition(0)!!.itemView
            rows.scrollBy(0, card.top + card.findViewById<View>(R.id.cl_mode_root).top) // the mode row to the top, clear of the welfare float
            return card.findViewById(R.id.ll_driving_bg)
        }
        drive(10, 40f)
        assertFalse(MainManager.isDriving)
        Taps.tap(button("开始行程"))
        assertTrue(MainManager.isDriving)
        val fileName = TripContext.INSTANCE.journeyWayName
        drive(60, 40f)
        Taps.tap(button("结束行程"))
        assertFalse(MainManager.isDriving)
        assertTrue(listed(fileName).totalDistance > 0.0)
        button("开始行程")
    }

    @Test
    fun deletedJourneyLeavesTheList() {
        val listed = recordTrip("13800000702")
        route.delJourney(listed.id)
        assertTrue(awaitEvent(route.deleteJourneyResult))
        route.queryJourney(null, "", "")
        assertTrue(awaitEvent(route.drivingRecord.flow)!!.records.orEmpty().none { it.id == listed.id })
    }

    /** The end of a trip gets a fence (AddFenceJob), which the fence screen draws. */
    @Test
    fun endedTripLeavesAFenceTheFenceScreenShows() {
        recordTrip("13800000703")
        val end = MainManager.bdLocation!!
        val manager = DrivingManager.getInstance()
        until("fence set") { manager.fenceList.orEmpty().any { it.customId == "${end.latitude}_${end.longitude}" } }
        val screen = Robolectric.buildActivity(FenceActivity::class.java).setup().get()
        val drawn = FenceActivity::class.java.getDeclaredField("fenceMap").apply { isAccessible = true }
        until("fence drawn") { (drawn.get(screen) as Map<*, *>).keys == manager.fenceList!!.map { it.fenceId }.toSet() }
    }

    companion object {
        private var second = 0L
    }
}
