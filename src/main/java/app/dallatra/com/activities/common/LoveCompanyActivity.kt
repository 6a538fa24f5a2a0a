/*
 * Lets the user bind their account to a company by entering an invite code. Button clicks,
 * throttled to one per second, run submitInviteCode. It rejects an empty code with a toast, or
 * shows a progress dialog and calls viewModel.bindCompany. initData fetches user info and observes
 * two LiveData. boolEvent closes the dialog and, on true, posts "bind_company" on the bus and
 * finishes. rraUserInfo shows a note naming the bound company when one is set.
 */
package app.dallatra.com.activities.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityLoveCompanyBinding
import app.dallatra.com.viewmodel.UserViewModel
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.showToast
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.util.concurrent.TimeUnit

class LoveCompanyActivity : BaseActivity<ActivityLoveCompanyBinding>() {

    val viewModel: UserViewModel by viewModels()

    override fun getTitleTitle() = "绑定企业"

    override fun statusBarColor() = R.color.color_0C5D62

    override fun isMainColor() = true

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.run {
            // throttleFirst keeps the first click in each one-second window and drops the rest, so
            // a quick double tap sends only one bind request.
            btnNext.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    submitInviteCode()
                }
        }
    }

    private fun submitInviteCode() {
        val inviteCode = mViewBinding.evInvite.text.toString()
        if (TextUtils.isEmpty(inviteCode)) {
            showToast("请输入企业邀请码")
        } else {
            // The dialog shown here is dismissed by the boolEvent observer in initData, whether
            // the result is true or false.
            showPD()
            viewModel.bindCompany(inviteCode)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        viewModel.fetchUserInfo()
        viewModel.run {
            boolEvent.observe(this@LoveCompanyActivity){
                dismissPD()
                if (it){
                    RxNPBusUtils.post("bind_company")
                    finish()
                }
            }
            rraUserInfo.observe(this@LoveCompanyActivity){
                if (it!=null){
                    val companyName = it.companyName
                    if (!TextUtils.isEmpty(companyName)){
                        mViewBinding.tvNote.visible()
                        mViewBinding.tvNote.text = "说明："+"\n"+"1、你已经绑定企业"+companyName+"。"+"\n"+"2、如您需要从新绑定，请输入邀请码再次绑定。"
                    }else{
                        mViewBinding.tvNote.gone()
                    }
                }
            }
        }
    }
}
