/*
 * Shows the signed-in user's header on a profile tab and sends taps on its rows to other screens.
 * User info arrives through the view model's rraUserInfo live data, which initData observes. Each
 * value is first written to UserPrefs and then to the header views. A fetch is requested when the
 * view is created, when the fragment is shown again, and when a "love_update_user" string arrives
 * on the Rx bus. A "love_logout" string instead resets the header to its default state. The bus
 * subscription is registered under this fragment and removed in onDestroy.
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
import app.dallatra.com.activities.common.LoveHelpActivity
import app.dallatra.com.activities.common.LoveInteractActivity
import app.dallatra.com.activities.common.LoveMsgActivity
import app.dallatra.com.activities.common.LovePersonalActivity
import app.dallatra.com.activities.common.LoveSettingActivity
import app.dallatra.com.activities.common.LoveSuggestionActivity
import app.dallatra.com.activities.user.activities.LoveLoginActivity
import app.dallatra.com.databinding.FragmentMeBinding
import app.dallatra.com.viewmodel.UserViewModel

import com.bumptech.glide.Glide
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus

import com.jakewharton.rxbinding4.view.clicks

import java.util.concurrent.TimeUnit

import prefs.UserPrefs

class MeFragment : BaseFragment<FragmentMeBinding>() {
    /**
     * Created by viewModels(), so the instance is scoped to this fragment and serves every fetch
     * as well as the observer in initData.
     */
    private val viewModel: UserViewModel by viewModels()

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View) {
        // Only requests the data; the header changes later, when the observer in initData receives
        // the result.
        refreshUser()
    }

    override fun initData() {
        // The fragment is the lifecycle owner here, and a null value is ignored, so the header
        // keeps whatever it showed before. Null fields are stored and shown as empty strings.
        viewModel.rraUserInfo.observe(this) {
            it?.let { info ->
                UserPrefs.saveLoginName(info.loginName ?: "")
                UserPrefs.saveNickName(info.nickName ?: "")
                UserPrefs.savePhone(info.phone ?: "")
                UserPrefs.saveAvatar(info.avatar ?: "")
                mViewBinding.tvLogin.text = info.nickName ?: ""
                mViewBinding.tvLoginDesc.text = info.phone ?: ""
                // The arrow appears only after user info has arrived; showLoggedOutState hides it
                // again.
                show(mViewBinding.ivArrow)
                Glide.with(this)
                    .load(info.avatar)
                    .into(mViewBinding.ivMeLogin)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initEvents() {
        // Each row emits on tap. throttleFirst passes the first tap and drops any others within
        // one second, so a quick double tap opens one screen instead of two.
        clicks(mViewBinding.clLogin)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openLoginOrProfile(it) }
        clicks(mViewBinding.ivMsg)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openMessages(it) }
        clicks(mViewBinding.clInteract)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openInteract(it) }
        clicks(mViewBinding.clBindCompany)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openCompany(it) }
        clicks(mViewBinding.clHelp)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openHelp(it) }
        clicks(mViewBinding.clSuggestion)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openSuggestion(it) }
        clicks(mViewBinding.clSetting)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openSettings(it) }
        // Bus events: logout resets the header, an update reloads the user info
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe { event ->
                if (event == "love_logout") {
                    showLoggedOutState()
                } else if (event == "love_update_user") {
                    viewModel.fetchUserInfo()
                }
            }
            .registerInBus(this)
    }

    override fun onDestroy() {
        // Drops the bus subscription registered under this fragment, so logout or update strings
        // no longer reach it once it is destroyed.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when the fragment is shown or hidden among its siblings. Fetching only when it
        // becomes visible lets a return to this tab pick up changes.
        if (!hidden) {
            refreshUser()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets a status bar colour of R.color.tran with dark icons and lays clTopMe out beneath
        // it; this is re-applied on every resume.
        statusBar.apply { bar.statusBarColor(R.color.tran) }
            .statusBarDarkFont(true)
            .titleBar(mViewBinding.clTopMe)
            .init()
    }

    private fun refreshUser() {
        viewModel.fetchUserInfo()
    }

    private fun openLoginOrProfile(unit: Unit) {
        // TextUtils.isEmpty counts both null and "" as empty, so any missing token opens login and
        // any other token opens the personal page.
        if (TextUtils.isEmpty(UserPrefs.getToken())) {
            // While the fragment has no host activity, nothing is started; every open method below
            // follows this same pattern.
            mActivity?.let {
                startActivity(Intent(it, LoveLoginActivity::class.java))
            }
        } else {
            mActivity?.let {
                startActivity(Intent(it, LovePersonalActivity::class.java))
            }
        }
    }

    private fun openMessages(unit: Unit) {
        mActivity?.let {
            startActivity(Intent(it, LoveMsgActivity::class.java))
        }
    }

    private fun openInteract(unit: Unit) {
        mActivity?.let {
            startActivity(Intent(it, LoveInteractActivity::class.java))
        }
    }

    private fun openCompany(unit: Unit) {
        mActivity?.let {
            startActivity(Intent(it, LoveCompanyActivity::class.java))
        }
    }

    private fun openHelp(unit: Unit) {
        mActivity?.let {
            startActivity(Intent(it, LoveHelpActivity::class.java))
        }
    }

    private fun openSuggestion(unit: Unit) {
        mActivity?.let {
            startActivity(Intent(it, LoveSuggestionActivity::class.java))
        }
    }

    private fun openSettings(unit: Unit) {
        mActivity?.let {
            startActivity(Intent(it, LoveSettingActivity::class.java))
        }
    }

    private fun showLoggedOutState() {
        // Restores the fixed placeholder texts and the default avatar, then calls
        // UserPrefs.clearUser.
        mViewBinding.tvLogin.text = "登录"
        mViewBinding.tvLoginDesc.text = "点击登录，享受服务"
        hide(mViewBinding.ivArrow)
        mViewBinding.ivMeLogin.setImageResource(R.mipmap.ic_login_default)
        UserPrefs.clearUser()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMeBinding {
        // Passes false so that the fragment system, not the inflater, attaches the returned root
        // to container.
        return FragmentMeBinding.inflate(inflater, container, false)
    }
}
