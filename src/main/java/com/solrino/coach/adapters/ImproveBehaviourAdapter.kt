/*
 * Builds a two-type list of improvement suggestions. Header rows show a title and description, and
 * content rows host a nested RecyclerView of course videos. Each content bind creates a fresh
 * ImproveBehaviourChildAdapter and picks a grid or vertical layout from the video count. It keeps
 * a single matching spacing decoration on the reused inner list and tells the child adapter which
 * layout it is in, so the child can size its covers. Clicks on a video's root item go to
 * openCourseVideo, which starts CourseVideoActivity with the video's cover, title and URL.
 */
package com.solrino.coach.adapters

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.course.corecourse.CourseVideoActivity
import com.solrino.coach.decoration.SpacesVerItemDecoration
import com.gyf.cactus.core.net.driving.bean.ImproveData
import com.gyf.cactus.core.net.driving.bean.ImproveStyleData
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import java.io.Serializable

class ImproveBehaviourAdapter :
    BaseMultiItemQuickAdapter<ImproveStyleData, BaseViewHolder>(mutableListOf()) {

    init {
        // View type 0 is the video block and 1 is the header. Items report one of these through
        // their item type, and convert binds only these two.
        addItemType(0, R.layout.item_imporve_behaviour)
        addItemType(1, R.layout.item_imporve_behaviour_header)
    }

    public override fun convert(holder: BaseViewHolder, item: ImproveStyleData?) {
        when (holder.itemViewType) {
            0 -> {
                // A new child adapter on every bind keeps its isGrid flag and its data in step
                // with this row only.
                val videoAdapter = ImproveBehaviourChildAdapter()
                val rvVideo = holder.getView<RecyclerView>(R.id.rv_video)
                // A null item or null records becomes an empty list, which takes the vertical
                // branch below.
                val data = item?.records ?: mutableListOf()
                // Three or more videos are laid out in a two-column grid
                if (data.size >= 3) {
                    rvVideo.layoutManager = GridLayoutManager(mContext, 2)
                    // The nested RecyclerView is reused across binds, so spacing is added only
                    // when it has no grid decoration yet; adding it every time would stack the gaps.
                    if (rvVideo.itemDecorationCount == 0 || rvVideo.getItemDecorationAt(0) !is GridSpacingItemDecoration) {
                        // Any decoration of the other kind is stripped first, so switching a
                        // reused row between grid and list never leaves both kinds applied.
                        while (rvVideo.itemDecorationCount > 0) rvVideo.removeItemDecorationAt(0)
                        val space = DensityUtils.dip2px(mContext, 10.0)
                        rvVideo.addItemDecoration(
                            GridSpacingItemDecoration(
                                2,
                                space,
                                false
                            )
                        )
                    }
                    // The child adapter reads this flag to give each cover half the screen width
                    // instead of the full width.
                    videoAdapter.isGrid = true
                } else {
                    // Two videos or fewer, including none, get a single column with vertical gaps.
                    videoAdapter.isGrid = false
                    if (rvVideo.itemDecorationCount == 0 || rvVideo.getItemDecorationAt(0) !is SpacesVerItemDecoration) {
                        while (rvVideo.itemDecorationCount > 0) rvVideo.removeItemDecorationAt(0)
                        val space = DensityUtils.dip2px(mContext, 10.0)
                        rvVideo.addItemDecoration(SpacesVerItemDecoration(space))
                    }
                    rvVideo.layoutManager = LinearLayoutManager(mContext)
                }
                rvVideo.setHasFixedSize(true)
                rvVideo.adapter = videoAdapter
                videoAdapter.setNewData(data)
                // Clicks come from root_item registered in the child adapter. The position indexes
                // that child adapter's data, not this outer list.
                videoAdapter.setOnItemChildClickListener { adapter, view, childPosition ->
                    openCourseVideo(adapter, view, childPosition)
                }
            }

            1 -> {
                // Header rows take their text from the same ImproveStyleData type; a null item
                // passes null to setText.
                holder.setText(R.id.tv_title, item?.title)
                holder.setText(R.id.tv_desc, item?.content)
            }
        }
    }

    private fun openCourseVideo(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the clicked video from the child adapter's data. The cast expects ImproveData, and
        // the position must lie within that data.
        val item =
            adapter.data[position] as ImproveData
        val intent = Intent(mContext, CourseVideoActivity::class.java)
        // Each extra goes to the putExtra overload for its runtime type. A null value matches no
        // branch and falls to else, so that extra is left off the intent. Array and ArrayList are
        // checked before Serializable and passed to the Serializable overload.
        listOf<Pair<String, Any?>>(
            "coverImg" to item.imgUrl,
            "title" to item.scene,
            "video" to item.videoUrl
        ).forEach { (name, value) ->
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
                is Intent -> intent.putExtra(name, value)
                else -> Unit
            }
        }
        mContext.startActivity(intent)
    }
}
