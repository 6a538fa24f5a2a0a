package app.dallatra.com.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AutoStatingUtil {

    /**
     * Opens the app's system settings page, where the vendor's auto-start switch is reached; false when no
     * settings screen could be started.
     */
    fun openAutoStartSettings(context: Context): Boolean {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
