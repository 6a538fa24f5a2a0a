/*
 * Runs a phone-number registration screen: it checks the phone number, verification code,
 * agreement checkbox and, when shown, the invite code, then passes them to UserViewModel.
 * initListener sets up throttled clicks that show a loading state and call sendCode or
 * registerByPhone. The LiveData observers set up in initData dismiss that loading state. On a true
 * result, one observer starts the code countdown and the other opens LoveLoginActivity. The agreed
 * and inviteHidden flags are read by the submit handler, and the countdown timer made in initView
 * is cancelled in onDestroy.
 */
package app.dallatra.com.activities.user.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.dallatra.com.R
import app.dallatra.com.activities.user.activities.LoveLoginActivity
import app.dallatra.com.databinding.FragmentLovePhoneRegisterBinding
import app.dallatra.com.utils.CodeCountDownTimer
import app.dallatra.com.viewmodel.UserViewModel
import app.dallatra.com.base.BaseFragment
import com.velviren.core.ext.gone
import com.velviren.core.ext.isPhoneNumber
import com.velviren.core.ext.showToast
import com.velviren.core.ext.visible
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.util.concurrent.TimeUnit

class LovePhoneRegisterFragment : BaseFragment<FragmentLovePhoneRegisterBinding>() {
    private var countDownTimer: CodeCountDownTimer? = null
    private val viewModel: UserViewModel by viewModels()
    /**
     * Flipped on each checkbox click and false until the first one, so submitting is blocked until
     * the user ticks the box.
     */
    private var agreed = false

    // While hidden, the invite code is optional; otherwise it must be entered.
    var inviteHidden = true

    override fun initData() {
        // Only a true value opens the login screen; false just dismisses loading and leaves the
        // user here with their inputs.
        viewModel.logoutResult.observe(this, Observer {
            dismissLoading()
            if (it) {
                showToast("注册成功")
                activity?.let { host -> startActivity(Intent(host, LoveLoginActivity::class.java)) }
                activity?.finish()
            }
        })
        viewModel.cancellationResult.observe(this, Observer {
            dismissLoading()
            if (it) {
                // The countdown starts only from this observer, not from the button click, so a
                // false result leaves the timer idle.
                countDownTimer?.start()
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        binding.tvLogin.setOnClickListener {
            activity?.let { host -> startActivity(Intent(host, LoveLoginActivity::class.java)) }
            activity?.finish()
        }
        binding.cbAgreement.setOnClickListener {
            agreed = !agreed
            if (agreed) {
                val drawableLeft = resources.getDrawable(R.mipmap.ic_paymethod_selected)
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // set to its minimum size first or the icon would not show.
                drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
                binding.cbAgreement.setCompoundDrawables(drawableLeft, null, null, null)
            } else {
                val drawableLeft = resources.getDrawable(R.mipmap.ic_paymethod_default)
                drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
                binding.cbAgreement.setCompoundDrawables(drawableLeft, null, null, null)
            }
        }
        // throttleFirst lets the first click through and drops the rest for one second, so clicks
        // at 0 ms and 400 ms send one request.
        ViewClicks.clicks(binding.btnCode).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            val phone = binding.etPhone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号")
                return@subscribe
            }
            if (!phone.isPhoneNumber()) {
                showToast("请输入正确手机号码")
                return@subscribe
            }
            showLoading()
            viewModel.sendCode(1, phone)
        }
        ViewClicks.clicks(binding.btnNext).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            val phone = binding.etPhone.text.toString()
            val code = binding.etCode.text.toString()
            val inviteCode = binding.etInviteCode.text.toString()
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号")
                return@subscribe
            }
            if (!phone.isPhoneNumber()) {
                showToast("请输入正确手机号码")
                return@subscribe
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码")
                return@subscribe
            }
            // The checks run in order and stop at the first failure, so an empty phone with an
            // unticked agreement shows only the phone-number toast.
            if (!agreed) {
                showToast("请阅读并勾选协议")
                return@subscribe
            }
            if (!inviteHidden && TextUtils.isEmpty(inviteCode)) {
                showToast("请输入邀请码")
                return@subscribe
            }
            showLoading()
            // inviteCode is sent even while the invite row is hidden, and may then be empty.
            viewModel.registerByPhone(phone, code,inviteCode)
        }
    }

    fun updateInviteVisibility(hidden: Boolean) {
        // Kept so the submit handler knows whether an empty invite code is allowed.
        inviteHidden = hidden
        if (hidden) {
            binding.clInvite.gone()
        } else {
            binding.clInvite.visible()
        }
    }

    override fun initView(view: View) {
        countDownTimer = CodeCountDownTimer(binding.btnCode, 60000, 1000)
    }

    override fun onDestroy() {
        // The safe call tolerates a timer that was never created, since it is only assigned in
        // initView.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentLovePhoneRegisterBinding {
        return FragmentLovePhoneRegisterBinding.inflate(inflater,container,false)
    }
}
