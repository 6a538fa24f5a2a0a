/*
 * Shows the user's profile page: a header with name, phone, avatar and company, plus rows that
 * open login, profile, company binding, report, course, web agreements, update checks and a WeChat
 * customer-service chat. Login state is read from the token in UserPrefs when the view is created
 * and whenever the fragment is shown again. With a token it asks UserViewModel for user info,
 * whose observer copies the fields into UserPrefs and the header; without one it resets the header
 * and opens the login screen. String events on the shared Rx bus trigger a refetch or the
 * logged-out reset, and the bus subscription is released in onDestroy.
 */
package app.dallatra.com.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dallatra.com.R
import app.dallatra.com.activities.common.LoveCompanyActivity
import app.dallatra.com.activities.common.LovePersonalActivity
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.course.backupcourse.BackUpCourseStudyActivity
import app.dallatra.com.activities.dra.activities.DRAReportActivity
import app.dallatra.com.activities.user.activities.DRALoginActivity
import app.dallatra.com.databinding.FragmentDraMeBinding
import app.dallatra.com.dialogs.AppUpdateDialog
import app.dallatra.com.viewmodel.DraViewModel
import app.dallatra.com.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.dallatra.com.base.BaseFragment
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.core.ext.toast
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import prefs.UserPrefs
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

class DRAMeFragment : BaseFragment<FragmentDraMeBinding>() {

    private val userViewModel: UserViewModel by viewModels()

    private val draViewModel: DraViewModel by viewModels()

    override fun initData() {

        // Each non-null user info is written to UserPrefs before the header is filled, so later
        // reads of those prefs match what is shown; null fields become empty strings.
        userViewModel.rraUserInfo.observe(this) { userInfo ->

            userInfo?.let {
                UserPrefs.setLoginName(it.loginName ?: "")
                UserPrefs.setNickName(it.nickName ?: "")
                UserPrefs.setPhone(it.phone ?: "")
                UserPrefs.setAvatar(it.avatar ?: "")
                mViewBinding.tvLogin.text = it.nickName ?: ""
                mViewBinding.tvLoginDesc.text = it.phone ?: ""
                val companyName = it.companyName ?: ""
                // An empty company name shows a placeholder text instead of a blank row.
                if(TextUtils.isEmpty(companyName)){
                    mViewBinding.tvCompanyContent.text = "暂无信息"

                }else{
                    mViewBinding.tvCompanyContent.text = companyName
                }
                mViewBinding.ivArrow.show()
                Glide.with(this)
                    .load(it.avatar)
                    .into(mViewBinding.ivMeLogin)
            }
        }

        // Fires after checkUpdate from the update row; a null result, an equal or lower version,
        // or an unparsable version all end in the same up-to-date toast.
        draViewModel.updateInfo.observe(this) { updateBean ->
            if (updateBean != null) {
                try {
                    val version = updateBean.appVersion?.replace(".", "")?.toInt() ?: 0
                    val curVersion = 1002
                    if (curVersion < version) {
                        // An isUpdate of 1 passes true as the dialog's third argument; any other
                        // value passes false.
                        AppUpdateDialog.show(
                            childFragmentManager,
                            updateBean.description ?: "",
                            updateBean.isUpdate == 1
                        )
                    } else {
                        toast("已是最新版本")
                    }
                } catch (e: Exception) {
                    toast("已是最新版本")
                }
            } else {
                toast("已是最新版本")
            }
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when the fragment becomes visible again after being hidden, repeating the login
        // check of initView so the header is refreshed or login is prompted.
        if (!hidden) {
            if (TextUtils.isEmpty(UserPrefs.getToken())) {
                mActivity?.let {
                    startActivity(Intent(it, DRALoginActivity::class.java))
                }
            } else {
                userViewModel.getUserInfo()
            }

        }
    }

    @SuppressLint("CheckResult")
    override fun initListener() {

        // throttleFirst lets the first click through and drops further clicks for one second, so
        // fast taps open a single screen; the same guard is used on every row below.
        mViewBinding.clLogin.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (TextUtils.isEmpty(UserPrefs.getToken())) {
                mActivity?.let {
                    startActivity(Intent(it, DRALoginActivity::class.java))
                }
            } else {
                mActivity?.let {
                    startActivity(Intent(it, LovePersonalActivity::class.java))
                }
            }
        }
        mViewBinding.clBindCompany.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mActivity?.let {

                startActivity(Intent(it, LoveCompanyActivity::class.java))
            }

        }
        mViewBinding.clUpdate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            draViewModel.checkUpdate()
        }
        mViewBinding.clCourse.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if(TextUtils.isEmpty(UserPrefs.getToken())){
                mActivity?.let{
                    startActivity(Intent(it,DRALoginActivity::class.java))
                }
            }else{
                // Only status 3 opens the course; 4 is tested first so it gets its own message
                // instead of the generic one from the next check.
                if(UserPrefs.getEvaluationStatus() == 4) {
                    toast("您本次评估周期已结束")
                    return@subscribe
                }

                if(UserPrefs.getEvaluationStatus() != 3) {
                    toast("请先完成您的驾驶习惯评估")
                    return@subscribe
                }
                mActivity?.let {
                    startActivity(Intent(it, BackUpCourseStudyActivity::class.java))
                }
            }

        }
        mViewBinding.clContact.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openWeChatService()
        }
        mViewBinding.clReport.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {

            mActivity?.let {
                startActivity(Intent(it, DRAReportActivity::class.java))
            }

        }

        mViewBinding.clService.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The agreement address comes from string resources and is passed to WebViewActivity
            // with a title extra, the same way as the privacy row below.
            val serviceUrl = this.resources.getString(R.string.service_url)

            mActivity?.let {
                val intent =
                    Intent(it, WebViewActivity::class.java)
                intent.putExtra("url", serviceUrl)
                intent.putExtra("title", "服务协议")
                startActivity(intent)
            }
        }


        mViewBinding.clPrivacy.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val privacyUrl = this.resources.getString(R.string.privacy_url)
            mActivity?.let {
                val intent =
                    Intent(it, WebViewActivity::class.java)
                intent.putExtra("url", privacyUrl)
                intent.putExtra("title", "隐私政策")
                startActivity(intent)
            }
        }

        // Listens for String events on the shared bus: "love_update_user" and "bind_company"
        // refetch user info, "love_logout" resets the header, and any other string is ignored.
        // registerInBus ties the subscription to this fragment so the unregister call in onDestroy
        // can release it.
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe {


                when (it) {
                    "love_update_user" -> {
                        this.userViewModel.getUserInfo()
                    }

                    "bind_company" -> {
                        this.userViewModel.getUserInfo()
                    }

                    "love_logout" -> {
                        this.showLoggedOutUi()
                    }
                }
            }.registerInBus(this)


    }

    /**
     * Restores the default login prompt and avatar, hides the arrow and clears UserPrefs, so the
     * header no longer shows the previous user.
     */
    private fun showLoggedOutUi() {
        mViewBinding.tvLogin.text = "登录"
        mViewBinding.tvLoginDesc.text = "点击登录，享受服务"
        mViewBinding.tvCompanyContent.text = "暂无"
        mViewBinding.ivArrow.hide()
        mViewBinding.ivMeLogin.setImageResource(R.mipmap.ic_login_default)
        UserPrefs.clear()
    }

    override fun initView(rootView: View) {

        // Without a token the header is reset and login is opened; with one, the fetched info
        // arrives through the observer set up in initData.
        if (TextUtils.isEmpty(UserPrefs.getToken())) {
            showLoggedOutUi()
            mActivity?.let {
                startActivity(Intent(it, DRALoginActivity::class.java))
            }
        } else {
            userViewModel.getUserInfo()
        }
    }

    override fun onDestroy() {
        // Releases the bus subscription registered in initListener before the fragment finishes
        // destroying.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDraMeBinding {
        // attachToParent is false because the fragment's container adds the returned view itself.
        return FragmentDraMeBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume: a transparent status bar with dark icons, with clLogin
        // marked as the title bar so the header is laid out below the status bar.
        val helper = this.immersionBar
        helper.immerBar.statusBarColor(R.color.tran)
        helper.statusBarDarkFont(true).titleBar(mViewBinding.clLogin).init()
    }

    fun openWeChatService() {
        // A new API instance is created on each tap; if WeChat is not installed the user only gets
        // a toast and nothing is sent.
        val api = WXAPIFactory.createWXAPI(this.requireContext(), "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            toast("请先安装微信客户端")
            return
        }
        // only send when the installed WeChat supports the customer service chat
        if (api.wxAppSupportAPI >= 671090490) {
            // The request carries the corp id and the customer-service link for WeChat to open;
            // when the version check above fails, nothing is sent and no message is shown.
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID"
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            api.sendReq(req)
        }
    }
}
