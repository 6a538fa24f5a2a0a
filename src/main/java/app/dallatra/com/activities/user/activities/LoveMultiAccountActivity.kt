/*
 * Lets the user switch between login accounts. initData asks UserViewModel for the accounts tied
 * to the userName extra, and the loginUserList LiveData fills the adapter. A row tap marks one
 * LoginUserInfo as selectedAccount, and the throttled next button sends that account's idCode to
 * changeLogin behind a progress dialog. When loginModelEvent delivers a non-null result, the new
 * access token and user id are stored, a "love_update_user" bus event is posted,
 * App.instance().login() is called and the screen closes.
 */
package app.dallatra.com.activities.user.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrino.coach.App
import app.dallatra.com.R
import app.dallatra.com.adapters.UserAccountAdapter
import app.dallatra.com.bean.user.LoginUserInfo
import app.dallatra.com.databinding.ActivityLoveMultiAccountBinding
import app.dallatra.com.viewmodel.UserViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.util.concurrent.TimeUnit

class LoveMultiAccountActivity : BaseActivity<ActivityLoveMultiAccountBinding>() {

    private val viewModelLazy = viewModels<UserViewModel>()
    private val userNameLazy = lazy { intent.getStringExtra("userName") }
    private val adapterLazy = lazy { UserAccountAdapter() }
    /**
     * Set by the item-child click listener, and null until the user taps a row, which makes
     * submitLogin stop at the toast.
     */
    private var selectedAccount: LoginUserInfo? = null

    override fun statusBarColor() = R.color.tran
    override fun isShowTitle() = true
    override fun isMainColor() = true
    override fun getTitleTitle() = "多账号管理"

    private fun submitLogin(it: Any) {
        // selectedAccount stays null until a row is tapped, so the user is asked to pick one first.
        if (selectedAccount == null) {
            Toast.makeText(this, "请选择账号", Toast.LENGTH_SHORT).show()
            return
        }
        val id = selectedAccount?.idCode
        // The dialog is dismissed in the loginModelEvent observer, which runs dismissPD for every
        // emission, null ones included.
        showPD()
        getViewModel().changeLogin(id)
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        getAdapter().setOnItemChildClickListener { adapter, view, position ->
            var index = 0
            adapter.data.forEach { item ->
                val itemIndex = index++
                if (item is LoginUserInfo) {
                    // index advances for every item, not only LoginUserInfo rows, so itemIndex always
                    // matches the adapter position even if other item types are mixed in.
                    if (itemIndex == position) {
                        selectedAccount = item
                        item.isSelected = true
                    } else {
                        item.isSelected = false
                    }
                }
            }
            // Every row is rebound so the previously selected row also shows isSelected = false;
            // with itemAnimator set to null in initView, this rebind runs without a change
            // animation.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        // throttleFirst lets through only the first click in each 1-second window, so a quick
        // double tap calls changeLogin once.
        ViewClicks.clicks(binding!!.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            submitLogin(it)
        }

        getViewModel().loginModelEvent.observe(this) {
            dismissPD()
            // A null event only dismisses the dialog; the user stays on this screen and can pick
            // again.
            it?.run {
                // The switched account's credentials are saved before the bus post and the
                // re-login that follow.
                UserPrefs.setAccessToken(this.accessToken)
                UserPrefs.setUserId(this.userId)

                //账号切换了要告诉重新用户信息
                RxNPBusUtils.post("love_update_user")

                //重新登陆
                App.instance().login()
                finish()
            }
        }

        getViewModel().loginUserList.observe(this) {
            // Each emission replaces the whole list shown by the adapter.
            getAdapter().setNewData(it)
        }
    }

    private fun getAdapter() = adapterLazy.value

    override fun initView(savedInstanceState: Bundle?) {
        val rvAccount = binding!!.rvAccount
        rvAccount.adapter = getAdapter()
        rvAccount.itemAnimator = null
        rvAccount.layoutManager = LinearLayoutManager(this)
    }

    private fun getUserName() = userNameLazy.value
    private fun getViewModel() = viewModelLazy.value

    override fun initData() {
        // A missing userName extra is sent as an empty string rather than null.
        getViewModel().getUserSource(getUserName() ?: "")
    }
}
