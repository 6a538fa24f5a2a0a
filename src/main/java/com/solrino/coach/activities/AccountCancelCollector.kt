/*
 * Handles the Boolean result of an account cancellation for SettingActivity. Every emission
 * dismisses the progress dialog. Only true goes on to show a toast, delete the stored user record,
 * reset MainManager and clear TripContext, then open LoginActivity and have App finish all
 * activities. False leaves the user on the settings screen.
 */
package com.solrino.coach.activities

import android.content.Intent

import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.DbUserRepository

// 注销账户的 emit 逻辑
internal class AccountCancelCollector(private val activity: SettingActivity) :
    kotlinx.coroutines.flow.FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Runs before the check so the dialog closes on failure as well as on success.
        activity.dismissPD()
        if (value) {
            activity.toast("注销成功")
            // TripContext.INSTANCE.userId is read here, before TripContext.INSTANCE.clearAll() below runs.
            DbUserRepository.remove(
                TripContext.INSTANCE.userId
            )
            // Session data is wiped only on success, so a failed cancellation keeps MainManager
            // and TripContext data intact.
            com.gyf.cactus.core.manager.MainManager.resetData()
            TripContext.INSTANCE.clearAll()

            // 跳转登录页
            val pairs = arrayOf<Pair<*, *>>()
            val intent = Intent(activity, LoginActivity::class.java)
            pairs.forEach {
                // Branches are tried in order and the first match wins, so a String goes to the
                // String overload and never reaches CharSequence or Serializable. Java arrays and
                // ArrayList are Serializable, so their checks pass. A null or unlisted type adds
                // no extra.
                when (val value = it.second) {
                    is Int -> intent.putExtra(it.first as String, value)
                    is Byte -> intent.putExtra(it.first as String, value)
                    is Char -> intent.putExtra(it.first as String, value)
                    is Short -> intent.putExtra(it.first as String, value)
                    is Boolean -> intent.putExtra(it.first as String, value)
                    is Long -> intent.putExtra(it.first as String, value)
                    is Float -> intent.putExtra(it.first as String, value)
                    is Double -> intent.putExtra(it.first as String, value)
                    is String -> intent.putExtra(it.first as String, value)
                    is CharSequence -> intent.putExtra(it.first as String, value)
                    is android.os.Parcelable -> intent.putExtra(it.first as String, value)
                    is Array<*> -> if (value is java.io.Serializable) intent.putExtra(it.first as String, value)
                    is java.util.ArrayList<*> -> if (value is java.io.Serializable) intent.putExtra(it.first as String, value)
                    is java.io.Serializable -> intent.putExtra(it.first as String, value)
                    is BooleanArray -> intent.putExtra(it.first as String, value)
                    is ByteArray -> intent.putExtra(it.first as String, value)
                    is ShortArray -> intent.putExtra(it.first as String, value)
                    is CharArray -> intent.putExtra(it.first as String, value)
                    is IntArray -> intent.putExtra(it.first as String, value)
                    is LongArray -> intent.putExtra(it.first as String, value)
                    is FloatArray -> intent.putExtra(it.first as String, value)
                    is DoubleArray -> intent.putExtra(it.first as String, value)
                    is android.os.Bundle -> intent.putExtra(it.first as String, value)
                    is android.content.Intent -> intent.putExtra(it.first as String, value)
                }
            }
            // Launched from this activity before finishAllAct runs, so the login screen opens from
            // a context that is still alive.
            activity.startActivity(intent)
            //关闭所有页面
            com.solrino.coach.App.instance().finishAllAct()
        }
    }
}
