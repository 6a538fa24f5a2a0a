/*
 * Handles login by verification code for an account that may be a phone number or an e-mail
 * address. The code button checks the account, shows a progress dialog and calls sendCode. A true
 * value on cancellationResult starts a 60-second countdown on that button. The next button checks
 * the account, the code and the agreement toggle, then calls login. When loginModel emits a
 * result, the token and user id are saved to UserPrefs, the App is marked logged in, a bus event
 * is posted, HomeActivity opens and this screen finishes.
 */
package app.dallatra.com.activities.user.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.solrino.coach.App
import app.dallatra.com.R
import app.dallatra.com.activities.HomeActivity
import app.dallatra.com.databinding.ActivityDraLoginBinding
import app.dallatra.com.utils.CodeCountDownTimer
import app.dallatra.com.viewmodel.UserViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.isPhone
import com.velviren.core.ext.toast
import com.velviren.stepcounter.utils.RxNPBusUtils
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.util.concurrent.TimeUnit
import prefs.UserPrefs

class DRALoginActivity : BaseActivity<ActivityDraLoginBinding>() {

    /**
     * Holds the agreement toggle by hand. It flips on each click of cbAgreement and must be true
     * before login.
     */
    private var agreed = false
    private val viewModel: UserViewModel by viewModels()
    private var countDownTimer: CodeCountDownTimer? = null

    override fun isShowTitle(): Boolean = false

    override fun getTitleTitle() = ""

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar.apply { immerBar.statusBarColor(R.color.tran) }.statusBarDarkFont(true)
            .titleBar(mViewBinding.clRoot)
            .init()
        // Runs 60,000 ms in 1,000 ms ticks, which gives 60 ticks, and is bound to btnCode. It is
        // created here so the cancellationResult observer can start it.
        countDownTimer = CodeCountDownTimer(mViewBinding.btnCode, 60 * 1000L, 1000L)
    }

    override fun onDestroy() {
        // Cancels any running countdown and drops the reference before teardown.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun initData() {
        viewModel.loginModel.observe(this@DRALoginActivity, Observer {
            // Dismisses the progress dialog first, so it closes even when the emitted value is
            // null and nothing else runs.
            dismissPD()
            it?.apply {
                UserPrefs.accessToken = accessToken
                UserPrefs.userId = userId
                App.instance().login = true
                // Posted after UserPrefs is written, so any listener reading the prefs sees the
                // new token and user id.
                RxNPBusUtils.post("love_update_user")
                startActivity(Intent(this@DRALoginActivity, HomeActivity::class.java))
                finish()
            }
        })
        viewModel.cancellationResult.observe(this@DRALoginActivity, Observer {
            dismissPD()
            if (it == true) {
                countDownTimer?.start()
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.cbAgreement.setOnClickListener {
            agreed = !agreed
            if (agreed) {
                val drawable = resources.getDrawable(R.mipmap.ic_paymethod_selected)
                // setCompoundDrawables draws nothing without bounds, unlike the
                // WithIntrinsicBounds variant, so bounds are set to the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mViewBinding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
            } else {
                val drawable = resources.getDrawable(R.mipmap.ic_paymethod_default)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mViewBinding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
            }
        }
        mViewBinding.flBack.setOnClickListener {
            finish()
        }
        // throttleFirst lets the first click through and drops any others within 1 second, so a
        // double tap sends one request.
        ViewClicks.clicks(mViewBinding.btnCode).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val account = mViewBinding.etPhone.text.toString()
            if (TextUtils.isEmpty(account)) {
                toast("请输入邮箱或手机号")
                return@subscribe
            }
            // Accepts either format; an account that matches neither is rejected before any
            // request or dialog.
            if (!account.isPhone() && !account.isEmail()) {
                toast("请输入正确邮箱或手机号")
                return@subscribe
            }
            showPD()
            // 1 = phone number, 2 = e-mail
            val loginType = if (account.isPhone()) 1 else 2
            viewModel.sendCode(loginType, account)
        }
        ViewClicks.clicks(mViewBinding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val account = mViewBinding.etPhone?.text?.toString() ?: ""
            val code = mViewBinding.etCode?.text?.toString() ?: ""
            if (TextUtils.isEmpty(account)) {
                toast("请输入手机号或邮箱")
                return@subscribe
            }
            if (!account.isPhone() && !account.isEmail()) {
                toast("请输入正确手机号或邮箱")
                return@subscribe
            }
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码")
                return@subscribe
            }
            // Checked last, so field errors are shown before the agreement prompt.
            if (!agreed) {
                toast("请阅读并勾选协议")
                return@subscribe
            }
            // Uses the same mapping as the code button. A value that passes isPhone is sent as 1
            // even if it would also pass isEmail.
            val loginType = if (account.isPhone()) 1 else 2
            showPD()
            viewModel.login(loginType, mViewBinding.etPhone.text.toString(), mViewBinding.etCode.text.toString())
        }
    }
}
