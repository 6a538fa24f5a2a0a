/*
 * Reports whether the active network is an available Wi-Fi connection and logs each answer under
 * the NetworkUtil tag.
 */
package cn.evvitra.ad.inland.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

object NetworkUtil {
    private val TAG = "NetworkUtil"
    fun getNetworkInfo(context: Context): NetworkInfo? {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    //判断当前是否为可用的WiFi网络
    fun isWiFi(context: Context): Boolean {
        var wifi = false
        // With no active network this is null, so the result stays false.
        getNetworkInfo(context)?.let {
            if (it.isAvailable && it.type == ConnectivityManager.TYPE_WIFI) {
                wifi = true
            }
        }
        Log.d(TAG, "isWiFi: $wifi")
        return wifi
    }
}
