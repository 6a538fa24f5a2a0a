/*
 * Sends JPush intents straight to DrivingPushMessageReceiver and checks where they lead. A
 * received notification must reach RxNPBusUtils' bus as a PushMessage that carries the raw extras.
 * An opened notification must start MainActivity, which in turn starts either the message list or
 * a single message's screen, depending on typePush.
 */
package com.solrino.coach.push

import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.gyf.cactus.core.bean.PushMessage
import com.solrino.coach.MainActivity
import com.solrino.coach.MainActivityTest.Companion.signIn
import com.solrino.coach.activities.MsgActivity
import com.solrino.coach.activities.MsgDetailActivity
import app.dallatra.com.testing.StubServer
import com.velviren.stepcounter.utils.RxNPBusUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A JPush notification broadcast to the receiver the manifest names. */
@RunWith(RobolectricTestRunner::class)
class DrivingPushMessageReceiverTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The explicit component delivers the broadcast to the manifest receiver. Idling the main
     * looper then runs whatever the receiver posted before the test reads the result.
     */
    private fun push(action: String, extras: String) = app.sendBroadcast(
        Intent("cn.jpush.android.intent.$action").setComponent(ComponentName(app, DrivingPushMessageReceiver::class.java))
            .putExtra("cn.jpush.android.EXTRA", extras)
    ).also { shadowOf(android.os.Looper.getMainLooper()).idle() }

    private fun openedScreen(typePush: Int): String {
        // The extras hold a url whose value is itself JSON text with typePush and titles.
        push("NOTIFICATION_OPENED", """{"url":"{\"typePush\":$typePush,\"titles\":\"t\"}"}""")
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // MainActivity is built from the intent the receiver started, and the class of the screen
        // it starts in turn is returned.
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun pushArrivesOnTheBusAndOpenedLeadsToTheMessageScreens() {
        signIn()
        val arrived = mutableListOf<PushMessage>()
        RxNPBusUtils.getRxBus().ofType(PushMessage::class.java).subscribe { arrived.add(it) }
        push("NOTIFICATION_RECEIVED", "{\"url\":\"x\"}")
        assertEquals("{\"url\":\"x\"}", arrived.single().extra)

        // typePush 0 opens MsgActivity, and typePush 1 opens MsgDetailActivity.
        assertEquals(MsgActivity::class.java.name, openedScreen(0))
        assertEquals(MsgDetailActivity::class.java.name, openedScreen(1))
    }
}
