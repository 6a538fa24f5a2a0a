/*
 * Drives an email sign-up screen: it validates the email, code, password, agreement tick and
 * optional invite code, then passes them to UserViewModel. Button taps go through one-second
 * throttles into handlers that call showLoading and start a view-model request. The observers in
 * initData call dismissLoading and react to the outcome. A shared countdown timer on the code
 * button starts only when cancellationResult reports true. The `agreed` flag and `inviteHidden`
 * decide which inputs onNextClick requires.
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
import app.dallatra.com.R
import app.dallatra.com.activities.user.activities.LoveLoginActivity
import app.dallatra.com.activities.user.activities.LovePwdActivity
import app.dallatra.com.databinding.FragmentLoveEmailRegisterBinding
import app.dallatra.com.utils.CodeCountDownTimer
import app.dallatra.com.viewmodel.UserViewModel
import app.dallatra.com.base.BaseFragment
import com.velviren.core.ext.hide
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.show
import com.velviren.core.ext.showToast
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.util.concurrent.TimeUnit

class LoveEmailRegisterFragment : BaseFragment<FragmentLoveEmailRegisterBinding>() {
    val viewModel by viewModels<UserViewModel>()
    /**
     * Created in initView and cancelled in onDestroy, so it is null before the view is set up.
     */
    private var countDownTimer: CodeCountDownTimer? = null
    /**
     * Flipped on every tap of cbAgreement; onNextClick refuses to submit while it is false.
     */
    private var agreed = false

    //是否隐藏邀请码 true隐藏 false不隐藏
    var inviteHidden = true

    /**
     * Reads binding, so it must only be called once the view exists; it also changes whether
     * onNextClick requires an invite code.
     */
    fun updateInviteHidden(inviteHidden: Boolean) {
        this.inviteHidden = inviteHidden
        if (inviteHidden) {
            binding.clInvite.hide()
        } else {
            binding.clInvite.show()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLoveEmailRegisterBinding {
        return FragmentLoveEmailRegisterBinding.inflate(
            inflater, container, false
        )
    }

    override fun initView(view: View) {
        // Set to 60000 and 1000, presumably a one-minute countdown in one-second steps.
        countDownTimer = CodeCountDownTimer(binding.btnCode, 60000, 1000)
    }

    override fun onDestroy() {
        // Cancelled before super so no timer callback can still touch the button once the fragment
        // is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        binding.tvLogin.setOnClickListener {
            openLogin(it)
        }
        binding.cbAgreement.setOnClickListener {
            onAgreementToggled(it)
        }

        // throttleFirst lets only the first tap in each one-second window through, so double taps
        // do not send duplicate requests.
        ViewClicks.clicks(binding.btnPwd)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                openPasswordPage(it)
            }
        ViewClicks.clicks(binding.btnCode)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onSendCodeClick(it)
            }

        ViewClicks.clicks(binding.btnNext)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onNextClick(it)
            }
    }


    override fun initData() {
        // Each emission closes the spinner opened by onNextClick or onSendCodeClick; only true
        // leads to the login screen, and the host activity is finished so Back does not return
        // here.
        viewModel.logoutResult.observe(this) {
            dismissLoading()
            if (it) {
                showToast("注册成功")
                activity?.let { activity ->
                    startActivity(Intent(activity, LoveLoginActivity::class.java))
                }
                activity?.finish()
            }
        }
        viewModel.cancellationResult.observe(this) {
            dismissLoading()
            if (it) {
                // The countdown starts here, when the request succeeds, not when the code button
                // is tapped.
                countDownTimer?.start()
            }
        }
    }

    private fun onAgreementToggled(view: View) {
        agreed = !agreed
        if (agreed) {
            val drawable = resources.getDrawable(R.mipmap.ic_paymethod_selected)
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken
            // from the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
        } else {
            val drawable = resources.getDrawable(R.mipmap.ic_paymethod_default)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
        }
    }

    private fun onNextClick(view: Any?) {
        val email = binding.etEmail.text.toString()
        val pwd = binding.etPwd.text.toString()
        val code = binding.etCode.text.toString()
        val invite = binding.etInviteCode.text.toString()
        // Checks stop at the first failure in this order: email, email format, code, password,
        // agreement, invite; each shows one toast and returns.
        if (TextUtils.isEmpty(email)) {
            showToast("请输入邮箱")
            return
        }
        if (!email.isEmail()) {
            showToast("请输入正确邮箱")
            return
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码")
            return
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码")
            return
        }
        if (!agreed) {
            showToast("请阅读并勾选协议")
            return
        }
        // The invite code is required only while its row is shown; when hidden, the value is still
        // passed, possibly empty.
        if (!inviteHidden && TextUtils.isEmpty(invite)) {
            showToast("请输入邀请码")
            return
        }
        showLoading()
        viewModel.registerByEmail(
            email, pwd, code, invite
        )
    }

    private fun onSendCodeClick(view: Any?) {
        val email = binding.etEmail.text.toString()
        // Uses the same email checks as onNextClick, so an invalid address never reaches sendCode.
        if (TextUtils.isEmpty(email)) {
            showToast("请输入邮箱")
            return
        }
        if (!email.isEmail()) {
            showToast("请输入正确邮箱")
            return
        }
        showLoading()
        viewModel.sendCode(2, email)

    }

    private fun openPasswordPage(it: Any?) {
        activity?.let { activity ->
            startActivity(Intent(activity, LovePwdActivity::class.java))
        }

    }

    private fun openLogin(it: View) {
        activity?.let { activity ->
            startActivity(Intent(activity, LoveLoginActivity::class.java))
        }
        // Unlike openPasswordPage, this also finishes the host activity.
        activity?.finish()
    }
}
