/*
 * Lists driving-behaviour analysis entries. Opening the screen starts a pull-to-refresh, and the
 * refresh listener asks DraViewModel to load the list using the stored user token. The observed
 * analyseList then ends the refresh and replaces the adapter's data. The adapter and view model
 * are shared between initView and initListeners.
 */
package app.dallatra.com.activities.dra.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.DRAAnalyseAdapter
import app.dallatra.com.databinding.ActivityDraAnalyseBinding
import app.dallatra.com.viewmodel.DraViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.velviren.core.base.BaseActivity
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.StatusAction as StatusLayoutOwner

/**
 * 驾驶行为详细分析
 */
class DRAAnalyseActivity : BaseActivity<ActivityDraAnalyseBinding>(), StatusLayoutOwner {

    private val mAdapter: DRAAnalyseAdapter by lazy { DRAAnalyseAdapter() }
    private val viewModel by viewModels<DraViewModel>()
    override fun isMainColor(): Boolean = true
    override fun getStatusLayout(): StatusLayout = mViewBinding.draAnalyseStatus
    override fun getTitleTitle(): String = "详细分析"
    override fun statusBarColor(): Int = R.color.transparent
    override fun initData() {
        // autoRefresh fires the refresh listener set in initListeners, so the first load takes the
        // same path as a manual pull.
        mViewBinding.refreshLayout.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvAnalyse.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun initListeners() {
        mViewBinding.refreshLayout.apply {
            // Only pull-down refresh is enabled, so the list is always reloaded as a whole.
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
        }

        // 重新加载分析列表
        mViewBinding.refreshLayout.setOnRefreshListener {
            viewModel.initList(UserPrefs.token)
        }

        // Each emission replaces the whole list instead of appending, and finishRefresh ends the
        // spinner whether the list came back empty or full.
        viewModel.analyseList.observe(this) { analyses ->
            mViewBinding.refreshLayout.finishRefresh()
            mAdapter.setNewData(analyses)
        }
    }
}
