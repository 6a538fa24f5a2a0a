/*
 * Shows a paged, two-column grid of videos for the id passed in the launch intent, and opens a
 * detail screen when an item's child view is clicked. A pull-to-refresh or the initial auto
 * refresh asks the view model for the first page. Two flows from the view model feed back into the
 * adapter: one replaces the list with the first page, the other appends further pages. Bus events
 * change an item's status in place, and the bus registration made in initListeners is released in
 * onDestroy.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.dallatra.com.databinding.ActivityWeekShareDetailBinding
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.registerInBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.adapters.WeekDetailAdapter
import com.solrino.coach.decoration.StaggeredDecoration
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.CourseEvent
import com.gyf.cactus.core.net.course.bean.AccidentDetail
import com.gyf.cactus.core.net.course.bean.AccidentVideo
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WeekShareDetailActivity : BaseActivity<ActivityWeekShareDetailBinding>(ActivityWeekShareDetailBinding::inflate), PageHost {

    /**
     * Falls back to -1 when the launch intent has no "id" extra, and that value is still passed to
     * every page request.
     */
    val id: Int by lazy {
        intent.getIntExtra("id", -1)
    }

    /**
     * Paging is driven by the adapter, not the refresh layout. When the user scrolls within 3
     * items of the end, it asks for the next page only if at least 20 items are loaded. For
     * example, a first page of 12 items ends paging without another request.
     */
    val weekDetailAdapter: WeekDetailAdapter by lazy {
        WeekDetailAdapter().apply {
            setLoadMoreView(CustomLoadMoreView())
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                if (data.size >= 20) {
                    courseViewModel.getVideoMore(id)
                } else {
                    loadMoreEnd()
                }
            }, mViewBinding.rvAccident)
        }
    }
    val courseViewModel: CourseCenterViewModel by viewModels()

    /**
     * 返回标题标题
     *
     * @return 字符串
     */
    override fun getTitleTitle(): String {
        // Returns an empty title when the launch intent carries no "title" extra.
        return intent.getStringExtra("title") ?: ""
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.accidentStatus
    }

    /**
     * Each collector is attached inside repeatOnLifecycle(STARTED), so collection stops when the
     * screen leaves STARTED and begins again when it returns.
     */
    override fun initData() {
        // Starts the refresh animation, which is expected to reach the refresh listener and so
        // load the first page.
        mViewBinding.accidentRefresh.autoRefresh()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseViewModel.accidentVideoModel.flow.collect(FirstPageCollector(this@WeekShareDetailActivity))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseViewModel.accidentVideoMoreModel.flow.collect(NextPageCollector(this@WeekShareDetailActivity))
            }
        }
    }

    override fun initListeners() {
        mViewBinding.accidentRefresh.apply {
            // The layout's own load-more is turned off so it does not compete with the adapter's
            // load-more.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }

        // Tied to this activity through registerInBus and removed in onDestroy, so events stop
        // reaching the screen once it is destroyed.
        RxNPBusUtils.rxBus
            .ofType(CourseEvent::class.java)
            .subscribe { t -> handleCourseEvent(t) }
            .registerInBus(this)
        mViewBinding.accidentRefresh.setOnRefreshListener { refreshFirstPage() }
        weekDetailAdapter.setOnItemChildClickListener { adapter, _, pos ->
            openVideoDetail(adapter, pos)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvAccident.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // The check keeps the 5dp spacing from being added twice if this runs again on the
            // same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(StaggeredDecoration(DensityUtils.dip2px(this@WeekShareDetailActivity, 5.0)))
            }
            adapter = weekDetailAdapter
        }
    }

    private fun refreshFirstPage() {
        // Scrolls to the top first so the replaced first page is shown from its start.
        mViewBinding.rvAccident.scrollToPosition(0)
        courseViewModel.getVideo(id)
    }

    private fun openVideoDetail(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Assumes every adapter row is an AccidentVideo, since the cast throws for any other type.
        val item = adapter.data[position] as AccidentVideo
        val extras = listOf<Pair<String, Any?>>(
            "id" to item.id,
            "coverImg" to item.imgUrl,
            "title" to item.name,
            "video" to item.videoUrl
        )
        val intent = Intent(this@WeekShareDetailActivity, WeekStudyActivity::class.java)
        // Put each extra with the overload matching its runtime type; other types are skipped
        for ((name, value) in extras) {
            // Branch order matters: String is matched before CharSequence, and arrays and
            // ArrayList before the general Serializable branch. An Intent is put as Parcelable. A
            // null value matches no branch, so it is left out of the intent.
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
        startActivity(intent)
    }

    /**
     * Swaps an item's status according to the event type. Type 2 sets status 1 and type 1 sets
     * status 2. A null event, or any other type, leaves everything alone. When no loaded item has
     * the event's id, the list is still redrawn but nothing changes.
     */
    fun handleCourseEvent(event: CourseEvent?) {
        val code = event?.type
        val eventId = event?.id
        val video = weekDetailAdapter.data.find { it.id == eventId }
        when (code) {
            2 -> {
                video?.status = 1
                weekDetailAdapter.notifyDataSetChanged()
            }

            1 -> {
                video?.status = 2
                weekDetailAdapter.notifyDataSetChanged()
            }

            else -> {}
        }
    }

    /**
     * Handles each first-page result. It ends the refresh and progress UI, then shows an error
     * view with a retry when offline, or the empty view when there are no records. It always
     * replaces the adapter data, even with an empty list.
     */
    class FirstPageCollector(private val activity: WeekShareDetailActivity) : FlowCollector<AccidentDetail?> {

        override suspend fun emit(value: AccidentDetail?) {
            activity.mViewBinding.accidentRefresh.finishRefresh()
            activity.dismissPD()
            activity.showComplete()
            if (!NetWorkUtils.isNetworkAvailable()) {
                activity.showError(object : StatusLayout.OnRetryListener {
                    override fun onRetry(layout: StatusLayout) {
                        // Retry requests the first page again but, unlike a pull-to-refresh, does
                        // not scroll to the top.
                        activity.courseViewModel.getVideo(activity.id)
                    }
                })
            } else if (value?.records.isNullOrEmpty()) {
                activity.showEmpty()
            }

            val records = value?.records ?: emptyList()
            val total = value?.total ?: 0
            activity.weekDetailAdapter.setNewData(records)

            // A missing total counts as 0, so a null result ends paging at once. With a total of
            // 35 and 20 records, 20 < 35, so paging stays open.
            if (activity.weekDetailAdapter.data.size >= total) {
                activity.weekDetailAdapter.loadMoreEnd()
            }
        }
    }

    /**
     * Appends each further page, then ends paging once the loaded count reaches the total. For
     * example, 20 loaded items plus 15 new ones gives 35, which is at least the total of 35, so
     * paging ends.
     */
    class NextPageCollector(private val activity: WeekShareDetailActivity) : FlowCollector<AccidentDetail?> {

        override suspend fun emit(value: AccidentDetail?) {
            activity.weekDetailAdapter.loadMoreComplete()
            activity.weekDetailAdapter.addData(value?.records ?: emptyList())

            if (activity.weekDetailAdapter.data.size >= (value?.total ?: 0)) {
                activity.weekDetailAdapter.loadMoreEnd()
            }
        }
    }

    override fun onDestroy() {
        // The bus subscription is dropped before the base class tears down the activity.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }
}
