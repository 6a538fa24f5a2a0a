/*
 * Runs the SMS code login screen: it sends a code to the phone number from the intent, starts a
 * resend countdown, and submits the code once the input view reports it complete. Login results
 * arrive on the view model's loginModel flow, which is collected while the activity is at least
 * STARTED. LoginModelCollector then either stores the token and user id and opens MainActivity, or
 * clears the entered code. The countdown writes its remaining seconds to DrivingPrefs.remindTime,
 * so a later countdown can resume from that value.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.databinding.ActivityLoginCodeBinding
import cn.hutool.core.util.DesensitizedUtil
import cn.jpush.android.api.JPushInterface
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.onEventRegister
import com.solrino.coach.App
import com.solrino.coach.MainActivity
import com.solrino.coach.viewmodel.LoginViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.user.bean.LoginModel
import com.wynsbin.vciv.VerificationCodeInputView
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.countDown
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 登录验证码页面
 */
class LoginCodeActivity : BaseActivity<ActivityLoginCodeBinding>(ActivityLoginCodeBinding::inflate) {
    /**
     * A missing "phone" extra becomes an empty string, which is still passed to sendCode and
     * login.
     */
    val phone by lazy { intent.getStringExtra("phone") ?: "" }
    val loginViewModel by viewModels<LoginViewModel>()
    val userViewModel by viewModels<UserViewModel>()

    override fun getTitleTitle(): String = ""

    override fun isShowTitle(): Boolean = false

    override fun initData() {
        // A code is requested each time initData runs, separate from resends triggered by the
        // button.
        loginViewModel.sendCode(phone)
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so
            // results are not handled while the screen is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.loginModel.flow.collect(
                        LoginModelCollector(
                                this@LoginCodeActivity
                        )
                )
            }
        }
    }

    override fun initListeners() {
        mViewBinding.vcivCode.setOnInputListener(object :
                VerificationCodeInputView.OnInputListener {
            override fun onInput() {
            }

            override fun onComplete(content: String?) {
                // The progress dialog shown here is dismissed only in LoginModelCollector.emit.
                showPD()
                loginViewModel.login(phone, content ?: "", intent.getStringExtra("inviteCode"))
            }
        })
        mViewBinding.acquireCode.setOnClickListener {
            onResendCodeClick(it)
        }
        mViewBinding.flClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * Filled from JPush in initView and sent through requestJpush after a successful login, with
     * null sent as an empty string.
     */
    var registrationId: String? = ""
    override fun initView(bundle: Bundle?) {
        registrationId = JPushInterface.getRegistrationID(this)
        startCountDown()
        mViewBinding.tvLoginDesc.setContent("验证码已发送到 [86 — ${DesensitizedUtil.mobilePhone(phone)}](high_light)，15分钟内填写有效")
    }

    fun onResendCodeClick(view: View?) {
        startCountDown()
        loginViewModel.sendCode(phone)
    }

    fun onCloseClick(view: View?) {
        finish()
    }

    fun startCountDown() {
        val passSeconds = DrivingPrefs.remindTime
        // The saved time is reused only if it is positive and MainManager.timerCurrentTime is at
        // least 5000 ms from now in either direction; otherwise the countdown starts at 60. For
        // example, 42 saved with the timer 8 s ago gives 42, but with the timer 2 s ago gives 60.
        val totalS = if (passSeconds > 0 && abs(System.currentTimeMillis() - MainManager.timerCurrentTime) >= 5000) {
            passSeconds
        }else{
            60
        }.toInt()
        countDown(totalS, {
            // 开始回调-ui处理
            mViewBinding.acquireCode.isEnabled = false
            mViewBinding.acquireCode.isClickable = false
            mViewBinding.acquireCode.text = "${totalS}s后重新获取"
        }, {
            // 完成回调-ui处理
            mViewBinding.acquireCode.isEnabled = true
            mViewBinding.acquireCode.isClickable = true
            mViewBinding.acquireCode.text = "重新获取"
        }) {
            // 中间的回调-ui处理
            DrivingPrefs.remindTime = it.toLong()
            mViewBinding.acquireCode.text = "${it}s后重新获取"
        }
    }

    class LoginModelCollector(private val activity: LoginCodeActivity) : FlowCollector<LoginModel?> {
        override suspend fun emit(loginModel: LoginModel?) {
            activity.dismissPD()
            // A null model and a blank token are both treated as a failed login.
            val accessToken = loginModel?.accessToken ?: ""
            if (!TextUtils.isEmpty(accessToken)) {
                onEventRegister("driving", true)
                DrivingPrefs.token = accessToken
                // A missing userId is stored as -1.
                DrivingPrefs.userId = loginModel?.userId ?: -1
                activity.userViewModel.requestJpush(activity.registrationId ?: "")
                activity.startActivity(Intent(activity, MainActivity::class.java))
                App.instance().login()
            } else {
                // On failure the entered digits are cleared, so the user must type the code again.
                activity.mViewBinding.vcivCode.clearCode()
            }
        }
    }
}
