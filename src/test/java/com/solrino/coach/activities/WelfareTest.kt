/*
 * Drives the point tasks, point mall, wallet, prizes and points-detail screens against StubServer,
 * signing in a new user with a random number before each test so the balance starts at 0. Points
 * come either from a journey with no risky events or from friends who log in with the user's
 * invite code, and they are claimed through the screens or directly through PointService. Results
 * are read back from the screen, from toasts, or from the server through PointService. A test that
 * opens the tasks screen keeps its controller so @After can pause, stop and destroy it. Every test
 * also fails afterwards if the main thread raised anything while it ran.
 */
package com.solrino.coach.activities

import android.view.KeyEvent
import app.dallatra.com.testing.awaitThat as idleUntil
import app.dallatra.com.testing.StubServer
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.model.PointClaimRequest
import com.solrino.coach.model.PointGoods
import com.solrino.coach.model.PointService
import com.solrino.coach.dialogs.CommonMessageDialog
import com.solrino.coach.dialogs.WelfareDetailDialog
import com.solrino.coach.utils.NetWorkUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Point tasks and the point mall against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelfareTest {
    companion object {
        /**
         * The server is started once for the whole class, and each test then signs its own user in
         * on it.
         */
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    /**
     * The token of this test's user; inviteFriends sets it back as the app's token after the
     * friends have logged in.
     */
    private lateinit var token: String
    /** The tasks screen a test opened. */
    private var tasksScreen: ActivityController<WelfareTasksActivity>? = null
    /** What the main thread raised (a coroutine's failure there is only printed otherwise). */
    private val raised = mutableListOf<Throwable>()

    @Before
    fun signIn() {
        token = StubServer.signIn("13783${(100000..999999).random()}")
        // Collects errors instead of letting them be printed, so that leave can fail the test on
        // them.
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> raised += error }
    }

    /**
     * The tasks screen is left as a person leaves it: a screen still resumed would go on following the point
     * changes of the next tests, in a window manager that Robolectric has renewed for them.
     */
    @After
    fun leave() {
        // Skipped when the test opened no tasks screen; each step runs the lifecycle step a
        // person's leaving would.
        tasksScreen?.pause()?.stop()?.destroy()
        // Cleared before the assertion, so a failing assertion still leaves the thread without
        // this handler.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), raised)
    }

    /**
     * setup() runs create, start and resume; keeping the controller lets leave end the screen
     * afterwards.
     */
    private fun openTasks() = Robolectric.buildActivity(WelfareTasksActivity::class.java).setup().also { tasksScreen = it }.get()

    @Test
    fun claimingASafeJourneyTaskAddsItsPoints() {
        // A journey with no risky events scores 100, which makes the safe-journey task claimable.
        StubServer.call(token, "api/app/journey/insertJourney", """{"startTime":"2026-12-01 08:00:00","endTime":"2026-12-01 08:30:00"}""")

        val activity = openTasks()
        val points = activity.findViewById<android.widget.TextView>(app.dallatra.com.R.id.tv_points)
        // Waits for the first balance load, so the later change to "10" can only come from the
        // claim.
        idleUntil { points.text == "0" }
        // Child 0 of the task list is the safe-journey task, which the clean journey above has
        // made claimable.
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
        // The first coupon's tile is disabled while the balance is 0; the test then opens the
        // confirmation directly to get past it.
        assertFalse(grid.getChildAt(0).isEnabled)

        // Confirmed anyway: the server refuses and the balance stays.
        val goods: PointGoods = runBlocking { PointService.requireData(PointService.api.goods()) }.goods[0]
        activity.showExchangeConfirm(goods)
        (activity.supportFragmentManager.findFragmentByTag("WelfareExchangeConfirm") as CommonMessageDialog)
            .requireView().findViewById<android.view.View>(app.dallatra.com.R.id.btn_confirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast())
        // The refused exchange leaves the server's balance at 0.
        assertEquals(0, runBlocking { PointService.requireData(PointService.api.balance()) }.balance)
    }

    private fun inviteFriends(count: Int) {
        // Each friend logs in with this user's invite code, which records them as an invitee of
        // this user.
        val code = runBlocking { PointService.requireData(PointService.api.invite()) }.inviteCode
        repeat(count) { StubServer.login("13784${(100000..999999).random()}", code) }
        // Sets this user's token again so the screens and PointService calls that follow act for
        // the inviter.
        TripContext.INSTANCE.setToken(token)
    }

    /**
     * Null when the detail dialog is closed or has no view yet, which is what the claim loop waits
     * for.
     */
    private fun detailView(activity: WelfareTasksActivity) =
        (activity.supportFragmentManager.findFragmentByTag("WelfareDetailDialog") as? WelfareDetailDialog)?.view

    /** The first enabled claim button of the open task detail. */
    private fun claimButton(activity: WelfareTasksActivity): android.widget.Button? {
        val root = detailView(activity)
        // Collects every Button under the view, depth first; a view that is neither a Button nor a
        // group adds nothing.
        fun buttons(v: android.view.View?): List<android.widget.Button> = when (v) {
            is android.widget.Button -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
            else -> emptyList()
        }
        return buttons(root).firstOrNull { it.text == "领取" && it.isEnabled }
    }

    @Test
    fun threeInviteRewardsClaimedOneByOneInTheTaskDetailAddTheirPoints() {
        // Three invitees give three rewards of 50 each, so the balance goes 50, 100 and then 150.
        inviteFriends(3)
        val activity = openTasks()
        val points = activity.findViewById<android.widget.TextView>(app.dallatra.com.R.id.tv_points)
        idleUntil { points.text == "0" }
        // Each claim in its own opening of the detail, closed in between by its 关闭 word or by back.
        for (balance in listOf("50", "100", "150")) {
            // Child 1 of the task list is the invite task; it is looked up again on each round
            // after the list may have redrawn.
            val invite = activity.findViewById<android.view.ViewGroup>(app.dallatra.com.R.id.task_list).getChildAt(1)
            Taps.tap(invite.findViewById(app.dallatra.com.R.id.btn_action))
            // Waits until the reopened detail shows a claim button that is still enabled.
            idleUntil { claimButton(activity) != null }
            Taps.tap(claimButton(activity)!!)
            idleUntil { points.text == balance }
            val detail = detailView(activity)!!
            if (balance == "100") {
                // The second round closes the detail with a back key press (down, then up) on the
                // dialog's window; the other rounds tap its 关闭 text.
                for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) detail.rootView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            } else {
                Taps.tap(texts(detail, "关闭").single())
            }
            // The detail must be gone before the next round opens it again, or detailView would
            // still find the old one.
            idleUntil { detailView(activity) == null }
        }
    }

    @Test
    fun offlineMyPrizesRetryClosesItsProgressOnceLoaded() {
        val connectivity = shadowOf(NetWorkUtils.getConnectivityManager())
        // The connected network is saved before it is cleared, so it can be restored before the
        // retry.
        val online = NetWorkUtils.getConnectivityManager().activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        // The retry icon shows once the wallet has found no network.
        idleUntil { activity.findViewById<android.view.View>(app.dallatra.com.R.id.iv_status_retry)?.isShown == true }
        connectivity.setActiveNetworkInfo(online)
        Taps.tap(activity.findViewById(app.dallatra.com.R.id.iv_status_retry))
        // The dialog shown by the retry tap is taken as its progress dialog; it must be closed
        // once the reload ends.
        val progress = ShadowDialog.getLatestDialog()
        // a new user has no prizes: the reload ends on the empty state's words
        idleUntil { activity.findViewById<android.widget.TextView>(app.dallatra.com.R.id.iv_status_text).text.toString() == "暂无数据" }
        assertFalse(progress.isShowing)
    }

    @Test
    fun pointsFromTwoInvitedFriendsBuyACouponThatShowsInMyPrizes() {
        // Two invitees at 50 points each give 100 points, which makes the first coupon affordable.
        inviteFriends(2)
        runBlocking {
            for (friend in PointService.requireData(PointService.api.invite()).invitees) {
                // Each invitee's reward is claimed through PointService directly, without opening
                // the tasks screen.
                PointService.requireData(PointService.api.claim(PointClaimRequest(2, friend.userId)))
            }
        }
        val activity = Robolectric.buildActivity(WelfareMallActivity::class.java).setup().get()
        val grid = activity.findViewById<android.view.ViewGroup>(app.dallatra.com.R.id.coupon_grid)
        // An enabled tile means the balance has loaded and covers the coupon's price.
        idleUntil { grid.childCount > 0 && grid.getChildAt(0).isEnabled }
        grid.getChildAt(0).performClick()
        (activity.supportFragmentManager.findFragmentByTag("WelfareExchangeConfirm") as CommonMessageDialog)
            .requireView().findViewById<android.view.View>(app.dallatra.com.R.id.btn_confirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())

        val prizes = Robolectric.buildActivity(CouponPrizesActivity::class.java).setup().get()
        val list = prizes.findViewById<androidx.recyclerview.widget.RecyclerView>(app.dallatra.com.R.id.rv_wallet)
        // The bought coupon must appear as the first entry of the prizes list.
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
        inviteFriends(2)
        runBlocking {
            for (friend in PointService.requireData(PointService.api.invite()).invitees) {
                PointService.requireData(PointService.api.claim(PointClaimRequest(2, friend.userId)))
            }
        }
        val tasks = openTasks()
        Taps.tap(tasks.findViewById(app.dallatra.com.R.id.btn_points_detail))
        // Robolectric does not launch the started activity itself, so it is built from the intent
        // the tasks screen sent.
        val detail = Robolectric.buildActivity(WelfarePointsActivity::class.java, shadowOf(tasks).nextStartedActivity).setup().get()
        val entries = detail.findViewById<android.view.ViewGroup>(app.dallatra.com.R.id.points_entries)
        // There are two invite entries, one for each claimed invitee; each must be shown with a
        // width.
        idleUntil { texts(entries, "邀请好友").size == 2 }
        for (entry in texts(entries, "邀请好友")) assertTrue(entry.isShown && entry.width > 0)

        // The exchange tab has no entries for this user, so it must show its empty-record text.
        Taps.tap(texts(detail.findViewById(app.dallatra.com.R.id.points_tabs), "兑换").single())
        idleUntil { texts(entries, "暂无记录").isNotEmpty() }
        Taps.tap(detail.findViewById<android.widget.TextView>(app.dallatra.com.R.id.btn_prizes))
        assertEquals(CouponPrizesActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePointsDetailsBackWordCloses() {
        val detail = Robolectric.buildActivity(WelfarePointsActivity::class.java).setup().get()
        // The 返回 text in the title bar finishes the screen when tapped.
        Taps.tap(texts(detail.findViewById(app.dallatra.com.R.id.detail_titles), "返回").single())
        assertTrue(detail.isFinishing)
    }
}
