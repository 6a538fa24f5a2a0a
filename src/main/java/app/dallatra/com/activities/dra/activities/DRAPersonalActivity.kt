/*
 * Serves as a personal hub screen with a transparent status bar that routes to three other
 * screens: the record list, the report and the settings. The base activity is expected to call
 * initListeners, which subscribes each of the three bound views to its own click stream. Each
 * stream opens exactly one target activity.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDraPersonalBinding
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import java.util.concurrent.TimeUnit

class DRAPersonalActivity : BaseActivity<ActivityDraPersonalBinding>() {
    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun getTitleTitle(): String = "个人中心"

    override fun isMainColor(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst lets the first click through and drops any others within the next second,
        // so a quick double tap starts one activity, not two. binding!! throws if the base class
        // has not set the binding before calling this.
        binding!!.draRecord.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { v ->
            startActivity(
                Intent(this, DRARecordListActivity::class.java)
            )
        }
        binding!!.draReport.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { v -> startActivity(Intent(this, DRAReportActivity::class.java)) }
        binding!!.draSetting.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { v -> startActivity(Intent(this, DRASettingActivity::class.java)) }
    }
}
