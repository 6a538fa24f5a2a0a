/*
 * Handles the Boolean result of a logout for SettingActivity. Each emission dismisses the progress
 * dialog. On true it resets MainManager, clears TripContext, opens LoginActivity and asks App to
 * finish all activities. Unlike account cancellation, it shows no toast and leaves the
 * DbUserRepository record in place.
 */
package com.solrino.coach.activities

import android.content.Intent

import cn.evvitra.ad.inland.ja.TripContext

import com.solrino.coach.App
import com.gyf.cactus.core.manager.MainManager

// 退出登录的 emit 逻辑
internal class LogoutCollector(private val activity: SettingActivity) :
    kotlinx.coroutines.flow.FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Dismissed before the result is checked so a failed logout does not leave the dialog
        // open.
        activity.dismissPD()
        if (value) {
            MainManager.resetData()
            TripContext.INSTANCE.clearAll()

            // 跳转登录页
            val pairs = arrayOf<Pair<*, *>>()
            val intent = Intent(activity, LoginActivity::class.java)
            pairs.forEach {
                // The first matching branch wins, so order matters: Int is matched before the
                // wider Serializable branch, and a String never reaches CharSequence.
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
                    is Array<*> -> {
                        // Java arrays always implement Serializable, so this cast succeeds and the
                        // Serializable overload of putExtra is used.
                        @Suppress("UNCHECKED_CAST")
                        intent.putExtra(it.first as String, value as java.io.Serializable)
                    }
                    is java.util.ArrayList<*> -> {
                        // java.util.ArrayList implements Serializable, so the cast holds here too.
                        @Suppress("UNCHECKED_CAST")
                        intent.putExtra(it.first as String, value as java.io.Serializable)
                    }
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
                    // Null values and types outside the list are skipped without adding an extra.
                    null -> {}
                    else -> {}
                }
            }
            // Started before finishAllAct so the login screen is launched while this activity's
            // context is still alive.
            activity.startActivity(intent)
            //关闭所有页面
            App.instance().finishAllAct()
        }
    }
}
