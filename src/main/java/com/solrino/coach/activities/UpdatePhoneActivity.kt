/*
 * Collects a phone number, sends a verification code for it and, once that succeeds, opens
 * UpdatePhoneCodeActivity carrying the number. The text watcher writes the phoneNumber field and
 * refreshes the button. The click handler reads that field to request the code. The result flow
 * from LoginViewModel then closes the progress dialog and either moves on or shows a toast.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.databinding.ActivityUpdatePhoneBinding
import cn.hutool.core.lang.Validator
import cn.evvitra.ad.inland.util.TextChangedCallback
import cn.evvitra.ad.inland.util.TextChangedWatcher
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.utils.TextWeightUtils
import com.solrino.coach.viewmodel.LoginViewModel
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * 更改手机号
 */
class UpdatePhoneActivity : BaseActivity<ActivityUpdatePhoneBinding>(ActivityUpdatePhoneBinding::inflate) {

    override fun getTitleTitle(): String = "更改手机号"

    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Holds only the digits from the input, so the send request and the "phone" extra use the same
     * cleaned value.
     */
    private var phoneNumber: String = ""

    override fun initData() {
        lifecycleScope.launch {
            // Results are collected only while the screen is at least STARTED, and collection
            // restarts each time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.smsCodeMode.flow.collect { success ->
                    dismissPD()
                    // The dialog opened on click is dismissed on both outcomes.
                    if (success) {
                        val intent = Intent(this@UpdatePhoneActivity, UpdatePhoneCodeActivity::class.java)
                        intent.putExtra("phone", phoneNumber)
                        startActivity(intent)
                        // Finishing here means going back from the code screen does not return to
                        // this one.
                        finish()
                    } else {
                        toast("验证码发送失败")
                    }
                }
            }
        }
    }

    override fun initListeners() {
        val textWatch = TextChangedWatcher()
        mViewBinding.etPhone.addTextChangedListener(textWatch)
        textWatch.textChangedCallback = object : TextChangedCallback {
            override fun afterTextChanged(editString: String?, showOrHide: Boolean) {
                // Keep only the digits of the trimmed input
                phoneNumber = editString?.trim().orEmpty().filter { it.isDigit() }
                // For example, " 138-0013-8000 " becomes 13800138000. A null input becomes empty
                // and disables the button.
                updateSendButtonState()
            }
        }

        mViewBinding.btnSendCode.setOnClickListener {
            if (!Validator.isMobile(phoneNumber)) {
                toast("请输入正确手机号")
                return@setOnClickListener
            }
            showPD()
            loginViewModel.sendCode(phoneNumber)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        TextWeightUtils.applyFontWeight(mViewBinding.btnSendCode, TextWeightUtils.FontWeight.MEDIUM)

        // phoneNumber starts empty, so the button begins disabled.
        updateSendButtonState()
    }

    private fun updateSendButtonState() {
        mViewBinding.btnSendCode.isEnabled = Validator.isMobile(phoneNumber)
    }

}
