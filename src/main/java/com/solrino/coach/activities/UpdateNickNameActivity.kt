/*
 * Edits a nickname, either for the user or, when the isCircle extra is true, for a circle member.
 * initView pre-fills the field from the intent and starts the counter. Tapping the title-bar end
 * area runs submitNickName, which checks the length, shows a progress dialog and calls one of the
 * two view models. initData collects both view models' result flows, and each result dismisses the
 * dialog; only a true result shows a toast and closes the screen.
 */
package com.solrino.coach.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.databinding.ActivityUpdateNickNameBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.viewmodel.CircleViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UpdateNickNameActivity :
    BaseActivity<ActivityUpdateNickNameBinding>(ActivityUpdateNickNameBinding::inflate) {


    val userViewModel by viewModels<UserViewModel>()
    val circleViewModel by viewModels<CircleViewModel>()
    /**
     * A missing extra becomes an empty string, so the counter starts at 0/12.
     */
    val nickName by lazy {
        intent.getStringExtra("nickName") ?: ""
    }

    val isCircle by lazy {
        intent.getBooleanExtra("isCircle", false)
    }

    @get:JvmName("userIdExtra") // Context has a hidden getUserId() in android-all
    val userId by lazy {
        intent.getIntExtra("userId", -1)
    }

    /**
     * False results also reach dismissPD, so a failed update leaves the screen open for another
     * try.
     */
    inner class UserNameUpdateCollector(private val activity: BaseActivity<ActivityUpdateNickNameBinding>) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            dismissPD()
            if (value) {
                activity.toast("设置成功")
                finish()
            }
        }
    }

    override fun getTitleTitle(): String {
        return "修改昵称"
    }
    inner class InfoUpdateCollector(private val activity: BaseActivity<ActivityUpdateNickNameBinding>) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            dismissPD()
            if (value) {
                activity.toast("设置成功")
                finish()
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops when the activity falls below STARTED and restarts when it returns,
            // so the toast and finish run only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.updateUserName.flow.collect(UserNameUpdateCollector(this@UpdateNickNameActivity))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                circleViewModel.updateInfoModel.flow.collect(InfoUpdateCollector(this@UpdateNickNameActivity))
            }
        }


    }

    override fun initListeners() {
        layoutEnd.setOnClickListener {
            submitNickName(it)
        }
        mViewBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(text: Editable?) {
                val nickName = text?.toString() ?: ""
                // The counter shows the untrimmed length, but the submit check trims first. For
                // example, "  ab  " shows 6/12 but submits "ab".
                mViewBinding.tvNum.text = "${nickName.length}/12"
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        rightText.text = "保存"
        rightText.visible()
        mViewBinding.etNickname.setText(nickName)
        mViewBinding.tvNum.text = "${nickName.length}/12"
    }

    fun submitNickName(view: View) {
        val text = mViewBinding.etNickname.text?.trim().toString()

        // The allowed range is 2 to 12 characters inclusive, counted after trimming.
        if (text.length > 12) {
            toast("用户昵称太长，最多12个字符")
            return
        }
        if (text.length < 2) {
            toast("用户昵称太短，最少2个字符")
            return
        }
        // The dialog stays up until the collector matching the chosen view model receives a
        // result.
        showPD()
        if (isCircle){
            circleViewModel.updateMemberInfo(text)
        }else {
            userViewModel.requestUpdateNickName(text)
        }
    }
}
