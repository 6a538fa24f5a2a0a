/*
 * Runs the VIP purchase against StubServer and checks what the app unlocks afterwards. Before each
 * test a new user is signed in, and buy() drives VipActivity from product selection through the
 * agreement to the pay tap, returning the intent the screen hands to AliPayEntryActivity. One test
 * lets the Alipay screen answer with no payment. Another marks the order paid through the server's
 * notify call, then reads the VIP records. The last two check the plan prices with a coupon and
 * the unlock dialog on the route tab. row() and started() reach rows of the list and screens that
 * were started.
 */
package com.solrino.coach.pay

import app.dallatra.com.testing.awaitThat as idleUntil
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import com.solrino.coach.MainActivity
import com.solrino.coach.activities.ScoreJourneys
import com.solrino.coach.activities.Taps
import com.solrino.coach.activities.VipRecordActivity
import com.solrino.coach.course.closesOnItsWord
import com.solrino.coach.fragments.RouteFragment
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
        /**
         * The server is started once for the whole class; each test then signs in its own user.
         */
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    private lateinit var token: String

    @Before
    fun signIn() {
        // A random four-digit tail gives each test a new phone number, so no purchase carries
        // over. Clearing userInfo keeps a previous test's VIP status out of isVip().
        token = StubServer.signIn("1370000${(1000..9999).random()}")
        MainManager.userInfo = null
    }

    /** Opens the VIP screen, agrees and pays for the first product: the Alipay order it hands to Alipay. */
    private fun buy(vip: VipActivity): Intent {
        // Pay is tapped only after a product is selected and the button is enabled, since both are
        // loaded after the screen starts.
        idleUntil { vip.selectedProduct != null && vip.mViewBinding.btnPay.isEnabled }
        // The agreement is ticked before the pay tap.
        vip.mViewBinding.llAgreement!!.performClick()
        vip.mViewBinding.btnPay.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in started
        // while the wait polls.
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
        // Either toast counts as the unpaid outcome.
        idleUntil { ShadowToast.getTextOfLatestToast() in setOf("支付失败", "支付已取消") }
        // User info is fetched again, so isVip() reads the server's state after the payment
        // attempt.
        vip.userViewModel.getUserInfo()
        idleUntil { MainManager.userInfo != null }
        assertFalse(MainManager.isVip())
        assertFalse(RewardAdUnlockManager.isCourseUnlocked(1))
    }

    @Test
    fun aPaidOrderOpensTheGates() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // The order number comes from the Alipay intent under tradeIdKey.
        val orderNo = buy(vip).getStringExtra(AliPayEntryActivity.tradeIdKey)!!
        // Test-only paid stand-in: the payment service tells the server the order is paid and answers the app "paid".
        StubServer.call(null, "api/app/appAlipay/notify", """{"out_trade_no":"$orderNo","trade_status":"TRADE_SUCCESS"}""")
        // success() is called only after the server has marked the order paid; the test then waits
        // for isVip().
        vip.success(orderNo, "")
        idleUntil { MainManager.isVip() }
        assertTrue(RewardAdUnlockManager.isCourseUnlocked(1))
        // The expiry line must carry a date in the form yyyy.MM.dd.
        assertTrue(vip.mViewBinding.tvExpireDate.text.matches(Regex("会员于\\d{4}\\.\\d{2}\\.\\d{2}到期")))

        // the order in the records a person opens from the VIP screen
        Taps.tap(row(vip, 3).findViewById(R.id.view_vip_record))
        // started() picks the VipRecordActivity intent out of the screens that the VIP screen
        // started.
        val records = Robolectric.buildActivity(VipRecordActivity::class.java, started(vip, VipRecordActivity::class.java)).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.rv_exchange)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val record = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("月度会员", record.findViewById<TextView>(R.id.tv_order_name).text.toString())
        // The description must be shown with a width, not merely set.
        assertTrue(record.findViewById<TextView>(R.id.tv_desc).let { it.isShown && it.width > 0 && it.text == "30天" })
    }

    /** Row [position] of the VIP screen's list, scrolled to. */
    private fun row(vip: VipActivity, position: Int): View {
        // Scrolling first lets the list create a holder for a row that is off screen; until then
        // findViewHolderForAdapterPosition returns null.
        vip.mViewBinding.rvVip.scrollToPosition(position)
        idleUntil { vip.mViewBinding.rvVip.findViewHolderForAdapterPosition(position) != null }
        return vip.mViewBinding.rvVip.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The intent of the [screen] that [from] started. */
    private fun started(from: android.app.Activity, screen: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == screen.name }

    @Test
    fun bothPlansShowTheirPricesOnTheFirstVisitAndACouponLowersTheFirstYear() {
        // a 5元 coupon from the points of two invited friends
        val code = Regex("\"inviteCode\": \"(\\w+)\"").find(StubServer.call(token, "api/app/pointTask/inviteInfo", null))!!.groupValues[1]
        // Two new users log in with the code. Each claim of task 2 then adds points, and
        // exchanging goods 1 spends them on the coupon.
        repeat(2) { StubServer.login("13786${(100000..999999).random()}", code) }
        repeat(2) { StubServer.call(token, "api/app/pointTask/claim", """{"taskId":2}""") }
        StubServer.call(token, "api/app/pointMall/exchange", """{"goodsId":1}""")

        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        idleUntil { vip.selectedProduct != null && vip.mViewBinding.btnPay.isEnabled }
        val plans = row(vip, 0).findViewById<RecyclerView>(R.id.rv_product)
        // Holders 0 and 1 of the inner product list are the monthly plan and the yearly plan.
        val shown = (0..1).map { plans.findViewHolderForAdapterPosition(it)!!.itemView }
        fun text(plan: View, id: Int) = plan.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("月度会员", "年度会员"), shown.map { text(it, R.id.tv_desc) })
        assertEquals(listOf("12", "98元首年，首年到期后0元/年"), shown.map { text(it, R.id.tv_amount) })
        // Each plan card must be shown with a height that fits inside the product list.
        for (plan in shown) assertTrue(plan.isShown && plan.height > 0 && plan.height < plans.height)

        // Tapping the yearly plan puts its first-year price of 98 on the pay button.
        Taps.tap(shown[1])
        assertEquals("¥98立即开通", vip.mViewBinding.btnPay.text.toString())
        // Row 2 opens the coupon dialog. Choosing the first coupon takes 5 off the yearly price:
        // 98 - 5 = 93.
        Taps.tap(row(vip, 2))
        val choices = vip.couponDialog!!.findViewById<android.view.ViewGroup>(R.id.coupon_choices)!!
        assertEquals("会员抵扣券", choices.getChildAt(0).findViewById<TextView>(R.id.coupon_name).text.toString())
        Taps.tap(choices.getChildAt(0))
        assertEquals("¥93立即开通", vip.mViewBinding.btnPay.text.toString())
        closesOnItsWord(vip.couponDialog!!, R.id.coupon_close)
    }

    @Test
    fun buyVipInTheUnlockDialogOpensTheVipScreenAndTheJourneyStaysLocked() {
        ScoreJourneys.newUser()
        val journey = ScoreJourneys.upload(ScoreJourneys.at(8, 0), 8000.0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        Taps.tap(main.findViewById(R.id.item_route))
        val route = main.supportFragmentManager.fragments.filterIsInstance<RouteFragment>().single()
        val rows = route.mViewBinding.rvRoute
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        // Tapping the route view of the uploaded journey brings up RewardAdUnlockDialog in the
        // tab's child manager.
        Taps.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.route_view))
        idleUntil { route.childFragmentManager.findFragmentByTag("RewardAdUnlockDialog")?.view != null }
        val dialog = route.childFragmentManager.findFragmentByTag("RewardAdUnlockDialog")!!
        Taps.tap(dialog.requireView().findViewById(R.id.fl_buy_vip))
        // started() fails the test unless VipActivity was started.
        started(main, VipActivity::class.java)
        // The dialog must be dismissed once the VIP screen opens, and since nothing was bought the
        // journey stays locked.
        idleUntil { !dialog.isAdded }
        assertFalse(RewardAdUnlockManager.isJourneyUnlocked(journey))
    }
}
