/*
 * Builds the push service with a JPush-style intent and checks two routes. A received notification
 * posts the string "report_finish" on the app's Rx bus. An opened one starts HomeActivity, which
 * is then built from that same intent and must start DRAReportActivity. The stub server is started
 * once for the whole class.
 */
package app.dallatra.com.push

import android.content.Intent
import app.dallatra.com.activities.HomeActivity
import app.dallatra.com.activities.dra.activities.DRAReportActivity
import app.dallatra.com.testing.StubServer
import com.velviren.stepcounter.utils.RxNPBusUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A JPush notification handed to the push service: a finished report is posted, a tap opens the report through the home screen. */
@RunWith(RobolectricTestRunner::class)
class DrivingPushMessageServiceTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    /**
     * The url field holds a JSON string of its own, carrying type 1.
     */
    private val report = """{"url":"{\"type\":1}"}"""

    /**
     * Each call creates and starts a fresh service instance; the action suffix picks the JPush
     * intent action.
     */
    private fun push(action: String) = Robolectric.buildService(DrivingPushMessageService::class.java,
        Intent("cn.jpush.android.intent.$action").putExtra("cn.jpush.android.EXTRA", report)).create().startCommand(0, 1).get()

    @Test
    fun reportPushIsPostedAndOpenedLeadsToTheReport() {
        val events = mutableListOf<String>()
        // Only String events are collected, so the list holds just what was posted as text.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe { events.add(it) }
        push("NOTIFICATION_RECEIVED")
        assertEquals(listOf("report_finish"), events)

        val home = shadowOf(push("NOTIFICATION_OPENED")).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // HomeActivity gets the service's intent unchanged, so its extras lead to the report.
        val next = shadowOf(Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()).nextStartedActivity
        assertEquals(DRAReportActivity::class.java.name, next.component!!.className)
    }
}
