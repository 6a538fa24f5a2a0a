/*
 * Binds each traffic sign category to a card showing its name, count and progress, plus a nested
 * four-column grid that previews at most the category's first four signs. Each bind creates a
 * fresh TrafficShortHandPreAdapter for that grid. Tapping any preview starts
 * TrafficShorthandDetailActivity, passing the category's title and typeId as intent extras. The
 * card's root view is also registered by its id for the outer adapter's child-click callback.
 */
package com.solrino.coach.course.traffic.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dallatra.com.R
import app.dallatra.com.bean.TrafficSignBean
import app.dallatra.com.bean.TrafficSignDetailBean

import cn.evvitra.ad.inland.util.DensityUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dinuscxj.progressbar.CircleProgressBar
import com.solrino.coach.course.traffic.TrafficShorthandDetailActivity
import app.dallatra.com.widget.GridDecoration

import java.io.Serializable
import java.util.ArrayList

import kotlin.Pair

class TrafficShortHandAdapter : BaseQuickAdapter<TrafficSignBean, BaseViewHolder>(R.layout.item_traffic_sign) {

    public override fun convert(holder: BaseViewHolder, bean: TrafficSignBean?) {
        bean?.let { sign ->
            holder.setText(R.id.tv_type, sign.typeName)
            // The count is followed directly by the course_41 string with no separator, so num 12
            // gives "12" plus that text.
            holder.setText(R.id.tv_type_num, "${sign.num}${mContext.resources.getString(R.string.course_41)}")
            val rvSign = holder.getView<RecyclerView>(R.id.rv_sign)
            val pbSign = holder.getView<CircleProgressBar>(R.id.pb_sign)
            val shortHandPreAdapter = TrafficShortHandPreAdapter()
            rvSign.layoutManager = GridLayoutManager(mContext, 4)
            // Row views are recycled, so the spacing decoration is added only on a view's first
            // bind. Without this check, each rebind would stack another 16dp decoration on the
            // same grid.
            if (rvSign.itemDecorationCount == 0) {
                rvSign.addItemDecoration(GridDecoration(4, DensityUtils.dip2px(mContext, 16.toDouble())))
            }
            rvSign.adapter = shortHandPreAdapter
            // The listener ignores which preview was tapped, so every preview opens the same
            // category-level detail screen.
            shortHandPreAdapter.setOnItemClickListener { _, _, _ ->
                val context: Context = mContext
                val pairs = arrayOf<Pair<String, Any?>>(
                    "title" to sign.typeName,
                    "typeId" to sign.typeId
                )
                val extras = ArrayList<Pair<String, Any?>>()
                extras.addAll(pairs)
                val intent = Intent(context, TrafficShorthandDetailActivity::class.java)
                // Put each pair into the intent as an extra of the matching type
                for (pair in extras) {
                    val first = pair.first
                    when (val second = pair.second) {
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
                context.startActivity(intent)
            }
            // A null rate counts as 0. Otherwise the rate is scaled by 100 and truncated by toInt,
            // so a rate of 0.456 gives 45.
            pbSign.progress = ((sign.rate ?: 0f) * 100).toInt()
            // The label reads back pbSign.progress rather than recomputing the value. It appears
            // on a new line after the course_42 text.
            holder.setText(R.id.tv_progress, "${mContext.resources.getString(R.string.course_42)}\n${pbSign.progress}%")
            val list = mutableListOf<TrafficSignDetailBean>()
            // Only indices 0 to 3 are kept, so the grid shows at most four previews. A null list
            // leaves the grid empty.
            sign.list?.forEachIndexed { index, trafficSignDetailBean ->
                if (index <= 3) {
                    list.add(trafficSignDetailBean)
                }
            }
            shortHandPreAdapter.setNewData(list)
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}
