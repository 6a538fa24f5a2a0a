/*
 * Context extensions that read a color resource, build a device identifier string and open a URL
 * with an ACTION_VIEW intent.
 */
package cn.evvitra.ad.inland.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.UUID

fun Context.color(colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

//获取UUID
@SuppressLint("HardwareIds")
fun Context.getUUID(): String {
    return try {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Prefixing with "" turns a null result into the text "null", so hashCode is never called
        // on null.
        val androidId = "" + Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // 1.获取 deviceId
        val deviceId = "" + telephonyManager.deviceId
        val simSerialNumber = "" + telephonyManager.simSerialNumber

        // The ANDROID_ID hash fills the high 64 bits. The low 64 bits are the device id hash
        // shifted left 32, OR-ed with the SIM serial hash.
        val uuid = UUID(
            androidId.hashCode().toLong(),
            deviceId.hashCode().toLong() shl 32 or simSerialNumber.hashCode().toLong()
        )
        return uuid.toString()
    } catch (e: SecurityException) {
        e.printStackTrace()
        ""
    }
}

fun Context.openBrowser(url: String) {
    startActivity(Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
    })
}
