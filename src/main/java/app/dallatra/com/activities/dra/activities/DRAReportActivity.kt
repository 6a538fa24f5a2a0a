/*
 * Shows a pull-to-refresh list of reports loaded through DraViewModel, and opens a detail screen
 * for any entry whose PDF link is set. initListeners sets up the refresh header and wires the pull
 * and item-child click handlers. initData starts an automatic refresh and observes
 * reportListEvent, so each load, whether from a pull, a retry or the automatic refresh, ends in
 * that one observer. The observer stops the refresh animation, then chooses the error, empty or
 * data state, using both the new list and what the adapter already holds.
 */
package app.dallatra.com.activities.dra.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.DRAReportAdapter
import app.dallatra.com.bean.dra.DRAReportBean
import app.dallatra.com.databinding.ActivityDraRecordListBinding
import com.solrino.coach.utils.NetWorkUtils
import app.dallatra.com.viewmodel.DraViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.toast
import java.io.Serializable
import com.scwang.smartrefresh.layout.api.RefreshLayout
import cn.evvitra.ad.inland.util.StatusAction

class DRAReportActivity : BaseActivity<ActivityDraRecordListBinding>(), StatusAction {
    private val viewModel : DraViewModel by viewModels()
    private val adapter : DRAReportAdapter by lazy {
        DRAReportAdapter()
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding!!.draRecordStatus
    }

    override fun initData() {
        mViewBinding!!.routeRefresh.autoRefresh()

        // Each delivered list first closes the refresh animation and clears any status overlay, so
        // a later state call starts from a clean screen.
        viewModel.reportListEvent.observe(this) { value: List<DRAReportBean>? ->
            mViewBinding!!.routeRefresh.finishRefresh()
            showComplete()

            // Connectivity is checked after the result arrives, so when offline the error view
            // with retry is shown even if a list was delivered.
            if(!NetWorkUtils.isNetworkAvailable()){
                showError { layout: StatusLayout? -> onRetry(layout) }
            }else{
                // The empty view appears only when the adapter holds nothing and the new list is
                // null or empty. When the adapter already has 3 rows, the new value goes straight
                // to setNewData.
                if(adapter.data.isEmpty() && (value == null || value.isEmpty())){
                    showEmpty()
                }else{
                    adapter.setNewData(value)
                }
            }
        }
    }

    private fun onRetry(layout: StatusLayout?) {
        retryLoad(layout)
    }

    /**
     * The layout argument is not used; retry reloads directly and skips the scroll-to-top done on
     * a pull.
     */
    private fun retryLoad(layout: StatusLayout?) {
        viewModel.loadReportList()
    }

    override fun initListeners() {
        mViewBinding!!.routeRefresh.let {
            // Load-more is off because one request returns the whole list.
            it.setEnableLoadMore(false)
            it.setReboundDuration(150)
            // A pull triggers a refresh once it passes 40% of the header height. Drag is capped at
            // the header height.
            it.setHeaderTriggerRate(0.4f)
            it.setHeaderMaxDragRate(1f)
            // Touches on the list are blocked while a refresh runs.
            it.setDisableContentWhenRefresh(true)
            it.setEnableAutoLoadMore(false)
        }

        mViewBinding!!.routeRefresh.setOnRefreshListener { refreshLayout: RefreshLayout -> onRefresh(refreshLayout) }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
       mViewBinding!!.rvRecord.scrollToPosition(0)
        viewModel.loadReportList()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only DRAReportBean items.
        val item = adapter.data[position] as DRAReportBean
        val pdfUrl = item.pdfUrl

        // A null or empty pdfUrl means the report is still being generated, so only a toast is
        // shown.
        if(TextUtils.isEmpty(pdfUrl)){
            toast(this, "报告生成中，稍后查看")
        }else{
            val pairs = arrayOf<Pair<String, Any?>>("url" to pdfUrl, "id" to item.id)
            val extras = ArrayList<Pair<String, Any?>>()
            extras.addAll(pairs)
            val intent = Intent(this@DRAReportActivity, DRAReportDetailActivity::class.java)
            // Copy each pair into the intent as an extra of the matching type
            for ((name, value) in extras) {
                // Branches are tried in order, so a String matches before CharSequence. A null
                // value matches no branch, so a null id is simply not added to the intent.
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
            startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
         val rvRecord = mViewBinding!!.rvRecord
        // A LinearLayoutManager gives the reports a single vertical column.
        rvRecord.adapter = adapter
        rvRecord.layoutManager = LinearLayoutManager(this@DRAReportActivity)
    }

    override fun getTitleTitle(): String {
        return "报告"
    }

    override fun isMainColor(): Boolean {
        return true
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    override fun statusBarColor(): Int {
        return R.color.color_0C5D62
    }
}
