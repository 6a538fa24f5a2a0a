/*
 * Signs a user in by email and password in two requests. The next button validates the inputs and
 * the agreement toggle, shows a dialog and asks UserViewModel for the accounts tied to the email.
 * The loginUserList observer then either opens an account picker, reports that none exist, or logs
 * in with the single account's idCode. A login result arrives through loginModel, whose observer
 * stores the credentials and closes the host activity.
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
import app.dallatra.com.activities.user.activities.LovePwdActivity
import app.dallatra.com.activities.user.activities.LoveRegisterActivity
import app.dallatra.com.activities.user.activities.LoveSelectAccountActivity
import app.dallatra.com.databinding.FragmentLoveEmailLoginBinding
import app.dallatra.com.viewmodel.UserViewModel
import app.dallatra.com.base.BaseFragment
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.showToast
import com.velviren.stepcounter.utils.RxNPBusUtils
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonHelper
import java.util.concurrent.TimeUnit

class LoveEmailLoginFragment :
    BaseFragment<FragmentLoveEmailLoginBinding>() {

    private val viewModel by viewModels<UserViewModel>()


    /**
     * Starts false, so the next button refuses to go on until the agreement view has been tapped
     * an odd number of times.
     */
    private var agreed = false


    @SuppressLint("CheckResult")
    override fun initListener() {
        binding.tvRegister.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            val intent = Intent(activity, LoveRegisterActivity::class.java)
            startActivity(intent)
        }

        // throttleFirst passes the first tap and drops further taps within the next second, so a
        // double tap opens only one screen.
        ViewClicks.clicks(binding.btnPwd)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val activity = activity ?: return@subscribe
                val intent = Intent(activity, LovePwdActivity::class.java)
                startActivity(intent)
            }

        binding.cbAgreement.setOnClickListener {
            agreed = !agreed
            if (agreed) {
                val drawable =
                    resources.getDrawable(R.mipmap.ic_paymethod_selected)
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first; otherwise the icon would be drawn at zero size.
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                binding.cbAgreement.setCompoundDrawables(drawable, null, null, null)

            } else {
                val drawable =
                    resources.getDrawable(R.mipmap.ic_paymethod_default)
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                binding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
            }
        }

        ViewClicks.clicks(binding.btnNext)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The checks run in this order: empty email, email format, empty password,
                // agreement. The first one that fails shows a toast and ends this click without
                // any request.
                val email = binding.etEmail.text.toString()
                val pwd = binding.etPwd.text.toString()
                if (TextUtils.isEmpty(email)) {
                    showToast("请输入邮箱")
                    return@subscribe
                }

                if (!email.isEmail()) {
                    showToast("请输入正确邮箱")
                    return@subscribe
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码")
                    return@subscribe
                }
                if (!agreed) {
                    showToast("请阅读并勾选协议")
                    return@subscribe
                }
                // The dialog stays up until loginUserList or loginModel emits. Only the email is
                // sent here; the password is read again later, when one of the loginUserList
                // branches runs.
                showDialog()
                viewModel.getUserSource(email)
            }


    }

    override fun initData() {
        // Each emission hides the dialog first, so a null result still dismisses it before the
        // early return.
        viewModel.loginModel.observe(this) {
            hideDialog()
            it ?: return@observe
            UserPrefs.saveAccessToken(it.accessToken)
            UserPrefs.saveUserId(it.userId)


            // Posted only after the token and user id are saved.
            RxNPBusUtils.post("love_update_user")
            activity?.finish()

        }

        viewModel.loginUserList.observe(this) {
            hideDialog()
            it ?: return@observe

            // Several accounts share this email: let the user pick one
            if (it.size > 1) {
                val json = JsonHelper.buildJsonStr(it)
                val password = binding.etPwd.text.toString()
                val activity = activity ?: return@observe
                // The password travels in the "code" extra. loginType 2 is the same value the
                // single-account branch passes to loginWithIdCode.
                val intent = Intent(activity, LoveSelectAccountActivity::class.java)
                    .putExtra("userInfoList", json)
                    .putExtra("code", password)
                    .putExtra("loginType", 2)
                startActivity(intent)
            } else if (it.isEmpty()) {
                showToast("该邮箱未注册账号")
            } else {
                // Shown again because this observer has just hidden it; the loginModel observer
                // hides it when the login result arrives. A null idCode is sent as an empty
                // string.
                showDialog()
                val user = it.first()
                viewModel.loginWithIdCode(
                    2,
                    binding.etEmail.text.toString(),
                    binding.etPwd.text.toString(),
                    idCode = user.idCode ?: ""
                )
            }

        }
    }

    override fun initView(view: View) {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): FragmentLoveEmailLoginBinding {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentLoveEmailLoginBinding.inflate(inflater, container, false)
    }
}
