/*
 * Lets the user pick one of two sex values and save it through UserViewModel. initView marks the
 * value passed in the intent, tapping a row records the choice through checked, and the right text
 * view shows a progress dialog and sends the request. initData collects the result, hiding the
 * dialog and closing the screen on success.
 */
package com.solrino.coach.activities

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.databinding.ActivityUpdateSexBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.viewmodel.UserViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import kotlinx.coroutines.launch

class UpdateSexActivity : BaseActivity<ActivityUpdateSexBinding>(ActivityUpdateSexBinding::inflate) {

    /**
     * Read once, on first use; -1 when the extra is absent, which matches no branch in initView,
     * so no row is marked.
     */
    val sexArg by lazy { intent.getIntExtra("sex", -1) }

    /**
     * Holds "1" or "2" after a row is tapped and stays empty until then, which blocks saving.
     */
    private var selectedSex = ""

    val userViewModel: UserViewModel by viewModels()

    override fun getTitleTitle(): String = "设置性别"

    override fun initData() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the screen returns to STARTED; a false result only
                // hides the dialog and keeps the screen open.
                userViewModel.updateSex.flow.collect {
                    dismissPD()
                    if (it) {
                        toast("设置成功")
                        finish()
                    }
                }
            }
        }
    }

    override fun initListeners() {
        binding.llNan.setOnClickListener { checked("1") }
        binding.llNv.setOnClickListener { checked("2") }
        rightText.setOnClickListener {
            if (TextUtils.isEmpty(selectedSex)) {
                toast("请选择您的性别")
                return@setOnClickListener
            }
            showPD()
            userViewModel.requestUpdateSex(selectedSex)
        }
    }

    /**
     * Any value other than "1" marks the second row, so only one check icon is ever shown.
     */
    private fun checked(sex: String) {
        selectedSex = sex
        if ("1" == selectedSex) {
            binding.ivNanChecked.visible()
            binding.ivNvChecked.gone()
        } else {
            binding.ivNanChecked.gone()
            binding.ivNvChecked.visible()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        rightText.visible()
        rightText.text = "保存"
        // Only marks the current sex; the user still has to pick one before saving
        when (sexArg) {
            1 -> {
                binding.ivNanChecked.visible()
                binding.ivNvChecked.gone()
            }

            2 -> {
                binding.ivNanChecked.gone()
                binding.ivNvChecked.visible()
            }
        }
    }
}
