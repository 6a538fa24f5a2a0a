/*
 * Lists backup course groups, each with a title and a nested two-column grid of
 * BackupChildCourseAdapter cells. A tap on a cell's root_item goes through onCourseChildClick to
 * RewardAdUnlockManager.requireCourseUnlock. Its callback marks the course unlocked, redraws that
 * cell and calls startCourseVideo, which opens CourseVideoActivity with the course fields as
 * extras. The supportFragmentManager given to the constructor is passed to the unlock call, and
 * the tap needs mContext to be a FragmentActivity. Clicks on cl_course_more are registered for the
 * listener set on this adapter.
 */
package com.solrino.coach.course.adapter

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.course.corecourse.CourseVideoActivity
import com.solrino.coach.decoration.GridSpacingItemDecoration
import com.solrino.coach.manager.RewardAdUnlockManager
import com.gyf.cactus.core.net.driving.bean.course.BackupCourse
import com.gyf.cactus.core.net.driving.bean.course.BackupDetailCourse
import java.io.Serializable

class BackupCourseAdapter(
    val supportFragmentManager: FragmentManager
) : BaseMultiItemQuickAdapter<BackupCourse, BaseViewHolder>(ArrayList()) {
    init {
        // Only view type 0 has a layout, and convert binds nothing for rows of any other type.
        addItemType(0, R.layout.item_backup_course)
    }

    override fun convert(helper: BaseViewHolder, item: BackupCourse?) {
        if (helper.itemViewType == 0) {
            item?.run {
                val array = item.record
                // A new child adapter and layout manager are made on every bind, so a recycled row
                // never keeps the previous group's cells or click listener.
                val adapter = BackupChildCourseAdapter(array?.size ?: 0)
                val recyclerView = helper.getView<RecyclerView>(R.id.rv_detail)
                recyclerView.layoutManager = GridLayoutManager(mContext, 2)
                // Decorations stack on a recycled RecyclerView, so the spacing is added only on
                // its first bind; adding it on every bind would widen the gaps each time.
                if (recyclerView.itemDecorationCount == 0) {
                    val horizontal = DensityUtils.dip2px(mContext, 4.0)
                    val vertical = DensityUtils.dip2px(mContext, 4.0)
                    val topMargin = DensityUtils.dip2px(mContext, 10.0)
                    // The 4dp column gap matches the 4dp the child adapter subtracts when it
                    // splits the screen width into two columns.
                    val itemDecoration = GridSpacingItemDecoration(2,horizontal, vertical, topMargin, 0, false)
                    recyclerView.addItemDecoration(itemDecoration)
                }
                // applies to the RecyclerView this adapter is attached to
                getRecyclerView().setHasFixedSize(true)
                getRecyclerView().isNestedScrollingEnabled = false
                recyclerView.adapter = adapter

                adapter.setNewData(item.record)
                // The listener captures this group's item, so the callback can pass its suppId
                // along with the tapped course.
                adapter.setOnItemChildClickListener { ad, view, position ->
                    onCourseChildClick(this@BackupCourseAdapter, item, ad, view, position)
                }
                helper.setText(R.id.tv_title, item.suppName)
                helper.addOnClickListener(R.id.cl_course_more)
            }
        }


    }

    private fun onCourseChildClick(
        courseAdapter: BackupCourseAdapter,
        backupItem: BackupCourse,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position comes from the child adapter, so it indexes that adapter's data, not the list
        // of groups.
        val detailItem = adapter.data[position] as BackupDetailCourse
        val context = courseAdapter.mContext
        // requireCourseUnlock takes a FragmentActivity; with any other context the tap does
        // nothing.
        val activity = context as? FragmentActivity ?: return
        RewardAdUnlockManager
            .requireCourseUnlock(
                activity = activity,
                fragmentManager = courseAdapter.supportFragmentManager,
                courseId = detailItem.id,
                isUnlock = detailItem.isUnlocked,
                expireAt = detailItem.expireTime,
                source = "course_backup_child_video"
            ) {
                // Setting the flag to 1 and redrawing the cell makes the child adapter's lock
                // check run again with the new value, without reloading the whole list.
                detailItem.isUnlocked = 1
                adapter.notifyItemChanged(position)
                // Within this adapter, startCourseVideo is reached only through this callback.
                courseAdapter.startCourseVideo(detailItem, backupItem.suppId)
            }
    }

    fun startCourseVideo(item: BackupDetailCourse, suppId: Int?) {
        // suppId comes from the group and the other extras from the tapped course;
        // CourseVideoActivity reads them under these keys.
        val params = listOf<Pair<String, Any?>>(
            "id" to item.id,
            "coverImg" to item.imgUrl,
            "title" to item.courseName,
            "video" to item.videoUrl,
            "suppId" to suppId
        )
        val intent = Intent(mContext, CourseVideoActivity::class.java)
        // put each value with the extra type that matches it
        for ((name, value) in params) {
            // The first matching branch picks the putExtra overload, so String is tried before
            // CharSequence and arrays or lists are cast to Serializable. A null value matches no
            // branch and is never put, so the activity finds that key absent.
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
