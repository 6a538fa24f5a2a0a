/*
 * Checks that DraHomeActivity, for a newly signed-in user without a company, fetches the driver id
 * from the server into UserPrefs. It then checks that the start button opens DRAVipActivity for
 * that user.
 */
package app.dallatra.com.activities.dra.activities

import android.view.View
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitThat
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class DraHomeActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    @Test
    fun startOpensTheScreenOfTheStatusTheServerTells() {
        val token = StubServer.signIn("1370000${(1000..9999).random()}")
        // Resetting to 0 lets the wait below detect the id the activity stores, rather than one
        // left by an earlier test.
        UserPrefs.setDriverId(0)
        val activity = Robolectric.buildActivity(DraHomeActivity::class.java).setup().get()
        awaitThat { UserPrefs.getDriverId() != 0 }
        val status = StubServer.call(token, "defensive-dra/driver/getUserFinishStatus", null)
        // The stored id must match the one the server reports for this token.
        assertEquals(true, status.contains("\"driverId\": ${UserPrefs.getDriverId()}"))

        activity.findViewById<View>(R.id.cl_start).performClick()

        // a user without a company has not bought the assessment (status 0)
        assertEquals(DRAVipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
