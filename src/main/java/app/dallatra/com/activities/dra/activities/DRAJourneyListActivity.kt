/*
 * Shows a paged list of journeys in a pull-to-refresh list and opens a detail screen when a
 * journey row is tapped. A refresh calls viewModel.loadPage(0), and the result comes back through
 * firstPageLiveData, which replaces the adapter's items. Scrolling near the end calls
 * viewModel.loadMore(0), and that result comes back through nextPageLiveData, which appends items.
 * String events on RxNPBusUtils.rxBus also trigger a first-page reload. That subscription is
 * registered in initListeners and released in onDestroy.
 */
package app.dallatra.com.activities.dra.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.DRAJourneyAdapter
import app.dallatra.com.bean.dra.DRAHomeJourney
import app.dallatra.com.databinding.ActivityDraJourneyListBinding
import com.solrino.coach.utils.NetWorkUtils
import app.dallatra.com.viewmodel.DraViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.CustomLoadMoreView
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import cn.evvitra.ad.inland.util.StatusAction as StatusLayoutHost
import java.io.Serializable

class DRAJourneyListActivity :
    BaseActivity<ActivityDraJourneyListBinding>() ,StatusLayoutHost{

    private val viewModel by viewModels<DraViewModel>()

    /**
     * Built on first access and reads mViewBinding.rvRoute, so it must not be touched before the
     * binding exists; load-more fires when the list is scrolled to within 3 items of its end.
     */
    private val adapter by lazy {
        DRAJourneyAdapter().apply {
            setLoadMoreView(CustomLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                onLoadMore()
            }, mViewBinding.rvRoute)
        }
    }
    private var isRefresh:Boolean = true
    private var isLoadingMore: Boolean = false

    override fun getStatusLayout(): StatusLayout = mViewBinding.draRecordStatus

    /**
     * A list shorter than 20 items is taken as the complete set, so paging stops at once; with 12
     * items loadMoreEnd is called, while 20 or more requests the next page.
     */
    private fun onLoadMore() {
        val list = adapter.data
        if(list.size >= 20){
            isLoadingMore = true
            viewModel.loadMore(0)
        }else{
            adapter.loadMoreEnd()
        }
    }

    /**
     * Scrolls back to the top so the replaced first page is shown from its first item.
     */
    private fun onRouteRefresh(refreshLayout: RefreshLayout) {
        mViewBinding.rvRoute.scrollToPosition(0)
        isRefresh = true
        viewModel.loadPage(0)
    }

    /**
     * The adapter parameter shadows the field; each item is cast to DRAHomeJourney, and only
     * clicks on the root_journey view open the detail screen, passing the id and the whole journey
     * as JSON under "route".
     */
    private fun onJourneyChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val journey = adapter.data[position] as DRAHomeJourney
        when(view.id){
            R.id.root_journey -> {
                val extras = listOf<Pair<String, Any?>>(
                    "id" to journey.id,
                    "route" to Gson().toJson(journey)
                )
                val intent = Intent(this, DRAJourneyDetailActivity::class.java)
                // Put each pair into the intent with the extra type matching its value
                for ((name, value) in extras) {
                    // Picks the putExtra overload by runtime type; String is matched before
                    // CharSequence, and arrays and ArrayList before Serializable, so they are cast
                    // explicitly. A null value, such as a null id, falls to else and no extra is
                    // written.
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

    override fun initData() {
        // Starts the refresh animation, which runs the refresh listener and so loads the first
        // page.
        mViewBinding.routeRefresh.autoRefresh()
    }

    override fun initListeners() {
        mViewBinding.routeRefresh.apply {
            // Paging is done by the adapter's load-more, so the refresh layout only handles
            // pull-down refresh.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                onRouteRefresh(it)
            }
        }
        // Every first-page result first ends the refresh and clears the status view. Without a
        // network, an error view with a retry that reloads page 0 is shown and the current items
        // are kept.
        viewModel.firstPageLiveData.observe(this){
            mViewBinding.routeRefresh.finishRefresh()
            showComplete()
            if(!NetWorkUtils.isNetworkAvailable()){
                showError {
                    viewModel.loadPage(0)
                }
                return@observe
            }
            // The empty view appears only when the list holds nothing yet and the result is null
            // or has no records; otherwise the list is replaced with the result's records.
            if(adapter.data.isEmpty()){
                if(it == null || it.records.isNullOrEmpty()){
                    showEmpty()
                    return@observe
                }
            }
            adapter.setNewData(it?.records)
        }
        // Appends the next page and stops paging once the item count reaches total. With a total
        // of 45, pages of 20, 20 and 5 end at 45. A null result appends nothing and compares
        // against 0, so paging also ends.
        viewModel.nextPageLiveData.observe(this){
            adapter.loadMoreComplete()
            adapter.addData(it?.records ?: emptyList())
            if(adapter.data.size >= (it?.total ?: 0)){
                adapter.loadMoreEnd()
            }
        }
        adapter.setOnItemChildClickListener{ adapter, view, position ->
            onJourneyChildClick(adapter, view, position)
        }

        // Reload the first page when a journey is added, the network state changes or a report finishes
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe{
                // All three events reload page 0.
                when(it){
                    "INSERT_JOURNEY_SUCCESS" -> {
                        viewModel.loadPage(0)
                    }
                    "NET_STATUS" -> {
                        viewModel.loadPage(0)
                    }
                    "report_finish" -> {
                        viewModel.loadPage(0)
                    }
                }
            }
            .registerInBus(this)

    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvRoute.apply {
            layoutManager = LinearLayoutManager(this@DRAJourneyListActivity)
            adapter = this@DRAJourneyListActivity.adapter
        }
    }

    override fun onDestroy() {
        // Unregisters before the activity is torn down so that later bus events no longer reach
        // this activity's reload code.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun getTitleTitle(): String = "行驶记录"

    override fun isMainColor(): Boolean = true

    override fun statusBarColor(): Int = R.color.transparent
}
