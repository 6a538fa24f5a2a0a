/*
 * Answers whether runtime permissions and system switches are on, and opens the matching system
 * settings screens. Every permission check builds on isGranted: location, activity recognition,
 * phone state and storage each test their platform permission, gated by version where the
 * permission is newer than the device, and hasPermission combines the driving and motion checks
 * into one answer. Many functions are second names that forward to one check or to
 * openAppDetailSettings. Opening a specific settings screen falls back to the app's details page
 * when that screen cannot be started.
 */
package app.dallatra.com.utils

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.velviren.core.CoreApp

/**
 * The permission checks and settings shortcuts of the DRA permission screens.
 */
object PermissionUtils {

    private const val huaweiActivityRecognition = "com.huawei.hms.permission.ACTIVITY_RECOGNITION"

    /**
     * True only when every listed permission is granted; with no permissions passed, all on the
     * empty array gives true.
     */
    fun isGranted(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Only fine location counts; coarse location alone reads as not granted.
     */
    fun hasLocationPermission(context: Context): Boolean = isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Background location exists from Android 10; before that foreground location covers it. */
    fun hasBackgroundLocation(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    fun hasBackgroundLocationPermission(context: Context): Boolean = hasBackgroundLocation(context)

    /** Recording a journey needs location in the foreground and the background. */
    fun checkDrivingPermission(context: Context): Boolean = hasLocationPermission(context) && hasBackgroundLocation(context)

    /**
     * The platform permission exists from Android 10, so older devices pass without a check.
     */
    fun hasActivityRecognition(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)

    fun checkMotionPermission(context: Context): Boolean = hasActivityRecognition(context)

    fun hasHealthPermission(context: Context): Boolean = hasActivityRecognition(context)

    fun isHealthAuthorized(context: Context): Boolean = hasHealthPermission(context)

    /**
     * Checks a Huawei permission name; checkSelfPermission reports it as not granted on devices
     * that do not define it.
     */
    fun hasHuaweiActivityRecognition(context: Context): Boolean = isGranted(context, huaweiActivityRecognition)

    fun hasHuaweiHealthPermission(context: Context): Boolean = hasHuaweiActivityRecognition(context)

    fun hasPhoneStatePermission(context: Context): Boolean = isGranted(context, Manifest.permission.READ_PHONE_STATE)

    fun hasPhonePermission(context: Context): Boolean = hasPhoneStatePermission(context)

    fun hasDevicePermission(context: Context): Boolean = hasPhoneStatePermission(context)

    /**
     * From Android 13, images are read under READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE,
     * so each version checks its own permission.
     */
    fun hasStoragePermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) isGranted(context, Manifest.permission.READ_MEDIA_IMAGES)
        else isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Everything the assessment needs to record journeys. */
    fun hasPermission(context: Context): Boolean = checkDrivingPermission(context) && checkMotionPermission(context)

    /**
     * Uses the application context from CoreApp instead of a parameter, and reflects the app-wide
     * notification switch, not any single channel.
     */
    fun isNotificationEnabled(): Boolean =
        (CoreApp.CONTEXT.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()

    /** Whether the device's location service (GPS or network) is on. */
    fun isLocationInfoEnabled(): Boolean {
        val manager = CoreApp.CONTEXT.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * True when the system exempts this package from battery optimization.
     */
    fun isIgnoringBatteryOptimizations(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

    fun isBatteryOptimizationIgnored(context: Context): Boolean = isIgnoringBatteryOptimizations(context)

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK because context may not be an Activity; when no activity takes
     * the intent, the app details page opens instead.
     */
    private fun open(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            openAppDetailSettings(context)
        }
    }

    fun openAppDetailSettings(context: Context) {
        // Any failure is caught and dropped, so callers get no result from this call.
        try {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Second names that all land on the app details page.
     */
    fun openPermissionSettings(context: Context) = openAppDetailSettings(context)

    fun openStorageSettings(context: Context) = openAppDetailSettings(context)

    fun openHmsSettings(context: Context) = openAppDetailSettings(context)

    /**
     * Opens the system list of apps and their optimization state, not a request for this app
     * alone.
     */
    fun openBatterySettings(context: Context) = open(context, Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))

    fun openLocationSettings(context: Context) = open(context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    fun openWifiSettings(context: Context) = open(context, Intent(Settings.ACTION_WIFI_SETTINGS))
}
