/*
 * Loads a status code through DraViewModel and uses it to decide which screen the start button
 * opens. initData starts a load, and the observer set up in initListeners caches the status and
 * saves the driver id and status to UserPrefs. The observer navigates only after the user has
 * pressed start. A start press either routes straight from the cached status or shows a progress
 * dialog and reloads, leaving the observer to finish the navigation. The personal and record
 * buttons open fixed screens, and clicks on start, personal and record are throttled to one per
 * second.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDraHomeBinding
import app.dallatra.com.viewmodel.DraViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.showToast
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import prefs.UserPrefs
import java.util.concurrent.TimeUnit

class DraHomeActivity : BaseActivity<ActivityDraHomeBinding>() {

    /**
     * Starts at -1 so onStartClicked can tell a load that has not finished from one that returned
     * no status.
     */
    private var status: Int? = -1

    /**
     * Set by the first start press and never cleared, so every later status emission also
     * navigates.
     */
    private var startRequested = false

    private val viewModel: DraViewModel by viewModels()

    override fun getTitleTitle(): String = ""

    override fun statusBarColor(): Int = R.color.transparent

    override fun isShowTitle(): Boolean = false

    override fun initView(bundle: Bundle?) {

    }

    override fun initData() {
        viewModel.loadStatus()
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mBinding!!.flBack.setOnClickListener { onBackClicked(it) }

        ViewClicks.clicks(mBinding!!.clStart).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onStartClicked()
            }

        ViewClicks.clicks(mBinding!!.clPersonal).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onPersonalClicked()
            }

        ViewClicks.clicks(mBinding!!.clRecord)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onRecordClicked()
            }

        // A null result leaves status null, so the next start press reloads instead of routing. A
        // missing driver id or status is saved as 0.
        viewModel.statusEvent.observe(this) {
            dismissPD()
            status = it?.status
            if (it != null) {
                UserPrefs.setDriverId(it.driverId ?: 0)
                UserPrefs.setDraStatus(status ?: 0)
                // Without this check the load started by initData would open a screen before the
                // user asked.
                if (startRequested) {
                    navigateByStatus(status)
                }
            } else if (startRequested) {
                showToast("网络错误")
            }
        }
    }

    private fun onStartClicked() {
        startRequested = true
        // -1 means the status has not been loaded yet; null means the last load gave no status
        if (status != -1 && status != null) {
            navigateByStatus(status)
        } else {
            showPD()
            viewModel.loadStatus()
        }
    }

    private fun navigateByStatus(status: Int?) {
        // For example, status 3 opens DRAActivity with isComplete set to true, while null or any
        // value outside 0 to 4 does nothing.
        when (status) {
            0 -> startActivity(Intent(this, DRAVipActivity::class.java))
            1 -> startActivity(Intent(this, DRAInfoActivity::class.java))
            2 -> startActivity(Intent(this, DRAActivity::class.java))
            3 -> startActivity(Intent(this, DRAActivity::class.java).putExtra("isComplete", true))
            4 -> showToast("公司未购买该服务")
        }
    }


    private fun onPersonalClicked() {
        startActivity(Intent(this, DRAPersonalActivity::class.java))
    }


    private fun onRecordClicked() {
        startActivity(Intent(this, DRAReportActivity::class.java))
    }

    private fun onBackClicked(view: View) {
        finish()
    }

}
