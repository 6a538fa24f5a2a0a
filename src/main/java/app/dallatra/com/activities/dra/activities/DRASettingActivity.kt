/*
 * Settings screen with a main-colour title bar and a transparent status bar. Its only action opens
 * DrivingPermissionActivity when the draPermission view is tapped.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.activities.common.DrivingPermissionActivity
import app.dallatra.com.databinding.ActivityDraSettingBinding
import com.velviren.core.base.BaseActivity
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.util.concurrent.TimeUnit

class DRASettingActivity : BaseActivity<ActivityDraSettingBinding>() {


    @SuppressLint("CheckResult")
    override fun initListeners() {
        with(binding!!) {
            // Within one second of a handled tap, further taps are ignored, so a quick double tap
            // starts DrivingPermissionActivity only once.
            ViewClicks.clicks(draPermission).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    startActivity(Intent(this@DRASettingActivity, DrivingPermissionActivity::class.java))
                }
        }

    }

    override fun getTitleTitle(): String = "设置"

    override fun isMainColor(): Boolean = true

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
