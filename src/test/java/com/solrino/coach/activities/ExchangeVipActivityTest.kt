/*
 * Tests VIP exchange codes against the stub server, which is started once for the class. Each test
 * signs in a random number. The first test creates a 30-day code through the operator endpoint
 * with no user token and redeems it via the Me tab and the exchange screen. It then opens the VIP
 * screen from the same MainActivity and expects an expiry line there. The second test enters an
 * unknown code and expects a refusal toast, an open screen and no membership.
 */
package com.solrino.coach.activities

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.awaitThat
import app.dallatra.com.testing.StubServer
import com.gyf.cactus.core.manager.MainManager
import com.solrino.coach.MainActivity
import com.solrino.coach.course.opened
import com.solrino.coach.pay.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExchangeVipActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    @Test
    fun anOperatorsCodeShowsTheExpiryOnTheVipScreenWithoutARestart() {
        // The four-digit suffix gives an 11-digit number such as 13600004821.
        StubServer.signIn("1360000${(1000..9999).random()}")
        val code = "VIP${(100000..999999).random()}"
        // A null token sends the operator request without any user session.
        StubServer.call(null, "operator/vipExchangeCode", """{"code":"$code","days":30,"orderName":"月度会员"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        Taps.tap(main.findViewById(R.id.item_mine))
        Taps.tap(row(main, 4).findViewById(R.id.view_vip))
        val exchange = opened<ExchangeVipActivity>(main)
        exchange.mViewBinding.evInvite.setText(code)
        Taps.tap(exchange.mViewBinding.btnConfirm)
        awaitThat { exchange.isFinishing }
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        // Membership is updated after the redemption, so the test polls MainManager.isVip instead
        // of reading it once.
        awaitThat { MainManager.isVip() }
        // Row 1 is reached in the same MainActivity, which is how the test shows that no restart
        // is needed.
        Taps.tap(row(main, 1).findViewById(R.id.btn_vip))
        val vip = opened<VipActivity>(main)
        // The expiry must read 会员于, then four, two and two digits joined by dots, then 到期.
        assertTrue(vip.mViewBinding.tvExpireDate.text.matches(Regex("会员于\\d{4}\\.\\d{2}\\.\\d{2}到期")))
    }

    /** Row [position] of the Me tab's list, scrolled to. */
    private fun row(main: MainActivity, position: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.rv_me)
        // The view holder only exists after layout, so the scroll is retried inside the poll until
        // the position is bound.
        awaitThat { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aBadExchangeCodeIsRefused() {
        StubServer.signIn("1360000${(1000..9999).random()}")
        val activity = Robolectric.buildActivity(ExchangeVipActivity::class.java).setup().get()
        val field = activity.mViewBinding.evInvite
        // The field must be visible, wider than it is tall, and carry a hint.
        assertTrue(field.isShown && field.width > field.height && field.hint.isNotEmpty())
        field.setText("NOT-A-CODE")
        assertEquals("立即兑换", activity.mViewBinding.btnConfirm.text.toString())
        Taps.tap(activity.mViewBinding.btnConfirm)
        // The loop runs at most 300 rounds of idling and sleeping 50 ms, about 15 s of sleep, and
        // stops at the first toast.
        for (i in 1..300) {
            if (ShadowToast.getTextOfLatestToast() != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("兑换码无效或已被使用", ShadowToast.getTextOfLatestToast())
        // A refused code leaves the exchange screen open and grants no membership.
        assertFalse(activity.isFinishing)
        assertFalse(MainManager.isVip())
    }
}
