/*
 * On confirm, starts CarListActivity from the route detail activity, copying each key-value pair
 * from a list into the intent as extras. Each value is matched by runtime type to a putExtra
 * overload before the activity is launched. Cancel does nothing.
 */
package com.solrino.coach.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import cn.evvitra.ad.inland.util.OnConfirmListener
import java.io.Serializable

class OpenCarListListener(private val routeDetailActivity: RouteDetailActivity) : OnConfirmListener {
    override fun onConfirm() {
        val activity: Activity = routeDetailActivity
        val pairs = arrayOf<Pair<String, Any?>>()
        val list = ArrayList<Pair<String, Any?>>()
        // Pairs are applied in list order, so if two pairs share a key, the later pair's value
        // wins.
        list.addAll(pairs)
        val intent = Intent(activity, CarListActivity::class.java)
        // Copy each pair into the intent using the matching putExtra overload.
        for (pair in list) {
            val first = pair.first
            val second = pair.second
            // The first matching branch wins. A String uses the String overload, not CharSequence,
            // and anything Parcelable is put before the Serializable check is reached. ArrayList
            // values go through the Serializable overload. A null value or any unlisted type falls
            // to else and is skipped without error.
            when (second) {
                is Int -> intent.putExtra(first, second)
                is Byte -> intent.putExtra(first, second)
                is Char -> intent.putExtra(first, second)
                is Short -> intent.putExtra(first, second)
                is Boolean -> intent.putExtra(first, second)
                is Long -> intent.putExtra(first, second)
                is Float -> intent.putExtra(first, second)
                is Double -> intent.putExtra(first, second)
                is String -> intent.putExtra(first, second)
                is CharSequence -> intent.putExtra(first, second)
                is Parcelable -> intent.putExtra(first, second)
                is Array<*> -> intent.putExtra(first, second as Serializable)
                is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                is Serializable -> intent.putExtra(first, second)
                is BooleanArray -> intent.putExtra(first, second)
                is ByteArray -> intent.putExtra(first, second)
                is ShortArray -> intent.putExtra(first, second)
                is CharArray -> intent.putExtra(first, second)
                is IntArray -> intent.putExtra(first, second)
                is LongArray -> intent.putExtra(first, second)
                is FloatArray -> intent.putExtra(first, second)
                is DoubleArray -> intent.putExtra(first, second)
                is Bundle -> intent.putExtra(first, second)
                is Intent -> intent.putExtra(first, second as Parcelable)
                else -> Unit
            }
        }
        // Started only after every pair is copied, because extras added after startActivity would
        // not reach the launched activity.
        activity.startActivity(intent)
    }

    override fun onCancel() {}
}
