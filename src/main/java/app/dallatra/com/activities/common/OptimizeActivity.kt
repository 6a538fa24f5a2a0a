/*
 * Walks the user through a five-step device setup guide, where the step counter decides which
 * title, text, image and button label are shown. On creation the first step is skipped if the app
 * is already exempt from battery optimization. Clicks then move the counter forward, but the first
 * step moves forward only after the permission request succeeds. Moving past step 5 closes the
 * screen.
 */
package app.dallatra.com.activities.common

import android.annotation.SuppressLint
import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityOptimizeBinding
import app.dallatra.com.utils.PermissionUtils
import com.velviren.core.base.BaseActivity
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.OnPermissionCallback
import cn.evvitra.ad.inland.util.PermissionChecker as PermissionRequest
import java.util.concurrent.TimeUnit

class OptimizeActivity : BaseActivity<ActivityOptimizeBinding>() {

    /**
     * Current guide step, 1 to 5 while shown, and reaching 6 finishes the activity. It changes
     * only in checkBatteryAndAdvance, onProcessClicked and PermissionCallback, and each of these
     * calls updateStepUi afterwards.
     */
    private var step = 1

    override fun getTitleTitle(): String = "优化设备设置"

    override fun statusBarColor(): Int = R.color.transparent

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun isMainColor(): Boolean {
        return true
    }

    override fun initData() {

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a double tap cannot advance two steps at once.
        ViewClicks.clicks(binding!!.btnProcess).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onProcessClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the click listener is attached, so the first rendered step already reflects
        // the battery exemption state.
        checkBatteryAndAdvance()
        initListeners()

    }

    private fun checkBatteryAndAdvance() {
        // When the exemption is already in place, step becomes 2 before the first render, so the
        // user never sees the battery page.
        if (PermissionUtils.isBatteryOptimizationIgnored(this)) {
            step++
        }
        updateStepUi()
    }

    private fun onProcessClicked(it: Any) {
        // A click on step 1 does not advance by itself, because only PermissionCallback advances
        // it once every requested permission is reported granted.
        if (step == 1) {
            PermissionRequest(this)
                .permission("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                .request(PermissionCallback(this))
        } else {
            step++
            updateStepUi()
        }
    }

    private fun updateStepUi() {
        // Clicking the button on step 5 makes step 6, which closes the screen instead of rendering
        // a page.
        if (step >= 6) {
            finish()
            return
        }
        // For example, step 3 shows "Step 3/5".
        binding!!.tvStepTitle?.text = "Step $step/5"
        when (step) {
            1 -> {
                binding!!.tvStep?.text = "电池优化"
                binding!!.tvStepContent?.text = resources.getString(R.string.optimize_1)
                binding!!.ivStep?.setImageResource(R.mipmap.ic_optimize_1)
                binding!!.btnProcess?.text = "设置"
            }
            2 -> {
                binding!!.tvStep?.text = "省电模式"
                binding!!.tvStepContent?.text = resources.getString(R.string.optimize_2)
                binding!!.ivStep?.setImageResource(R.mipmap.ic_optimize_2)
                binding!!.btnProcess?.text = "知道了"
            }
            3 -> {
                binding!!.tvStep?.text = "允许后台活动"
                binding!!.tvStepContent?.text = resources.getString(R.string.optimize_3)
                binding!!.ivStep?.setImageResource(R.mipmap.ic_optimize_3)
                binding!!.btnProcess?.text = "知道了"
            }
            4 -> {
                binding!!.tvStep?.text = "自启动"
                binding!!.tvStepContent?.text = resources.getString(R.string.optimize_4)
                binding!!.ivStep?.setImageResource(R.mipmap.ic_optimize_4)
                binding!!.btnProcess?.text = "知道了"
            }
            5 -> {
                binding!!.tvStep?.text = "设置完成"
                binding!!.tvStepContent?.text = resources.getString(R.string.optimize_5)
                binding!!.ivStep?.setImageResource(R.mipmap.ic_optimize_5)
                binding!!.btnProcess?.text = "完成"
                // The completion flag is written as soon as step 5 is displayed, before the user
                // taps the final button.
                UserPrefs.setOptimizeDone(true)
            }
        }
    }

    /**
     * Holds the activity so it can advance its step. A partial grant returns early and leaves step
     * at 1, so the user can tap again to retry.
     */
    private class PermissionCallback(private val activity: OptimizeActivity) : OnPermissionCallback {
        override fun onGranted(list: List<String>?, allGranted: Boolean) {
            if (!allGranted) return
            activity.step++
            activity.updateStepUi()
        }

    }

}
