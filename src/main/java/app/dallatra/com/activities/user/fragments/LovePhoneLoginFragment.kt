/*
 * Runs a two-step phone-and-code login: the user taps to request a code, then taps to look up the
 * phone number's accounts and log in. Clicks on the code and next buttons reach validation
 * methods, which call UserViewModel, and the results come back through three LiveData observers
 * registered in initData. A successful code send starts a 60-second countdown on the code button.
 * The account lookup either opens the account-selection screen, shows a toast, or logs in with the
 * only account found. The login result saves the token and user id, posts a bus event and finishes
 * the host activity.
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
import app.dallatra.com.activities.user.activities.LoveRegisterActivity
import app.dallatra.com.activities.user.activities.LoveSelectAccountActivity
import app.dallatra.com.databinding.FragmentLovePhoneLoginBinding
import app.dallatra.com.utils.CodeCountDownTimer
import app.dallatra.com.viewmodel.UserViewModel
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import app.dallatra.com.base.BaseFragment
import com.velviren.core.ext.isPhoneNumber
import com.velviren.core.ext.toast
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.util.concurrent.TimeUnit
import cn.evvitra.ad.inland.util.JsonSerializer as JsonHelper
import prefs.UserPrefs

// 手机号 + 验证码 登录碎片
class LovePhoneLoginFragment : BaseFragment<FragmentLovePhoneLoginBinding>() {

    // 用户相关 ViewModel，作用域为当前碎片
    private val userViewModel by viewModels<UserViewModel>()

    // 发送验证码倒计时工具
    private var codeTimer: CodeCountDownTimer? = null

    // 是否勾选了用户协议 / 隐私协议
    private var agreementChecked: Boolean = false

    // 初始化视图
    override fun initView(view: View) {
        // 创建倒计时对象，验证码发送成功后会开始倒计时
        codeTimer = CodeCountDownTimer(binding.btnCode, 60000, 1000)
    }

    /**
     * Cancelling first stops the countdown from updating btnCode once the fragment is destroyed.
     */
    override fun onDestroy() {
        codeTimer?.cancel()
        super.onDestroy()
    }

    // 绑定视图层事件监听
    @SuppressLint("CheckResult")
    override fun initListener() {
        // 注册入口
        binding.tvRegister.setOnClickListener { onRegisterClick(it) }
        // 协议勾选框
        binding.cbAgreement.setOnClickListener { onAgreementClick(it) }
        // 发送验证码与下一步登录，使用节流避免连续多次点击请求
        ViewClicks.clicks(binding.btnCode)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::onSendCodeClick)
        // throttleFirst passes the first click and drops the rest for one second, so taps at 0s,
        // 0.4s and 1.2s handle only 0s and 1.2s.
        ViewClicks.clicks(binding.btnNext)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::onLoginClick)
    }

    // 订阅数据层回调，更新界面状态
    override fun initData() {
        // 登录成功后保存令牌与用户标识，通知更新用户信息，再关闭页面
        userViewModel.loginModel.observe(this) {
            // Runs on every emission, including null, so the spinner started before the request
            // always closes.
            dismissLoading()
            it?.let { data ->
                UserPrefs.saveAccessToken(data.accessToken)
                UserPrefs.saveUserId(data.userId)
                RxNPBusUtils.post("love_update_user")
                hostActivity?.finish()
            }
        }
        // 验证码发送成功后开启倒计时
        userViewModel.cancellationResult.observe(this) { isSuccess ->
            dismissLoading()
            // On false only the loading dialog is closed, and the countdown does not start.
            if (isSuccess) {
                codeTimer?.start()
            }
        }
        // 登录返回多个账号时跳转到选择页面，否则取第一个账号继续登录
        userViewModel.loginUserList.observe(this) { list ->
            dismissLoading()
            // A null list only closes the loading dialog.
            if (list != null) {
                if (list.size > 1) {
                    // With several accounts, the list is passed as a JSON string, along with the
                    // entered code and loginType 1, to LoveSelectAccountActivity.
                    val userInfoList = JsonHelper.buildJsonStr(list)
                    val code = binding.etCode.text.toString()
                    val host = hostActivity
                    if (host != null) {
                        val intent = Intent(host, LoveSelectAccountActivity::class.java)
                        intent.putExtra("userInfoList", userInfoList)
                        intent.putExtra("code", code)
                        intent.putExtra("loginType", 1)
                        startActivity(intent)
                    }
                } else if (list.isEmpty()) {
                    toast("未找到该手机号对应的账号")
                } else {
                    // With exactly one account, loading is shown again because the observer
                    // dismissed it above. Login then continues with that account's idCode, and a
                    // null idCode becomes an empty string.
                    showLoading()
                    val userInfo = list.first()
                    userViewModel.loginWithIdCode(
                        1,
                        binding.etPhone.text.toString(),
                        binding.etCode.text.toString(),
                        userInfo.idCode ?: ""
                    )
                }
            }
        }
    }

    // 跳转到手机号注册页面
    private fun onRegisterClick(view: View) {
        val host = hostActivity
        if (host != null) {
            startActivity(Intent(host, LoveRegisterActivity::class.java))
        }
    }

    // 切换协议勾选状态并刷新按钮图标
    private fun onAgreementClick(view: View) {
        // This flag, not the view's own state, is what onLoginClick checks. The icon is switched
        // to match it.
        agreementChecked = !agreementChecked
        if (agreementChecked) {
            val drawable = resources.getDrawable(R.mipmap.ic_paymethod_selected)
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size here.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
        } else {
            val drawable = resources.getDrawable(R.mipmap.ic_paymethod_default)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
        }
    }

    // 点击获取验证码，先校验手机号格式再请求验证码
    private fun onSendCodeClick(it: Any) {
        // An empty or badly formatted number is reported with a toast, and no request is sent.
        val phone = binding.etPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号")
            return
        }
        if (phone.isPhoneNumber().not()) {
            toast("请输入正确手机号码")
            return
        }
        // The cancellationResult observer closes this loading dialog.
        showLoading()
        userViewModel.sendCode(1,phone)
    }

    // 点击下一步登录，校验必填信息并触发登录请求
    private fun onLoginClick(it: Any) {
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号")
            return
        }
        // The checks run in order: phone present, phone format, code present, agreement ticked.
        // The first failure shows its toast and returns.
        if (phone.isPhoneNumber().not()) {
            toast("请输入正确手机号码")
            return
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码")
            return
        }
        if (agreementChecked.not()) {
            toast("请阅读并勾选协议")
            return
        }
        showLoading()
        // Login starts with an account lookup by phone, and the result arrives in the
        // loginUserList observer.
        userViewModel.getUserSource(phone)
    }

    // 创建绑定对象
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLovePhoneLoginBinding {
        // attachToParent is false, so the fragment manager attaches the view to the container
        // itself.
        return FragmentLovePhoneLoginBinding.inflate(inflater, container, false)
    }
}
