/*
 * Binds each AccidentHome into item_week_share as a titled section holding a two-column staggered
 * grid of its videos, built with a WeekVideoAdapter. Taps on a video's root_item travel from the
 * inner adapter's child-click listener into openVideoDetail, which reads the tapped AccidentVideo
 * and starts WeekStudyActivity with its id, cover, title and video URL as extras. The outer row's
 * ll_more is registered for child clicks on this adapter.
 */
package com.solrino.coach.adapters

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.activities.WeekStudyActivity
import com.solrino.coach.decoration.StaggeredDecoration
import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.gyf.cactus.core.net.course.bean.AccidentVideo
import java.io.Serializable
import java.util.ArrayList

class WeekShareAdapter : BaseQuickAdapter<AccidentHome, BaseViewHolder>(R.layout.item_week_share) {

    override fun convert(holder: BaseViewHolder, item: AccidentHome?) {
        item?.apply {
            holder.setText(R.id.tv_course_title, name)

            holder.getView<RecyclerView>(R.id.rv_video).also {
                // A fresh inner adapter and layout manager are attached on every bind, so a
                // recycled row shows only the current section's videos.
                val adapter = WeekVideoAdapter()
                it.adapter = adapter
                it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // The decoration stays on the RecyclerView across binds, so it is added only when
                // the view has none; adding it each time would stack the 5dp spacing again and
                // again.
                if (it.itemDecorationCount == 0) {
                    val decoration = StaggeredDecoration(
                        DensityUtils.dip2px(mContext,5.0))
                    it.addItemDecoration(decoration)
                }
                adapter.setNewData(videoDTOS)
                adapter.setOnItemChildClickListener { childAdapter, view, position ->
                    openVideoDetail(this@WeekShareAdapter, childAdapter, view, position)
                }

            }
            holder.addOnClickListener(R.id.ll_more)
        }

    }

    companion object{
        fun openVideoDetail(
            weekShareAdapter: WeekShareAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int){//打开事故详情
            // The cast holds for the call in convert, which passes the WeekVideoAdapter whose data
            // are AccidentVideo; position must be a valid index into that adapter's data.
            adapter.data[position].apply {
                val video = (this as AccidentVideo)
                val extras = arrayListOf<Pair<String, Any?>>(
                    "id" to video.id,
                    "coverImg" to video.imgUrl,
                    "title" to video.name,
                    "video" to video.videoUrl
                    )
                val intent = Intent(weekShareAdapter.mContext, WeekStudyActivity::class.java)
                // Put each extra with the putExtra overload matching its runtime type
                for ((name, value) in extras) {
                    // Branches are tried top to bottom, so a String takes the String overload
                    // before CharSequence, and arrays and ArrayLists are cast to Serializable
                    // before the general Serializable branch. A null value or any unmatched type
                    // falls to else and is not put, so the activity finds that key absent.
                    when (value) {
                        is Int -> intent.putExtra(name, value)
                        is Byte -> intent.putExtra(name, value)
                        is Char -> intent.putExtra(name, value)
                        is Short -> intent.putExtra(name, value)
                        is Boolean -> intent.putExtra(name, value)
                        is Long -> intent.putExtra(name, value)
                        is Float -> intent.putExtra(name, value)
                        is Double -> intent.putExtra(name, value)
                        is String -> intent.putExtra(name, value)
                        is CharSequence -> intent.putExtra(name, value)
                        is Parcelable -> intent.putExtra(name, value)
                        is Array<*> -> intent.putExtra(name, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                        is Serializable -> intent.putExtra(name, value)
                        is BooleanArray -> intent.putExtra(name, value)
                        is ByteArray -> intent.putExtra(name, value)
                        is ShortArray -> intent.putExtra(name, value)
                        is CharArray -> intent.putExtra(name, value)
                        is IntArray -> intent.putExtra(name, value)
                        is LongArray -> intent.putExtra(name, value)
                        is FloatArray -> intent.putExtra(name, value)
                        is DoubleArray -> intent.putExtra(name, value)
                        is Bundle -> intent.putExtra(name, value)
                        is Intent -> intent.putExtra(name, value as Parcelable)
                        else -> Unit
                    }
                }
                weekShareAdapter.mContext.startActivity(intent)

            }
        }
    }
}
