package cn.evvitra.ad.inland.util

import android.app.Activity
import com.velviren.core.ext.call

/** Opens the dialer with phone filled in. */
fun callPhone(activity: Activity, phone: String) = activity.call(phone)
