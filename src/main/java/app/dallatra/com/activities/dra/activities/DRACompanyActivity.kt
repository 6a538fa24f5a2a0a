/*
 * Shows the current user's company in a list whose header is a bar chart. initData asks the view
 * model to load by the stored company id, and the companyData observer set up in initListeners
 * rebuilds the list on each emission: a non-null value gets a fresh chart header and becomes the
 * only row, while null switches the status layout to its empty state.
 */
package app.dallatra.com.activities.dra.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.DRACompanyAdapter
import app.dallatra.com.databinding.ActivityDraCompanyBinding
import app.dallatra.com.viewmodel.DraViewModel
import app.dallatra.com.widget.DRABarChartView
import com.solrino.coach.widget.status.StatusLayout
import com.velviren.core.base.BaseActivity
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.StatusAction as StatusLayoutProvider

class DRACompanyActivity :
    BaseActivity<ActivityDraCompanyBinding>(),
    StatusLayoutProvider {

    /**
     * Lazily created once, so the instance attached in initView is the same one the observer later
     * edits.
     */
    private val adapter by lazy { DRACompanyAdapter() }
    private val viewModel by viewModels<DraViewModel>()

    /**
     * Supplies the status interface with the draCompany view from the binding, which showEmpty
     * relies on.
     */
    override fun getStatusLayout(): StatusLayout {
        return this.mViewBinding.draCompany
    }

    override fun getTitleTitle(): String {
        return "组织"
    }

    override fun initData() {
        this.viewModel.loadCompany(UserPrefs.getCompanyId())
    }

    override fun initListeners() {
        viewModel.companyData.observe(this) {
            if (it != null) {
                val header = LayoutInflater.from(this)
                    .inflate(R.layout.layout_dra_company, null)
                // The chart only receives data when the layout's root inflates as a
                // DRABarChartView; otherwise the header is still added, just without data.
                if (header is DRABarChartView) {
                    header.setData(it)
                }
                // Clearing first keeps exactly one header when companyData emits more than once.
                adapter.removeAllHeaderView()
                adapter.addHeaderView(header)
                // A one-element list, so the adapter shows a single row for the company.
                adapter.setNewData(listOf(it))
            } else {
                showEmpty()
            }
        }
    }

    override fun initView(state: Bundle?) {
        this.mViewBinding.rvCompany.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    override fun isMainColor(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }


}
