/*
 * Lets the user pick one of several accounts and log in with it. The account list arrives in the
 * intent as a JSON string, along with a code and a login type. initData parses the list and
 * preselects the first entry, and taps on an item child move that single selection. The next
 * button sends the chosen account's login name and id code to the view model. When the login
 * result arrives, the token and user id are stored, an update event is posted and the screen
 * closes.
 */
package app.dallatra.com.activities.user.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrino.coach.App
import app.dallatra.com.R
import app.dallatra.com.adapters.UserAccountAdapter
import app.dallatra.com.bean.user.LoginUserInfo
import app.dallatra.com.databinding.ActivityLoveSelectAccountBinding
import app.dallatra.com.viewmodel.UserViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonHelper
import java.util.concurrent.TimeUnit

/**
 * 选择登录账号
 */
class LoveSelectAccountActivity : BaseActivity<ActivityLoveSelectAccountBinding>() {

    private val userInfoList by lazy { intent.getStringExtra("userInfoList") }
    private val accountCode by lazy { intent.getStringExtra("code") }
    /**
     * -1 is used when the intent carries no loginType.
     */
    private val loginType by lazy { intent.getIntExtra("loginType", -1) }

    private val viewModel: UserViewModel by viewModels()
    private val mAdapter: UserAccountAdapter by lazy { UserAccountAdapter() }
    private var selectedUser: LoginUserInfo? = null

    override fun isShowTitle(): Boolean = false
    override fun getTitleTitle(): String = ""
    override fun statusBarColor(): Int = R.color.tran

    override fun initView(savedInstanceState: Bundle?) {
        val statusBar = immersionBar
        statusBar.immerBar.statusBarColor(R.color.tran)
        statusBar.statusBarDarkFont(true).titleBar(mViewBinding.clRoot).init()

        mViewBinding.rvAccount.run {
            adapter = mAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@LoveSelectAccountActivity)
        }
    }

    override fun initData() {
        val list = JsonHelper.fromJsonList(userInfoList, LoginUserInfo::class.java)
        // If parsing yields null, nothing is preselected and selectedUser stays null, so the next
        // button sends a null name and id code.
        list?.forEachIndexed { index, loginUserInfo ->
            if (index == 0) {
                loginUserInfo.isSelected = true
                selectedUser = loginUserInfo
            }
        }
        mAdapter.setNewData(list)
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            var index = 0
            adapter.data.forEach {
                if (it is LoginUserInfo) {
                    if (index == position) {
                        selectedUser = it
                        it.isSelected = true
                    } else {
                        it.isSelected = false
                    }
                }
                index++
            }
            // Every row is rebound because the previously selected row can be anywhere in the
            // list.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        // Ignore repeated taps within one second
        ViewClicks.clicks(mViewBinding.btnNext).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            val loginName = selectedUser?.loginName
            val idCode = selectedUser?.idCode
            showPD()
            viewModel.loginWithIdCode(loginType, loginName, accountCode, idCode)
        }

        // dismissPD runs on every emission, including null, so the progress dialog also closes on
        // a null result. Only a non-null model stores the session.
        viewModel.loginModel.observe(this, Observer {
            dismissPD()
            it?.let { model ->
                UserPrefs.setAccessToken(model.accessToken)
                UserPrefs.setUserId(model.userId)

                RxNPBusUtils.post("love_update_user")
                App.instance().login()
                finish()
            }
        })
    }
}
