/*
 * Runs the screen where the user types an SMS verification code to change their phone number. On
 * open it shows the masked number and starts a 60-second lock on the resend button. Filling every
 * code box calls bindUserPhone, and tapping resend calls sendCode. Each request first shows a
 * progress dialog, which the matching collector dismisses when the view model's flow emits a
 * result.
 */
package com.solrino.coach.activities

import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.dallatra.com.databinding.ActivityUpdatePhoneCodeBinding

import cn.hutool.core.util.DesensitizedUtil
import cn.evvitra.ad.inland.util.toast

import com.solrino.coach.viewmodel.LoginViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.wynsbin.vciv.VerificationCodeInputView
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.countDown
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 输入验证码
 */
class UpdatePhoneCodeActivity :
    BaseActivity<ActivityUpdatePhoneCodeBinding>(ActivityUpdatePhoneCodeBinding::inflate) {

    /**
     * Read lazily from the "phone" intent extra; if it is missing, an empty string is displayed
     * and sent to both requests.
     */
    private val phone by lazy { intent.getStringExtra("phone") ?: "" }

    private val loginViewModel: LoginViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    override fun getTitleTitle(): String {
        return "输入验证码"
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, is cancelled when it
            // stops and restarts when it returns, so results never touch a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.smsCodeMode.flow.collect(SendCodeCollector(this@UpdatePhoneCodeActivity))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.bindPhoneModel.flow.collect(BindPhoneCollector(this@UpdatePhoneCodeActivity))
            }
        }
    }

    override fun initListeners() {
        mViewBinding.vcivCode.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            // Called once all boxes are filled.
            override fun onComplete(code: String?) {
                mViewBinding.acquireCodeError.gone()
                showPD()
                // A null code is sent as an empty string.
                userViewModel.bindUserPhone(phone, code ?: "")
            }

            override fun onInput() {
                mViewBinding.acquireCodeError.gone()
            }

        })

        // The button can only be tapped after the countdown's end callback re-enables it.
        mViewBinding.acquireCode.setOnClickListener {
            showPD()
            loginViewModel.sendCode(phone)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        showCodeSentDesc()
        // The lock starts on open, before any resend, because a code is treated as already sent
        // when this screen appears.
        startCountDown()

    }

    companion object {
        const val COUNTDOWN_SECONDS = 60
    }

    private fun startCountDown() {
        countDown(
            time = COUNTDOWN_SECONDS,
            start = {
                mViewBinding.acquireCode.isEnabled = false
                mViewBinding.acquireCode.isClickable = false
                mViewBinding.acquireCode.text = "60s后重新获取"
            }, end = {
                mViewBinding.acquireCode.isEnabled = true
                mViewBinding.acquireCode.isClickable = true
                mViewBinding.acquireCode.text = "重新获取"
            }) {
            // Called on each tick with the seconds left, so 45 shows "45s后重新获取".
            mViewBinding.acquireCode.text = "${it}s后重新获取"
        }
    }

    private fun showCodeSentDesc() {
        // DesensitizedUtil.mobilePhone hides the middle digits, so 13812345678 appears as
        // 138****5678.
        mViewBinding.tvCodeDesc.text =
            "验证码已发送至 +86 ${DesensitizedUtil.mobilePhone(phone)}，请在5分钟内填写"
    }

    private class SendCodeCollector(private val activity: UpdatePhoneCodeActivity) :
        FlowCollector<Boolean> {
        /**
         * On success it clears the boxes, hides the error and restarts the lock. On failure it
         * only shows a toast, so resend stays available.
         */
        override suspend fun emit(value: Boolean) {
            activity.dismissPD()
            if (value) {
                activity.toast("验证码已发送")
                activity.mViewBinding.vcivCode.clearCode()
                activity.mViewBinding.acquireCodeError.gone()
                activity.startCountDown()
            } else {
                activity.toast("验证码发送失败")
            }
        }
    }

    private class BindPhoneCollector(private val activity: UpdatePhoneCodeActivity) :
        FlowCollector<Boolean> {
        /**
         * On failure it clears the boxes and shows the error line, which onInput hides again once
         * the user types.
         */
        override suspend fun emit(value: Boolean) {
            activity.dismissPD()
            if (value) {
                activity.toast("更改成功")
                activity.finish()
            } else {
                activity.mViewBinding.vcivCode.clearCode()
                activity.mViewBinding.acquireCodeError.visible()
            }
        }
    }
}
