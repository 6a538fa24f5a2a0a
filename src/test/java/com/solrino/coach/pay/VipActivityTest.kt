package com.solrino.coach.pay

import app.dallatra.com.testing.awaitThat as idleUntil
import android.content.Intent
import app.dallatra.com.testing.StubServer
import com.gyf.cactus.core.manager.MainManager
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.pay.alipay.AliPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Buying VIP: the order is created, the pay services never take the money, so VIP-only content stays locked. */
@RunWith(RobolectricTestRunner::class)
class VipActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    @Before
    fun signIn() {
        StubServer.signIn("1370000${(1000..9999).random()}")
        MainManager.userInfo = null
    }

    /** Opens the VIP screen, agrees and pays for the first product: the Alipay order it hands to Alipay. */
    private fun buy(vip: VipActivity): Intent {
        idleUntil { vip.selectedProduct != null && vip.mViewBinding.btnPay.isEnabled }
        vip.mViewBinding.llAgreement!!.performClick()
        vip.mViewBinding.btnPay.performClick()
        var started: Intent? = null
        idleUntil { shadowOf(vip).nextStartedActivity?.also { started = it } != null }
        assertEquals(AliPayEntryActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun buyingVipEndsUnpaidAndTheGatesStayClosed() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val order = buy(vip)
        // The real Alipay SDK gets the server's unsigned order and answers that the payment did not go through.
        Robolectric.buildActivity(AliPayEntryActivity::class.java, order).setup()
        idleUntil { ShadowToast.getTextOfLatestToast() in setOf("支付失败", "支付已取消") }
        vip.userViewModel.getUserInfo()
        idleUntil { MainManager.userInfo != null }
        assertFalse(MainManager.isVip())
        assertFalse(RewardAdUnlockManager.isCourseUnlocked(1))
    }

    @Test
    fun aPaidOrderOpensTheGates() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val orderNo = buy(vip).getStringExtra(AliPayEntryActivity.tradeIdKey)!!
        // Test-only paid stand-in: the payment service tells the server the order is paid and answers the app "paid".
        StubServer.call(null, "api/app/appAlipay/notify", """{"out_trade_no":"$orderNo","trade_status":"TRADE_SUCCESS"}""")
        vip.success(orderNo, "")
        idleUntil { MainManager.isVip() }
        assertTrue(RewardAdUnlockManager.isCourseUnlocked(1))
        assertTrue(vip.mViewBinding.tvExpireDate.text.matches(Regex("会员于\\d{4}\\.\\d{2}\\.\\d{2}到期")))
    }
}
