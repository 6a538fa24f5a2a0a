/*
 * Lets the user rename a circle, starting from the name passed in the launching intent. The
 * right-hand header action checks that the trimmed text is 2 to 12 characters, then shows a
 * progress dialog and asks CircleViewModel to save it. initData collects the view model's update
 * flow; each result hides the dialog, and a true result shows a toast and closes the screen.
 */
package com.solrino.coach.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.databinding.ActivityUpdateNickNameBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.viewmodel.CircleViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible
import kotlinx.coroutines.launch

class UpdateCircleNameActivity :
    BaseActivity<ActivityUpdateNickNameBinding>(ActivityUpdateNickNameBinding::inflate) {
    /**
     * A missing extra becomes an empty string, so the field starts blank and the counter reads
     * 0/12.
     */
    val circleName by lazy { intent.getStringExtra("circleName") ?: "" }
    private val circleViewModel: CircleViewModel by viewModels()
    override fun getTitleTitle(): String {
        return "修改圈子名称"
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops while the screen is below STARTED and resumes on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                circleViewModel.updateInfoModel.flow.collect { state ->
                    dismissPD()
                    // A false result only hides the dialog, leaving the screen open for another
                    // try.
                    if (state) {
                        toast("设置成功")
                        finish()
                    }
                }
            }
        }

    }

    override fun initListeners() {
        layoutEnd.setOnClickListener {
            // Trimmed before the checks, so "  ab  " counts as 2 and passes.
            val name = mViewBinding.etNickname.text?.trim().toString()
            if (name.length > 12) {
                toast("圈子名称太长，最多12个字符")
                return@setOnClickListener
            }
            if (name.length < 2) {
                toast("圈子名称太短，最少2个字符")
                return@setOnClickListener
            }
            showPD()
            circleViewModel.updateMemberInfo(circleName = name)
        }
        mViewBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val name = s?.toString() ?: ""
                // Counts untrimmed text, so " ab " shows 4/12 even though it validates as 2.
                mViewBinding.tvNum.text = "${name.length}/12"
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        rightText.text = "保存"
        rightText.visible()
        mViewBinding.etNickname.setText(circleName)
        mViewBinding.tvNum.text = "${circleName.length}/12"
    }
}
