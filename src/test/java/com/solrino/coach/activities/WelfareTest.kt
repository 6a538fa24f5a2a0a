package com.solrino.coach.activities

import app.dallatra.com.testing.awaitThat as idleUntil
import app.dallatra.com.testing.StubServer
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.model.PointClaimRequest
import com.solrino.coach.model.PointGoods
import com.solrino.coach.model.PointService
import com.solrino.coach.dialogs.CommonMessageDialog
import com.solrino.coach.dialogs.WelfareDetailDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Point tasks and the point mall against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelfareTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    private lateinit var token: String

    @Before
    fun signIn() {
        token = StubServer.signIn("13783${(100000..999999).random()}")
    }

    @Test
    fun claimingASafeJourneyTaskAddsItsPoints() {
        // A journey with no risky events scores 100, which makes the safe-journey task claimable.
        StubServer.call(token, "api/app/journey/insertJourney", """{"startTime":"2026-12-01 08:00:00","endTime":"2026-12-01 08:30:00"}""")

        val activity = Robolectric.buildActivity(WelfareTasksActivity::class.java).setup().get()
        val points = activity.findViewById<android.widget.TextView>(app.dallatra.com.R.id.tv_points)
        idleUntil { points.text == "0" }
        val safeJourney = activity.findViewById<android.view.ViewGroup>(app.dallatra.com.R.id.task_list).getChildAt(0)
        safeJourney.findViewById<android.view.View>(app.dallatra.com.R.id.btn_action).performClick()
        idleUntil { points.text == "10" }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anExchangeWithTooFewPointsIsRefused() {
        val activity = Robolectric.buildActivity(WelfareMallActivity::class.java).setup().get()
        val grid = activity.findViewById<android.view.ViewGroup>(app.dallatra.com.R.id.coupon_grid)
        idleUntil { grid.childCount > 0 }
        assertFalse(grid.getChildAt(0).isEnabled)

        // Confirmed anyway: the server refuses and the balance stays.
        val goods: PointGoods = runBlocking { PointService.requireData(PointService.api.goods()) }.goods[0]
        activity.showExchangeConfirm(goods)
        (activity.supportFragmentManager.findFragmentByTag("WelfareExchangeConfirm") as CommonMessageDialog)
            .requireView().findViewById<android.view.View>(app.dallatra.com.R.id.btn_confirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast())
        assertEquals(0, runBlocking { PointService.requireData(PointService.api.balance()) }.balance)
    }

    private fun inviteTwoFriends() {
        val code = runBlocking { PointService.requireData(PointService.api.invite()) }.inviteCode
        repeat(2) { StubServer.login("13784${(100000..999999).random()}", code) }
        TripContext.INSTANCE.setToken(token)
    }

    /** The first enabled claim button of the open task detail. */
    private fun claimButton(activity: WelfareTasksActivity): android.widget.Button? {
        val root = (activity.supportFragmentManager.findFragmentByTag("WelfareDetailDialog") as? WelfareDetailDialog)?.view
        fun buttons(v: android.view.View?): List<android.widget.Button> = when (v) {
            is android.widget.Button -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
            else -> emptyList()
        }
        return buttons(root).firstOrNull { it.text == "领取" && it.isEnabled }
    }

    @Test
    fun bothInviteRewardsClaimedInTheTaskDetailAddTheirPoints() {
        inviteTwoFriends()
        val activity = Robolectric.buildActivity(WelfareTasksActivity::class.java).setup().get()
        val points = activity.findViewById<android.widget.TextView>(app.dallatra.com.R.id.tv_points)
        idleUntil { points.text == "0" }
        val invite = activity.findViewById<android.view.ViewGroup>(app.dallatra.com.R.id.task_list).getChildAt(1)
        invite.findViewById<android.view.View>(app.dallatra.com.R.id.btn_action).performClick()
        for (balance in listOf("50", "100")) {
            idleUntil { claimButton(activity) != null }
            claimButton(activity)!!.performClick()
            idleUntil { points.text == balance }
        }
    }

    @Test
    fun pointsFromTwoInvitedFriendsBuyACouponThatShowsInMyPrizes() {
        inviteTwoFriends()
        runBlocking {
            for (friend in PointService.requireData(PointService.api.invite()).invitees) {
                PointService.requireData(PointService.api.claim(PointClaimRequest(2, friend.userId)))
            }
        }
        val activity = Robolectric.buildActivity(WelfareMallActivity::class.java).setup().get()
        val grid = activity.findViewById<android.view.ViewGroup>(app.dallatra.com.R.id.coupon_grid)
        idleUntil { grid.childCount > 0 && grid.getChildAt(0).isEnabled }
        grid.getChildAt(0).performClick()
        (activity.supportFragmentManager.findFragmentByTag("WelfareExchangeConfirm") as CommonMessageDialog)
            .requireView().findViewById<android.view.View>(app.dallatra.com.R.id.btn_confirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())

        val prizes = Robolectric.buildActivity(CouponPrizesActivity::class.java).setup().get()
        val list = prizes.findViewById<androidx.recyclerview.widget.RecyclerView>(app.dallatra.com.R.id.rv_wallet)
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(app.dallatra.com.R.id.coupon_name)?.text == "会员抵扣券" }
    }

    /** The shown texts under [view] that read [text]. */
    private fun texts(view: android.view.View, text: String): List<android.widget.TextView> = when (view) {
        is android.widget.TextView -> listOfNotNull(view.takeIf { it.text.toString() == text })
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), text) }
        else -> emptyList()
    }

    @Test
    fun thePointsDetailListsEveryEntryUnderItsTabs() {
        inviteTwoFriends()
        runBlocking {
            for (friend in PointService.requireData(PointService.api.invite()).invitees) {
                PointService.requireData(PointService.api.claim(PointClaimRequest(2, friend.userId)))
            }
        }
        val tasks = Robolectric.buildActivity(WelfareTasksActivity::class.java).setup().get()
        Taps.tap(tasks.findViewById(app.dallatra.com.R.id.btn_points_detail))
        val detail = Robolectric.buildActivity(WelfarePointsActivity::class.java, shadowOf(tasks).nextStartedActivity).setup().get()
        val entries = detail.findViewById<android.view.ViewGroup>(app.dallatra.com.R.id.points_entries)
        idleUntil { texts(entries, "邀请好友").size == 2 }
        for (entry in texts(entries, "邀请好友")) assertTrue(entry.isShown && entry.width > 0)

        Taps.tap(texts(detail.findViewById(app.dallatra.com.R.id.points_tabs), "兑换").single())
        idleUntil { texts(entries, "暂无记录").isNotEmpty() }
        Taps.tap(detail.findViewById<android.widget.TextView>(app.dallatra.com.R.id.btn_prizes))
        assertEquals(CouponPrizesActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePointsDetailsBackWordCloses() {
        val detail = Robolectric.buildActivity(WelfarePointsActivity::class.java).setup().get()
        Taps.tap(texts(detail.findViewById(app.dallatra.com.R.id.detail_titles), "返回").single())
        assertTrue(detail.isFinishing)
    }
}
