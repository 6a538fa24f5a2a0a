/*
 * Gathers device identity, brand detection and permission or settings checks, plus shortcuts into
 * system settings screens. Brand checks read Build.BRAND, while isHuawei also consults
 * isHonorOldDevice, which reads an EMUI build property through the reflective getBuildVersion, and
 * then HMS availability. Most permission checks delegate to PermissionChecker; the HMS one goes
 * straight to ContextCompat. isAllAccess ANDs every check, adding HMS recognition only on Huawei.
 * No state is kept: each property getter recomputes on every read, and getDeviceName relies on the
 * Cactus singleton's context.
 */
package cn.evvitra.ad.inland.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.PowerManager
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.manager.HmsRecognition
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale

/**
 * Device information and permission helpers.
 */
object DeviceInfo2 {

    /**
     * Huawei HMS Service - Activity Recognition
     */
    const val HMS_RECOGNITION = "com.huawei.hms.permission.ACTIVITY_RECOGNITION"

    /**
     * is honor
     */
    val isHonor: Boolean
        get() = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    /**
     * is honor and not old device
     */
    val honorNotOld: Boolean
        get() = isHonor && !isHonorOldDevice

    /**
     * Get the Android ID of the device
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Read a system property through android.os.SystemProperties, or "" on failure
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getBuildVersion(property: String?): String {
        var result = ""
        try {
            // SystemProperties is a hidden platform class, so it is located by name and its
            // get(String) overload is looked up reflectively; any failure on this path falls to
            // the catches below and leaves result empty.
            val c = Class.forName("android.os.SystemProperties")
            val get: Method = c.getDeclaredMethod("get", String::class.java)
            // get is static, so the receiver passed to invoke is ignored; the cast expects the
            // property value as a String.
            result = get.invoke(c, property) as String
        } catch (e: ClassNotFoundException) {
            DrivingLog.e(
                "HONOR", "getBuildVersion ClassNotFoundException" + e.message
            )
        } catch (e: NoSuchMethodException) {
            DrivingLog.e(
                "HONOR", "getBuildVersion NoSuchMethodException" + e.message
            )
        } catch (e: IllegalAccessException) {
            DrivingLog.e(
                "HONOR", "getBuildVersion IllegalAccessException" + e.message
            )
        } catch (e: InvocationTargetException) {
            DrivingLog.e(
                "HONOR", "getBuildVersion InvocationTargetException" + e.message
            )
        } catch (e: Exception) {
            // Catches anything the specific handlers above miss, such as a failed cast, so
            // exceptions from the lookup and invoke do not escape to callers.
            DrivingLog.e(
                "HONOR", "getBuildVersion Exception" + e.message
            )
        }
        DrivingLog.i("HONOR", "getBuildVersion: $result")
        return result
    }

    /**
     * Get the device id of the device
     */
    fun getDeviceId(context: Context?): String? {
        // Tries three Umeng identifiers in order, moving on only when the previous one is null or
        // empty; if all are empty, the last attempt's value is returned as is.
        var deviceId = UMUtils.getUMId(context)
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UMConfigure.getUmengZID(context)
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UMConfigure.getUMIDString(context)
        }
        return deviceId
    }

    /**
     * get device name
     */
    fun getDeviceName(): String {
        // Huawei-family devices, as isHuawei decides, join brand and Bluetooth name with a space,
        // e.g. brand HUAWEI and Bluetooth name MyPhone give "HUAWEI MyPhone"; other devices read
        // the global device_name setting.
        return if (isHuawei) {
            try {
                var deviceName: String = Build.BRAND
                deviceName = "$deviceName ${
                    Settings.Secure.getString(
                        Cactus.getInstance().mContext?.contentResolver, "bluetooth_name"
                    )
                }"
                deviceName
            } catch (e: Exception) {
                // Any exception while reading the setting falls back to brand and model joined by
                // a hyphen, e.g. "HUAWEI-ABC", a different format from the normal result.
                Build.BRAND + "-" + Build.MODEL
            }
        } else {
            try {
                Settings.Global.getString(
                    Cactus.getInstance().mContext?.contentResolver, "device_name"
                )
            } catch (e: Exception) {
                Build.BRAND + "-" + Build.MODEL
            }
        }
    }

    /**
     * is BACKGROUND LOCATION permission granted
     */
    fun isAccessBackgroundLocation(context: Context?): Boolean {
        return PermissionChecker.isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /**
     * are Bluetooth scan, advertise and connect permissions granted
     */
    fun isAccessDevice(context: Context?): Boolean {
        // All three Bluetooth permissions must be granted; evaluation stops at the first one that
        // is not.
        return PermissionChecker.isGranted(context, Manifest.permission.BLUETOOTH_SCAN) && PermissionChecker.isGranted(context, Manifest.permission.BLUETOOTH_ADVERTISE)
                && PermissionChecker.isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)
    }

    /**
     * is health permission granted
     */
    fun isAccessHeath(context: Context?): Boolean {
        return PermissionChecker.isGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)
    }

    /**
     * is honor_old device
     */
    val isHonorOldDevice: Boolean
        get() {
            // Read afresh through reflection on every access, so callers such as isHuawei and
            // honorNotOld pay the lookup each time.
            val emuiVersion: String = getBuildVersion("ro.build.version.emui")
            // An empty value, whether the property is absent or the reflective read failed, counts
            // as not an old Honor device; otherwise the value must mention MagicUI or MagicOS.
            return if (TextUtils.isEmpty(emuiVersion)) {
                false
            } else emuiVersion.contains("MagicUI") || emuiVersion.contains("MagicOS")
        }

    /**
     * Check if the current device is Huawei
     */
    val isHuawei: Boolean
        get() {
            val manufacturer = Build.BRAND
            return if (manufacturer != null) {
                // True for brand huawei, for a device whose EMUI property names MagicUI or
                // MagicOS, or for one with HMS available; checks short-circuit left to right, so
                // HMS is queried only when the earlier ones are false.
                manufacturer.lowercase(Locale.ROOT) == "huawei" || isHonorOldDevice || (!isHonorOldDevice && HmsRecognition.isHuaweiMobileServicesAvailable())
            } else false
        }

    /**
     * Check if the current device is kaicom
     */
    val isKaicom: Boolean
        get() {
            val manufacturer = Build.BRAND
            return if (manufacturer == null) false else manufacturer.lowercase(Locale.ROOT) == "kaicom"
        }

    /**
     * Check if the current device is OPPO
     */
    val isOppo: Boolean
        get() {
            val manufacturer = Build.BRAND
            return if (manufacturer != null) {
                // realme devices count as OPPO too; this comparison lowercases with the default
                // locale, unlike the Locale.ROOT checks elsewhere in this object.
                manufacturer.lowercase(Locale.getDefault()) == "oppo" || manufacturer.lowercase(
                    Locale.getDefault()
                ) == "realme"
            } else false
        }

    /**
     * Check if the current device is Samsung
     */
    val isSamsung: Boolean
        get() {
            val manufacturer = Build.BRAND
            return if (manufacturer != null) {
                manufacturer.lowercase(Locale.getDefault()) == "samsung"
            } else false
        }

    /**
     * Check if the current device is VIVO
     */
    val isVivo: Boolean
        get() {
            val manufacturer = Build.BRAND
            return if (manufacturer != null) {
                manufacturer.lowercase(Locale.ROOT) == "vivo"
            } else false
        }

    /**
     * Check if the current device is Xiaomi
     */
    val isXiaomi: Boolean
        get() {
            var manufacturer = Build.BRAND
            // Both xiaomi and redmi brands count as Xiaomi; any other or null brand returns false.
            if (manufacturer != null && manufacturer.lowercase(Locale.ROOT) == "xiaomi") {
                return true
            }
            manufacturer = Build.BRAND
            return manufacturer != null && manufacturer.lowercase(Locale.ROOT) == "redmi"
        }

    /**
     * is Huawei HMS activity recognition permission granted
     */
    fun isAccessHmsRecognition(context: Context?): Boolean {
        // A null context cannot be checked, so the HMS permission is reported as not granted.
        if (context == null) {
            return false
        }
        // Checks the Huawei-defined permission string directly rather than through
        // PermissionChecker.
        return ContextCompat.checkSelfPermission(context, HMS_RECOGNITION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * is location permission granted
     */
    fun isAccessLocation(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // Both fine and coarse location must be granted; coarse alone returns false.
        return PermissionChecker.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionChecker.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * is device bluetooth connect permission granted
     */
    fun isBluetoothConnect(context: Context?): Boolean {
        return PermissionChecker.isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)
    }

    /**
     * Reports whether the app's notifications are enabled overall, not any single channel.
     */
    fun isOpenNotification(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Whether the system location service is on. */
    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /** Whether the app is exempt from battery optimization (standby). */
    fun isOptimize(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

    fun isPhoneState(context: Context): Boolean = PermissionChecker.isGranted(context, Manifest.permission.READ_PHONE_STATE)

    /** Every row of the permission screen is granted. */
    fun isAllAccess(context: Context): Boolean =
        isOpenNotification(context) && isLocationEnabled(context) && isOptimize(context) && isPhoneState(context) &&
            isAccessLocation(context) && isAccessBackgroundLocation(context) && isBluetoothConnect(context) &&
            isAccessHeath(context) && (!isHuawei || isAccessHmsRecognition(context))

    /** This app's page in the system settings. */
    fun goIntentSetting(activity: Activity) = PermissionChecker.startPermissionActivity(activity, emptyList())

    /**
     * Opens the top-level system settings screen rather than this app's details page.
     */
    fun goSysSetting(activity: Activity) = activity.startActivity(Intent(Settings.ACTION_SETTINGS))

    /**
     * Opens the system location settings so the user can turn the location service on, which
     * isLocationEnabled then reports.
     */
    fun gotoLocationService(activity: Activity) = activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}
