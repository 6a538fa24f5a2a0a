/*
 * Opens CarListActivity from the given RouteFragment when a confirm callback fires. Each key/value
 * pair in the list is copied into the Intent as an extra, using the putExtra overload that matches
 * the value's runtime type. The cancel callback does nothing.
 */
package com.solrino.coach.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import com.solrino.coach.activities.CarListActivity
import java.io.Serializable

/**
 * The fragment is used only to reach its host activity and to start the next screen.
 */
class CarListLauncher(private val fragment: RouteFragment) : ConfirmDialogListener {
    override fun onConfirm() {
        val pairs = arrayOf<Pair<String, Any?>>()
        val activity = fragment.activity
        // activity is null when the fragment is not attached to a host. In that case the confirm
        // is ignored and no screen opens.
        if (activity != null) {
            val list = ArrayList<Pair<String, Any?>>()
            list.addAll(pairs)
            // The Intent is built explicitly against CarListActivity, so no intent resolution
            // takes place.
            val intent = Intent(activity, CarListActivity::class.java)
            // 按值的类型写入 Intent 附加数据
            for ((first, second) in list) {
                // The first matching branch wins. A String therefore uses the String overload
                // rather than CharSequence, and an ArrayList is sent as Serializable. A null
                // value, or any type not listed, reaches else and is dropped without error.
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
            // The Intent is started after all extras are written, so the new screen sees every
            // extra that was added.
            fragment.startActivity(intent)
        }
    }

    /**
     * Cancelling leaves the current screen as it is.
     */
    override fun onCancel() {
    }
}
