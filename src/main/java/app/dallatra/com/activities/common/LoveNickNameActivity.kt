/*
 * Lets the user set a nickname. A TextWatcher copies the field into nickName after each edit, and
 * throttled button clicks run submitNickName. That method rejects an empty value with a toast, or
 * sends an UpdateUserBody carrying the nickname to viewModel.updateUser. initData observes
 * bindCompanyResult; on true it posts "love_update_user" on the bus and finishes, and on false the
 * screen stays open.
 */
package app.dallatra.com.activities.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import app.dallatra.com.R
import app.dallatra.com.bean.UpdateUserBody
import app.dallatra.com.databinding.ActivityLoveNicknameBinding
import app.dallatra.com.viewmodel.UserViewModel
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.showToast
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.util.concurrent.TimeUnit

class LoveNickNameActivity : BaseActivity<ActivityLoveNicknameBinding>() {

    /**
     * Holds the latest text from afterTextChanged; it starts empty, so tapping the button before
     * typing shows the prompt toast.
     */
    var nickName: String? = ""
    val viewModel: UserViewModel by viewModels()

    override fun getTitleTitle(): String = "设置昵称"

    override fun statusBarColor(): Int = R.color.transparent

    override fun isMainColor(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.apply {
            etNickname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s:Editable?) {
                    nickName = s.toString()
                }
            })
            btnNext.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    submitNickName()
                }
        }
    }

    private fun submitNickName() {
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称")
        } else {
            // Only nickName is assigned on the body; its other fields are left as the constructor
            // sets them.
            viewModel.updateUser(UpdateUserBody().apply {
                this.nickName = this@LoveNickNameActivity.nickName
            })
        }
    }

    override fun initData() {
        viewModel.run {
            bindCompanyResult.observe(this@LoveNickNameActivity){
                if (it){
                    RxNPBusUtils.post("love_update_user")
                    finish()
                }
            }
        }
    }
}
