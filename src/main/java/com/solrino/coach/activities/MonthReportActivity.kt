/*
 * Screen that inflates its view binding, supplies a fixed title and the binding's status layout
 * through its overrides, and starts in the empty state without loading any data.
 */
package com.solrino.coach.activities

import android.os.Bundle
import app.dallatra.com.databinding.ActivityMonthReportBinding
import cn.evvitra.ad.inland.util.PageHost
import com.solrino.coach.widget.status.StatusLayout
import com.velviren.core.base.BaseActivity

class MonthReportActivity : BaseActivity<ActivityMonthReportBinding>(ActivityMonthReportBinding::inflate), PageHost {

    override fun getTitleTitle(): String = "我的月报"
    override fun getStatusLayout(): StatusLayout = binding.reportStatus

    override fun initView(savedInstanceState: Bundle?) {
        // initData and initListeners are empty, so nothing in this class replaces this empty
        // state.
        showEmpty()
    }

    override fun initData() {
    }

    override fun initListeners() {
    }
}
