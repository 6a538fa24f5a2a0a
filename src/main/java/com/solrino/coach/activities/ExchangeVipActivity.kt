package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.databinding.ActivityLoveExchangeBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.viewmodel.UserViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

/**
 * 会员兑换: redeems a VIP exchange code; the title's right text opens the exchange records.
 */
class ExchangeVipActivity :
    BaseActivity<ActivityLoveExchangeBinding>(ActivityLoveExchangeBinding::inflate) {

    private val userViewModel: UserViewModel by viewModels()

    override fun getTitleTitle(): String = "会员兑换"

    override fun initView(savedInstanceState: Bundle?) {
        getRightText().isVisible = true
        getRightText().text = "兑换记录"
    }

    override fun initListeners() {
        getRightText().setOnClickListener {
            startActivity(Intent(this, VipExchangeRecordActivity::class.java))
        }
        mViewBinding.btnConfirm.setOnClickListener {
            val code = mViewBinding.evInvite.text?.toString()?.trim().orEmpty()
            if (code.isEmpty()) {
                toast("请输入兑换码")
                return@setOnClickListener
            }
            showPD()
            userViewModel.exchangeVip(code)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.exchangeVipStatus.flow.collect { success ->
                    dismissPD()
                    // A failed exchange was already toasted with the server's message.
                    if (success) {
                        toast("兑换成功")
                        // as after a paid order: the Me, Home and course tabs reload the user and what VIP opens
                        RxNPBusUtils.send("BUY_VIP_SUCCESS")
                        finish()
                    }
                }
            }
        }
    }
}
