/*
 * Walks DRALoginActivity through phone sign-in against StubServer. signIn fills a random phone
 * number and asks for a code, then waits for the server to have issued it. It types a code derived
 * from that one, ticks the agreement and submits. The code transform lets one test send the issued
 * code and the other a wrong one. Results are checked on TripContext's token and on the started
 * activity.
 */
package app.dallatra.com.activities.user.activities

import android.view.View
import android.widget.EditText
import app.dallatra.com.R
import app.dallatra.com.activities.HomeActivity
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.ja.TripContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DRALoginActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    private fun signIn(code: (String) -> String): DRALoginActivity {
        // The local environment and an empty token are set on the shared TripContext, so each test
        // starts signed out.
        TripContext.INSTANCE.setEnv("local")
        TripContext.INSTANCE.setToken("")
        val phone = "1390000${(1000..9999).random()}"
        val activity = Robolectric.buildActivity(DRALoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)
        activity.findViewById<View>(R.id.btn_code).performClick()
        // Waits for both the issued code and the disabled send button, so the screen has also
        // handled the code request.
        awaitThat { StubServer.code(phone) != null && !activity.findViewById<View>(R.id.btn_code).isEnabled }
        activity.findViewById<EditText>(R.id.et_code).setText(code(StubServer.code(phone)))
        activity.findViewById<View>(R.id.cb_agreement).performClick()
        activity.findViewById<View>(R.id.btn_next).performClick()
        return activity
    }

    @Test
    fun theCodeTheServerSentSignsInStoresTheTokenAndOpensTheHome() {
        val activity = signIn { it }
        awaitThat { TripContext.INSTANCE.token.isNotEmpty() }
        assertTrue(StubServer.call(TripContext.INSTANCE.token, "defensive-user/user/getUserInfo", null).contains("\"code\": 200"))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongCodeKeepsTheUserOnTheScreen() {
        // Reversing the code and appending 9 makes it one character longer, so it never equals the
        // issued code.
        val activity = signIn { code -> code.reversed() + "9" }
        // The latest dialog closing marks the end of the request before the token and the started
        // activity are checked.
        awaitThat { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("", TripContext.INSTANCE.token)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
