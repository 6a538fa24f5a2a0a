/*
 * Shows car brands as one flat list where letter header rows sit between the brands, with a side
 * letter bar for jumping to a header, and opens CarSeriesActivity for a tapped brand.
 * Pull-to-refresh, started automatically in initData, calls userViewModel.getBrandCar. The view
 * model's carBrandListMode flow is collected while STARTED by BrandListCollector, which ends the
 * refresh, builds the list, fills the side bar and hands the rows to the adapter.
 * scrollToListIndex shares pendingScroll and targetPosition with the scroll listener, so a far
 * target gets a second alignment pass. Receiving "UPDATE_BIND_CAR" on the bus closes the screen.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCarBrandBinding
import cn.evvitra.ad.inland.util.registerInBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.adapters.CarBrandAdapter
import com.solrino.coach.viewmodel.UserViewModel
import com.gyf.cactus.core.bean.CarBrand
import com.jlertele.sidebar.SideBarView
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

class CarBrandActivity : BaseActivity<ActivityCarBrandBinding>(ActivityCarBrandBinding::inflate) {
    /**
     * Set only when the target row lay below the visible range, and consumed once by the scroll
     * listener to finish aligning that row.
     */
    private var pendingScroll = false
    /**
     * Adapter index of the row most recently requested by scrollToListIndex, read by the scroll
     * listener.
     */
    private var targetPosition = 0

    override fun getTitleTitle(): String = "选择车型"
    private val userViewModel: UserViewModel by viewModels()
    private val adapter by lazy { CarBrandAdapter() }
    /**
     * Maps each letter to the adapter index of its header row and is filled by BrandListCollector
     * on each emission.
     */
    private var letterIndexMap: MutableMap<String, Int>? = mutableMapOf()
    override fun initListeners() {
        // A pull reloads the list, and the remaining calls tune the refresh header only.
        mViewBinding.carBrandRefresh.setOnRefreshListener { refreshLayout -> refreshMode(refreshLayout) }
        mViewBinding.carBrandRefresh.setEnableLoadMore(false)
        mViewBinding.carBrandRefresh.setReboundDuration(150)
        mViewBinding.carBrandRefresh.setHeaderTriggerRate(0.4f)
        mViewBinding.carBrandRefresh.setHeaderMaxDragRate(1.0f)
        mViewBinding.carBrandRefresh.setDisableContentWhenRefresh(true)
        mViewBinding.carBrandRefresh.setEnableAutoLoadMore(false)
        mViewBinding.sideBar.setSideBarListener(object : SideBarView.SideBarListener {
            // Scrolls to the chosen letter, then moves the hint bubble to the touch height and
            // shows that letter in it.
            override fun onSideSelected(view0: SideBarView?, position: Int, y: Float, text: String?) {
                scrollToLetter(text)
                mViewBinding.sideHint.translationY = y
                mViewBinding.sideHint.text = text
                mViewBinding.sideHint.visible()
            }

            override fun onSideTouchState(view: SideBarView?, isTouching: Boolean) {
                // The hint stays visible while the finger moves and is hidden only on release.
                if (!isTouching) {
                    mViewBinding.sideHint.gone()
                }
            }

        })
        // Only clicks on child views reach handleBrandClick, which acts on the root_brand view
        // alone.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            handleBrandClick(adapter, view, position)
        }
        mViewBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // After scrolling a far item into view, move it up to the top of the list
                if (pendingScroll) {
                    pendingScroll = false
                    val lm = mViewBinding.recycler.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                    val visible = lm.findFirstVisibleItemPosition()
                    val idx = targetPosition - visible
                    // Skips the step when the target row is not among the laid-out children.
                    if (idx >= 0 && idx < recyclerView.childCount) {
                        val child = recyclerView.getChildAt(idx)
                        recyclerView.scrollBy(0, child.top)
                    }
                }
            }
        })
        // The subscription is registered against this activity, and onDestroy unregisters it.
        val disposable = RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            if (it == "UPDATE_BIND_CAR") {
                finish()
            }
        }
        disposable.registerInBus(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val recycler = mViewBinding.recycler
        // Adding the decoration only once keeps a repeated initView from stacking pinned headers.
        // The 1 is the same value that BrandListCollector sets as viewType on header rows.
        if (recycler.itemDecorationCount == 0) {
            val pinned =
                PinnedHeaderItemDecoration.Builder(1).enableDivider(false).create()
            recycler.addItemDecoration(pinned)
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
    }

    override fun initData() {
        // This triggers the refresh listener and so performs the first load.
        mViewBinding.carBrandRefresh.autoRefresh()
        lifecycleScope.launch {
            // Collection restarts each time the activity returns to STARTED, and a new collector
            // is created each time.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.carBrandListMode.flow.collect(BrandListCollector(this@CarBrandActivity))
            }
        }
    }

    override fun onDestroy() {
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

    private fun refreshMode(it: RefreshLayout) {
        val recycler = mViewBinding.recycler
        // Jumps to the top before reloading, so the old scroll offset does not carry over to the
        // new data.
        recycler.scrollToPosition(0)
        userViewModel.getBrandCar()
    }

    private fun handleBrandClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Header rows are CarBrand objects as well, so the cast holds for any row.
        val item = adapter.data[position] as CarBrand
        when (view.id) {
            R.id.root_brand -> {
                // brandId is sent as a String. A null brandName or brandLogo matches no branch of
                // the when and falls to else, so that extra is not added.
                val params = ArrayList<Pair<String, Any?>>()
                params.addAll(
                    arrayOf(
                        "brandId" to item.id.toString(),
                        "brandName" to item.brandName,
                        "brandLogo" to item.brandLogo
                    )
                )
                val intent = Intent(this, CarSeriesActivity::class.java)
                for ((name, value) in params) {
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
        }
    }

    /**
     * Searches linearly for the first header row whose letter equals text, and position stays -1
     * when none matches.
     */
    fun scrollToLetter(text: String?) {
        val list = adapter.data
        var position = -1
        for ((i, v) in list.withIndex()) {
            if (v.viewType == 1 && v.firstLetter == text) {
                position = i
                break
            }
        }
        if (position > adapter.itemCount) return
        this.scrollToListIndex(position)
    }


    /**
     * There are three cases. A target at or above the first visible row is reached by
     * scrollToPosition, which puts it at the top. A visible target is scrolled up by its child's
     * top offset. A target below the last visible row is scrolled into view, and the scroll
     * listener then aligns it.
     */
    fun scrollToListIndex(position: Int) {
        targetPosition = position
        val lm = mViewBinding.recycler.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        if (position <= first) {
            mViewBinding.recycler.scrollToPosition(position)
        } else if (position <= last) {
            val off = position - first
            // Child views are indexed from the first visible adapter position, so target minus
            // first gives the child index.
            val top = mViewBinding.recycler.getChildAt(off).top
            mViewBinding.recycler.scrollBy(0, top)
        } else {
            mViewBinding.recycler.scrollToPosition(position)
            pendingScroll = true
        }
    }

    /**
     * Each emission ends the refresh spinner and hides the hint, then rebuilds the whole list.
     */
    private class BrandListCollector(private val activity: CarBrandActivity) : FlowCollector<List<CarBrand>?> {
        override suspend fun emit(value: List<CarBrand>?) {
            activity.mViewBinding.carBrandRefresh.finishRefresh()
            activity.mViewBinding.sideHint.gone()

            // Side bar letters are distinct, kept in order of first appearance, and a null letter
            // becomes an empty string.
            val letters= value?.map { it.firstLetter ?: "" }?.toSet()?.toList()
            val groupedMap = mutableListOf<CarBrand>()
            // groupBy keeps the order in which letters first appear and does not sort. Input [A1,
            // B1, A2] gives header A, A1, A2, header B, B1, with A at 0 and B at 3 in
            // letterIndexMap.
            val letterMap = value?.groupBy { it.firstLetter }
            letterMap?.forEach { (letter0, list) ->
                val letter = letter0 ?: ""
                // The header's index is recorded before the header is appended, so it equals the
                // current list size.
                activity.letterIndexMap?.set(letter, groupedMap.size)
                val itemType = CarBrand().apply {
                    this.viewType = 1
                    this.firstLetter = letter
                }
                groupedMap.add(itemType)
                groupedMap.addAll(list)
            }
            activity.mViewBinding.sideBar.let {
                it.setLetters(letters?.toList() ?: emptyList())
            }
            // A null emission results in an empty list and no side bar letters.
            activity.adapter.setNewData(groupedMap)
        }
    }
}
