/*
 * Drives a password-reset form: sendCode and submitReset each check the typed fields, show a
 * progress indicator and hand the request to UserViewModel, and the LiveData observers registered
 * in initData dismiss that indicator when a result arrives. A true changeLoginResult closes the
 * screen, while a true cancellationResult starts a 60-second countdown on the code button. Taps on
 * both buttons are throttled to one per second. The timer is built in initView and cancelled in
 * onDestroy.
 */
package app.dallatra.com.activities.user.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityLovePwdBinding
import app.dallatra.com.utils.CodeCountDownTimer
import app.dallatra.com.viewmodel.UserViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.showToast
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.util.concurrent.TimeUnit

class LovePwdActivity : BaseActivity<ActivityLovePwdBinding>() {
    private val userViewModel by viewModels<UserViewModel>()
    /**
     * Created in initView and started only when cancellationResult emits true; the safe calls let
     * the observer and onDestroy run even if it was never built.
     */
    private var codeTimer: CodeCountDownTimer? = null

    override fun getTitleTitle(): String {
        return "重置密码"
    }

    override fun isMainColor(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return R.color.tran
    }

    override fun initData() {
        // Each emission dismisses the progress indicator raised by showPD; only true finishes the
        // screen, so on false the form stays open with its input intact.
        userViewModel.changeLoginResult.observe(this){
            dismissPD()
            if (it){
                showToast(this, "重置密码成功")
                finish()
            }
        }
        userViewModel.cancellationResult.observe(this){
            dismissPD()
            if (it){
                codeTimer?.start()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes the first tap and drops any further taps in the following second,
        // so a double tap sends one request.
        ViewClicks.clicks(mViewBinding.btnCode).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            sendCode()
        }
        ViewClicks.clicks(mViewBinding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            submitReset()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.apply {
            // 60000 ms in total with 1000 ms ticks gives 60 countdown steps on btnCode.
            codeTimer = CodeCountDownTimer(btnCode, 60000L, 1000L)
        }
    }

    override fun onDestroy() {
        // Stopping the countdown here keeps it from ticking against views of a screen that is
        // gone.
        codeTimer?.cancel()
        super.onDestroy()
    }

    private fun sendCode(){
        val email = mViewBinding.etEmail.text.toString()
        if (email.isEmpty()) {
            showToast(this, "请输入邮箱")
            return
        }
        if (!email.isEmail()) {
            showToast(this, "请输入正确邮箱")
            return
        }
        // The progress indicator stays up until one of the observers in initData calls dismissPD.
        showPD()
        userViewModel.sendCode( 2,  email)
    }

    private fun submitReset(){
        val email = mViewBinding.etEmail.text.toString()
        val password = mViewBinding.etPwd.text.toString()
        val code = mViewBinding.etCode.text.toString()
        // Checks run email, then code, then password, and stop at the first failure, so each tap
        // shows at most one toast.
        if (email.isEmpty()){
            showToast(this, "请输入邮箱")
            return
        }
        if (!email.isEmail()){
            showToast(this, "请输入正确邮箱")
            return
        }
        if (code.isEmpty()){
            showToast(this, "请输入验证码")
            return
        }
        if (password.isEmpty()){
            showToast(this, "请输入密码")
            return
        }
        showPD()
        userViewModel.forgetPassword(code, email, password)
    }
}
