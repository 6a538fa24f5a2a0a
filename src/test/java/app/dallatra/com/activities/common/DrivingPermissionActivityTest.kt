/*
 * Grants the two location permissions on Robolectric's shadow application before the activity
 * starts. It then reads the status text of two permission rows to check that a granted and an
 * ungranted permission are drawn differently.
 */
package app.dallatra.com.activities.common

import android.Manifest
import android.widget.TextView
import app.dallatra.com.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrivingPermissionActivityTest {

    @Test
    fun eachRowShowsWhetherItsPermissionIsHeld() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = Robolectric.buildActivity(DrivingPermissionActivity::class.java).setup().get()
        // Each row is an included view with its own tv_status, so the row is found first and then
        // the text inside it.
        fun status(row: Int) = activity.findViewById<android.view.View>(row).findViewById<TextView>(R.id.tv_status).text.toString()
        assertEquals("已开启", status(R.id.permission_view_common2)) // location, in the foreground and the background
        assertEquals("去开启", status(R.id.permission_view_common3)) // phone state, not granted
    }
}
