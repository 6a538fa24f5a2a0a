/*
 * Drives the debug screen under Robolectric against the stub server. A newly signed-in user is set
 * up and the keep-alive is started. The status label is then polled through the start and end
 * buttons until it reads not driving, driving, then not driving again.
 */
package app.dallatra.com.debug

import android.view.View
import android.widget.TextView
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitThat
import com.gyf.cactus.core.manager.MainManager
import com.solrino.coach.App
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    /**
     * Runs MainManager.resetData after each test, whatever its outcome.
     */
    @After
    fun stopDriving() = MainManager.resetData()

    @Test
    fun startBeginsAJourneyAndEndEndsIt() {
        StubServer.start()
        // A random four-digit suffix gives each run a different number, e.g. 13800004321.
        StubServer.signIn("1380000${(1000..9999).random()}")
        App.instance().startKeepLive()
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.tv_status)
        // awaitThat idles the main looper in 50 ms steps for up to 15 s, so the server's answers
        // can reach the label.
        awaitThat { status.text.toString() == "行程状态：未驾驶" }

        activity.findViewById<View>(R.id.btn_start).performClick()
        awaitThat { status.text.toString() == "行程状态：驾驶" }

        activity.findViewById<View>(R.id.btn_end).performClick()
        awaitThat { status.text.toString() == "行程状态：未驾驶" }
    }
}
