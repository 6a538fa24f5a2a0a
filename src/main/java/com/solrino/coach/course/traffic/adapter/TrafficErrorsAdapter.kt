/*
 * Binds each wrong-question category row: it shows the question type and count, fills a nested
 * five-column grid with at most the first five questions, and opens the wrong-question test screen
 * when any thumbnail is tapped. Every bind makes a fresh TrafficErrorPreAdapter for the row's
 * RecyclerView. A tap passes the category's full list as JSON under "data" and a "title" counter,
 * so the test covers every question of the type, not only the visible five. The row root is also
 * registered so the outer list's child click listener sees row taps.
 */
package com.solrino.coach.course.traffic.adapter

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.bean.TrafficErrorsBean
import app.dallatra.com.bean.TrafficQuestionBean
import cn.evvitra.ad.inland.util.JsonSerializer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.course.traffic.TrafficErrorTestActivity
import app.dallatra.com.widget.GridDecoration
import com.luck.picture.lib.utils.DensityUtil
import java.io.Serializable

class TrafficErrorsAdapter : BaseQuickAdapter<TrafficErrorsBean, BaseViewHolder> (R.layout.item_traffic_error) {
    /**
     * When the bean is null nothing inside runs, so the recycled row keeps its previous content.
     */
    override fun convert(holder: BaseViewHolder, bean: TrafficErrorsBean?) {
        bean?.let {
            //错题类型
            holder.setText(R.id.tv_type, it.questionType)
            // A new inner adapter per bind replaces any adapter left on a recycled row.
            val adapter = TrafficErrorPreAdapter()
            val rvSign = holder.getView<RecyclerView>(R.id.rv_sign)
            rvSign.layoutManager = GridLayoutManager(mContext, 5)
            // Recycled rows keep their decorations, so this check stops each rebind from adding
            // another one and widening the spacing; 16dp is converted to pixels for the current
            // density.
            if (rvSign.itemDecorationCount == 0) {
                rvSign.addItemDecoration(GridDecoration(5, DensityUtil.dip2px(mContext, 16F)))
            }
            rvSign?.adapter = adapter
            // Which thumbnail was tapped is not used: each tap starts the test at the first
            // question, e.g. a list of 12 gives the title 1/12; a null list makes taps do nothing.
            adapter.setOnItemClickListener { _, _, _ ->
                //打开该类型的错题测试界面
                it.list?.let { list ->
                    val params = mutableListOf<Pair<String, Any?>>(
                        "data" to JsonSerializer.buildJsonStr(list),
                        "title" to "1/${list.size}"
                    )
                    val intent = Intent(mContext, TrafficErrorTestActivity::class.java)
                    //按值类型写入 Intent 参数
                    for ((name, value) in params) {
                        // The first matching branch picks the putExtra overload, so a String is
                        // handled before the CharSequence and Serializable cases; null or an
                        // unlisted type reaches else and is dropped.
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
                    mContext.startActivity(intent)
                }
            }
            // Indexes 0 to 4 are kept to fill one grid row; e.g. 7 wrong questions show 5
            // thumbnails while the count label reads 7道.
            val newList = mutableListOf<TrafficQuestionBean>()
            it.list?.forEachIndexed { index, trafficSignDetailBean ->
                if (index <= 4) newList.add(trafficSignDetailBean)
            }
            //错题类型个数
            holder.setText(R.id.tv_type_num, "${it.list?.size ?: 0}道")
            // Only the trimmed copy goes to the inner adapter; the full list stays on the bean for
            // the click handler.
            adapter.setNewData(newList)
            // The row root's own id is registered so the outer adapter's item-child click listener
            // fires for taps on the whole row.
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}
