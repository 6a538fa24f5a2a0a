/*
 * A single eager instance in the companion serves every caller. startUpdate returns at once on a
 * null context, and if no activity handles the market: link, the exception is caught and nothing
 * opens.
 */
package app.dallatra.com.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solrino.coach.manager.AppUpdateManager

/**
 * The update button of AppUpdateDialog: installs the package already downloaded, else opens the app's
 * store page.
 */
class UpdateHelper private constructor() {

    companion object {
        private val helper = UpdateHelper()
        fun getInstance(): UpdateHelper = helper
    }

    fun startUpdate(context: Context?) {
        context ?: return
        val apk = AppUpdateManager.getDownloadedApk()
        // The install takes precedence; the store is tried only when no download exists.
        if (apk != null) {
            AppUpdateManager.installApk(context, apk)
            return
        }
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
        }
    }
}
