/*
 * Builds the course home list from two row types: a header of entry tiles, and a row holding a
 * two-column grid of core course videos. Clicks on the header tiles and the "more" button are
 * forwarded to the adapter's owner. Taps on a video go through RewardAdUnlockManager, using the
 * fragment manager passed to the constructor, before CourseVideoActivity is opened. Each bind of
 * the video row creates a fresh inner adapter from the item's homeCoreData and switches between an
 * empty view and the grid.
 */
package com.solrino.coach.adapters

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.DensityUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.course.corecourse.CourseVideoActivity
import com.solrino.coach.decoration.GridSpacingItemDecoration
import com.solrino.coach.manager.RewardAdUnlockManager
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.gyf.cactus.core.net.driving.bean.course.CourseBean
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

import java.io.Serializable

/**
 * The fragment manager is used only by the unlock flow started from video taps.
 */
class CourseAdapter(val childFragmentManager: FragmentManager) :
    BaseMultiItemQuickAdapter<CourseBean, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(0, R.layout.item_course_top)
        addItemType(1, R.layout.item_course_daily_video)
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean?) {
        when (holder.itemViewType) {
            0 -> {
                convertTop(holder, item, holder.itemViewType)
            }
            1 -> {
                convertVideoList(holder, item, holder.itemViewType)
            }
        }
    }

    /**
     * The header shows no item data; it only registers its four entry ids as clickable.
     */
    private fun convertTop(helper: BaseViewHolder, item: CourseBean?, type: Int) {
        helper.addOnClickListener(R.id.cl_core_course)
            .addOnClickListener(R.id.ll_backup_course)
            .addOnClickListener(R.id.ll_traffic_sign)
            .addOnClickListener(R.id.ll_traffic_ruler)
    }

    private fun convertVideoList(helper: BaseViewHolder, item: CourseBean?, type: Int) {
        val rvVideoList = helper.getView<RecyclerView>(R.id.rv_course_video)
        val emptyView = helper.getView<View>(R.id.ll_empty)

        val homeCoreData = item?.homeCoreData
        // A new inner adapter is built every time the row is bound, sized from the list's length,
        // or 0 when the list is null.
        val courseVideoAdapter =
            com.solrino.coach.course.adapter.CourseAdapter(true, homeCoreData?.size ?: 0, true)
        rvVideoList.layoutManager = GridLayoutManager(mContext, 2)
        // Row views are recycled, so the decoration is added only once; adding it on every bind
        // would stack the spacing.
        if (rvVideoList.itemDecorationCount == 0) {
            rvVideoList.addItemDecoration(
                GridSpacingItemDecoration(
                    2, DensityUtils.dip2px(mContext, 4.0), DensityUtils.dip2px(
                        mContext, 4.0
                    ), DensityUtils.dip2px(mContext, 10.0), 0, false
                )
            )
        }
        rvVideoList.adapter = courseVideoAdapter
        courseVideoAdapter.setOnItemChildClickListener { adapter, _, position ->
            // 核心课程视频的点击事件
            val data = adapter.data
            val item: CoreCourseVideoV2 = data[position] as CoreCourseVideoV2
            // Taps are ignored when the context is not a FragmentActivity, because the unlock flow
            // needs one.
            val activity = mContext as? FragmentActivity ?: return@setOnItemChildClickListener
            // The video opens only through onUnlocked, after the tapped row is redrawn.
            RewardAdUnlockManager.requireCourseUnlock(
                activity = activity,
                fragmentManager = childFragmentManager,
                courseVideo = item,
                source = "course_home_video",
                onUnlocked = {
                    adapter.notifyItemChanged(position)
                    startCourseVideo(item)
                }
            )
        }
        // This check runs before setNewData, so it judges homeCoreData: a null or empty list shows
        // the empty view and hides the grid.
        if ((homeCoreData.isNullOrEmpty()) && courseVideoAdapter.data.isEmpty()) {
            //数据空
            emptyView.visible()
            rvVideoList.gone()
        } else {
            emptyView.gone()
            rvVideoList.visible()
        }
        courseVideoAdapter.setNewData(homeCoreData)
        helper.addOnClickListener(R.id.cl_course_more)
    }

    private fun startCourseVideo(item: CoreCourseVideoV2) {
        // Values come straight from the item and may be null.
        val params = arrayOf<Pair<String, Any?>>(
            "id" to item.id,
            "coverImg" to item.imgUrl,
            "title" to item.courseName,
            "video" to item.videoUrl,
            "type" to item.type
        )
        val intent = Intent(mContext, CourseVideoActivity::class.java)
        // 按值的类型写入对应的 extra，其它类型忽略
        for ((name, value) in params) {
            // Each value takes the first matching type branch, so a String uses the String
            // overload rather than CharSequence, and a value that matches none, such as null, is
            // left out of the intent.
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
            }
        }
        // No new-task flag is set; this is reached only through the unlock callback, after
        // mContext was checked to be a FragmentActivity.
        mContext.startActivity(intent)
    }

}
