/*
 * Binds each favorites category row: it shows the category name and how many signs it holds, fills
 * a nested five-column grid with at most the first five signs, and opens the favorites detail
 * screen when any thumbnail is tapped. Every bind builds a fresh inner TrafficShortHandPreAdapter
 * for the row's RecyclerView, so an inner adapter lasts only until that row is bound again. A tap
 * sends the category's whole list as JSON under "data", not just the five shown, plus a "title"
 * counter. The row root is also registered for child clicks so the outer list's listener hears
 * taps on the row itself.
 */
package com.solrino.coach.course.traffic.adapter

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.bean.TrafficSignBean
import app.dallatra.com.bean.TrafficSignDetailBean
import cn.evvitra.ad.inland.util.JsonSerializer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.course.traffic.TrafficCollectionActivity
import app.dallatra.com.widget.GridDecoration
import com.luck.picture.lib.utils.DensityUtil
import java.io.Serializable

//收藏类型适配器
class TrafficCollectAdapter : BaseQuickAdapter<TrafficSignBean, BaseViewHolder>(R.layout.item_traffic_collect) {

    /**
     * A null bean skips the whole body, so a recycled row keeps whatever it last showed.
     */
    override fun convert(holder: BaseViewHolder, bean: TrafficSignBean?) {
        bean?.let {
            //收藏类型
            holder.setText(R.id.tv_type, it.typeName)
            // A new inner adapter is made on each bind and replaces the one a recycled row held.
            val adapter = TrafficShortHandPreAdapter()
            val rvSign = holder.getView<RecyclerView>(R.id.rv_sign)
            rvSign.layoutManager = GridLayoutManager(mContext, 5)
            // Rows are recycled, so without this check each rebind would stack another decoration
            // and the gaps would keep widening; 16dp is turned into pixels for the screen's
            // density.
            if (rvSign.itemDecorationCount == 0) {
                rvSign.addItemDecoration(GridDecoration(5, DensityUtil.dip2px(mContext,16F)))
            }
            rvSign.adapter = adapter
            // The handler ignores which thumbnail was tapped, and every one opens the detail
            // screen at the first entry, e.g. a list of 8 gives the title 1/8; if the bean's list
            // is null, a tap does nothing.
            adapter.setOnItemClickListener { _, _, _ ->
                //打开收藏对应的标志的详情界面
                it.list?.let { list ->
                    val params = mutableListOf<Pair<String, Any?>>(
                        "data" to JsonSerializer.buildJsonStr(list),
                        "title" to "1/${list.size}"
                    )
                    val intent = Intent(mContext, TrafficCollectionActivity::class.java)
                    //按值类型写入 Intent 参数
                    for ((name, value) in params) {
                        // Branches are tried top to bottom, so a String stops at the String
                        // overload before CharSequence or Serializable; a null value or a type not
                        // listed falls to else and adds no extra.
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
            // Keeps indexes 0 to 4, one full row of the five-column grid; e.g. 8 saved signs give
            // 5 thumbnails while the count label still reads 8张.
            val newList = mutableListOf<TrafficSignDetailBean>()
            it.list?.forEachIndexed { index, trafficSignDetailBean ->
                if (index <= 4) newList.add(trafficSignDetailBean)
            }
            //收藏类型个数
            holder.setText(R.id.tv_type_num, "${it.list?.size ?: 0}张")
            // The inner list gets only the trimmed copy, while the full list stays on the bean for
            // the click handler above.
            adapter.setNewData(newList)
            // Registers the row root's own id as a child-click target so the outer adapter's
            // item-child click listener receives taps on the whole row.
            holder.addOnClickListener(holder.itemView.id)
        }
    }

}
