/*
 * Checks that the connectivity receiver registered by MainActivity posts NET_STATUS on the bus
 * only when the network type changes. After MainActivity has started, two identical connectivity
 * broadcasts are sent. Exactly one event must arrive, so the repeat of the same type posts
 * nothing.
 */
package com.solrino.coach.receiver

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dallatra.com.testing.StubServer
import com.solrino.coach.MainActivity
import com.solrino.coach.MainActivityTest.Companion.signIn
import com.velviren.stepcounter.utils.RxNPBusUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connectivity receiver the main screen registers: a change of network type reaches the screens' bus. */
@RunWith(RobolectricTestRunner::class)
class NetBroadcastReceiverTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    @Test
    fun networkChangeIsPostedOnceForTheSameType() {
        signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val events = mutableListOf<String>()
        RxNPBusUtils.rxBus.ofType(String::class.java).filter { it == "NET_STATUS" }.subscribe { events.add(it) }
        val app = ApplicationProvider.getApplicationContext<Application>()
        repeat(2) {
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // Each broadcast is handled before the next is sent, so the second one meets the type
            // the first has left.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("NET_STATUS"), events)
    }
}
