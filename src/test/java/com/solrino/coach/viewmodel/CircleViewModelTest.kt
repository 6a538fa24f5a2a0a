/*
 * Exercises circles with two users on StubServer, first through CircleViewModel and then through
 * the circle tab and its screens. Before each test, users is bumped to give the owner and the
 * member new phone numbers and tokens. The shared model sends whichever token was last set on
 * TripContext, so inviteCode(), join() and ownersMembers() each set theirs first. circleTab()
 * builds MainActivity for a token and opens the circle tab; pastTheGuide() taps away a first-visit
 * guide, and strip() waits for the member cells.
 */
package com.solrino.coach.viewmodel

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.MainActivity
import com.gyf.cactus.core.manager.MainManager
import com.solrino.coach.activities.CircleSettingActivity
import com.solrino.coach.activities.ScoreJourneys
import com.solrino.coach.activities.Taps
import com.solrino.coach.activities.UpdateCircleNameActivity
import com.solrino.coach.course.closesOnItsWord
import com.solrino.coach.dialogs.CircleInviteDialog
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.dialogs.VipTipsDialog
import com.solrino.coach.pay.VipActivity
import com.solrino.coach.fragments.CircleFragment
import com.solrino.coach.widget.InfoItemView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Two users on the server stand-in: A's first invite code makes A's circle, B joins with it. */
@RunWith(RobolectricTestRunner::class)
class CircleViewModelTest {
    companion object {
        /**
         * Counter shared by the class's tests. It is incremented once per test, so phone numbers
         * stay unique across the run.
         */
        var users = 1000
    }

    /**
     * Created on first use inside a test, after users() has run.
     */
    private val model by lazy { CircleViewModel() }
    private lateinit var owner: String
    private lateinit var member: String

    @Before
    fun users() {
        StubServer.start()
        TripContext.INSTANCE.setEnv("local")
        MainManager.userInfo = null
        // Prefix ++ makes both numbers use the new value. For example, users 1000 becomes 1001,
        // giving 13781001001 for the owner and 13782001001 for the member.
        owner = StubServer.login("1378100" + ++users)
        member = StubServer.login("1378200" + users)
    }

    private fun inviteCode(): String {
        TripContext.INSTANCE.setToken(owner)
        model.genInviteCode()
        return awaitEvent(model.inviteCodeModel.flow)!!
    }

    private fun join(code: String): Boolean {
        TripContext.INSTANCE.setToken(member)
        model.joinCircle(code)
        return awaitEvent(model.joinCircleModel.flow)
    }

    private fun ownersMembers(): List<com.gyf.cactus.core.net.driving.bean.CircleMember> {
        TripContext.INSTANCE.setToken(owner)
        model.requestCircleMember()
        // A missing answer counts as no members.
        return awaitEvent(model.circleMemberModel.flow)?.circleMembers.orEmpty()
    }

    @Test
    fun joinsWithTheCodeOnly() {
        val code = inviteCode()
        // The wrong code is chosen so that it always differs from the real one.
        assertFalse(join(if (code == "000000") "111111" else "000000"))
        assertTrue(join(code))
        // Two members: the owner and the user who joined.
        assertEquals(2, ownersMembers().size)
    }

    @Test
    fun ownerRemovesAMemberAndAMemberExits() {
        assertTrue(join(inviteCode()))
        // The joined member is the one who did not create the circle. The removal runs with the
        // owner's token, which ownersMembers() left set.
        val joined = ownersMembers().single { it.userId != it.createUserId }
        model.removeMember(joined.userId)
        assertTrue(awaitEvent(model.removeMemberModel.flow))
        assertEquals(1, ownersMembers().size)

        // The member joins again. join() leaves the member's token set, so exitCircle() runs as
        // the member.
        assertTrue(join(inviteCode()))
        model.exitCircle()
        assertTrue(awaitEvent(model.exitCircleModel.flow))
        assertEquals(1, ownersMembers().size)
    }

    @Test
    fun onlyTheOwnerDisbands() {
        assertTrue(join(inviteCode()))
        // The token is still the member's from join(), so this disband must fail and keep both
        // members.
        model.quitCircle(true)
        assertFalse(awaitEvent(model.disbandCircleModel.flow))
        assertEquals(2, ownersMembers().size)

        // ownersMembers() switched to the owner's token, so this disband succeeds and empties the
        // circle.
        model.quitCircle(true)
        assertTrue(awaitEvent(model.disbandCircleModel.flow))
        assertEquals(0, ownersMembers().size)
    }

    /** The circle tab of the user of [token], as MainActivity shows it. */
    private fun circleTab(token: String): CircleFragment {
        // MMKV is initialized before MainActivity is built.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        TripContext.INSTANCE.setToken(token)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setMenuItem(4) selects the circle tab, and the test then waits until the CircleFragment
        // has a view.
        main.setMenuItem(4)
        awaitThat { main.supportFragmentManager.fragments.filterIsInstance<CircleFragment>().singleOrNull()?.view != null }
        return main.supportFragmentManager.fragments.filterIsInstance<CircleFragment>().single()
    }

    /**
     * Counts the first group's entries of type 0; the tests compare this count with the number of
     * members.
     */
    private fun CircleFragment.shownMembers() = circleGroups?.firstOrNull()?.circles.orEmpty().count { it.type == 0 }

    @Test
    fun joiningOnTheCircleTabShowsTheMembersAndAWrongCodeSaysSo() {
        val code = inviteCode()
        val tab = circleTab(member)
        val input = tab.requireView().findViewById<EditText>(R.id.et_circle_code)
        input.setText(if (code == "000000") "111111" else "000000")
        tab.requireView().findViewById<View>(R.id.btn_join_circle).performClick()
        // The tab reports a bad code with the toast 邀请码无效.
        awaitThat { ShadowToast.getTextOfLatestToast() == "邀请码无效" }

        input.setText(code)
        tab.requireView().findViewById<View>(R.id.btn_join_circle).performClick()
        // With the right code, the tab lists both members.
        awaitThat { tab.shownMembers() == 2 }
    }

    @Test
    fun aMemberLeavesFromTheSettingsAndTheTabEmpties() {
        assertTrue(join(inviteCode()))
        val tab = circleTab(member)
        awaitThat { tab.shownMembers() == 2 }
        tab.requireView().findViewById<View>(R.id.iv_circle_setting).performClick()
        val settings = Robolectric.buildActivity(CircleSettingActivity::class.java,
            shadowOf(tab.requireActivity()).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.btn_exit_circle).performClick()
        awaitThat { settings.supportFragmentManager.findFragmentByTag("CommonDialogFragment")?.view != null }
        (settings.supportFragmentManager.findFragmentByTag("CommonDialogFragment") as CommonDialogFragment)
            .requireView().findViewById<View>(R.id.fl_right).performClick()
        // After the exit is confirmed, the member's tab shows its empty-circle view.
        awaitThat { tab.requireView().findViewById<View>(R.id.cl_no_member).visibility == View.VISIBLE }
    }

    @Test
    fun theOwnersSettingsShowTheOwnerAfterARename() {
        assertTrue(join(inviteCode()))
        val ownerId = ownersMembers().first().createUserId
        // The owner's id is set as the current user, and the settings must then show the owner as
        // circleMember.
        TripContext.INSTANCE.setUserId(ownerId!!)
        val tab = circleTab(owner)
        awaitThat { tab.shownMembers() == 2 }
        tab.requireView().findViewById<View>(R.id.iv_circle_setting).performClick()
        val settings = Robolectric.buildActivity(CircleSettingActivity::class.java,
            shadowOf(tab.requireActivity()).nextStartedActivity).setup().get()

        // The rename screen gets the old name in its intent and saves with layoutEnd. The settings
        // screen, still alive, must then show the new name.
        val rename = Robolectric.buildActivity(UpdateCircleNameActivity::class.java,
            Intent().putExtra("circleName", "我的圈子")).setup().get()
        rename.findViewById<EditText>(R.id.et_nickname).setText("驾校圈")
        rename.layoutEnd.performClick()
        awaitThat { settings.findViewById<InfoItemView>(R.id.circle_name).binding.tvInfo?.text == "驾校圈" }
        assertEquals(ownerId, settings.circleMember?.userId)
    }

    /** The tab as a person reaches it: past the guide that a first visit shows over it. */
    private fun CircleFragment.pastTheGuide() = apply {
        // ?.let makes this a no-op when no guide is shown.
        requireActivity().findViewById<View>(R.id.btn_circle_known)?.let { Taps.tap(it) }
    }

    /** The member strip of the tab (row 0) once [cells] of its cells are laid out. */
    private fun CircleFragment.strip(cells: Int): RecyclerView {
        val rows = requireView().findViewById<RecyclerView>(R.id.rv_circle)
        awaitThat {
            // Waits until the strip holds a holder at cells - 1, so cells 0 through cells - 1 can
            // all be read.
            rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_circle_member)
                ?.findViewHolderForAdapterPosition(cells - 1) != null
        }
        return rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rv_circle_member)
    }

    @Test
    fun threeMembersSitSideBySideWithTheTappedOnesInfoUnderTheStrip() {
        val code = inviteCode()
        assertTrue(join(code))
        // A third user joins with the same code, which makes three members.
        TripContext.INSTANCE.setToken(StubServer.login("1378300$users"))
        model.joinCircle(code)
        assertTrue(awaitEvent(model.joinCircleModel.flow))
        val tab = circleTab(owner).pastTheGuide()
        awaitThat { tab.shownMembers() == 3 }
        val strip = tab.strip(3)
        val cells = (0..2).map { strip.findViewHolderForAdapterPosition(it)!!.itemView }
        // Every cell lies within the strip's width, so the three cells sit side by side with none
        // overflowing.
        for (cell in cells) assertTrue(cell.isShown && cell.left >= 0 && cell.right <= strip.width)

        Taps.tap(cells[1])
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.rv_circle)
        // === checks that the adapter holds the very member object at index 1 of the first group;
        // the info row then appears at position 1.
        awaitThat { tab.circleAdapter.currentCircleMember === tab.circleGroups!![0].circles!![1] && rows.findViewHolderForAdapterPosition(1) != null }
        val info = rows.findViewHolderForAdapterPosition(1)!!.itemView
        // The info row starts exactly where the strip row ends and begins within the list's
        // visible height.
        assertEquals(rows.findViewHolderForAdapterPosition(0)!!.itemView.bottom, info.top)
        assertTrue(info.top < rows.height)
        awaitThat { info.findViewById<TextView>(R.id.tv_rank)?.let { it.isShown && it.width > 0 && it.text.startsWith("排名") } == true }
    }

    @Test
    fun theTabTellsTheDrivenTimeInHoursAndItsSettingsWordOpensTheSettings() {
        assertTrue(join(inviteCode()))
        ScoreJourneys.use(owner)
        ScoreJourneys.upload(ScoreJourneys.at(8, 0), 8000.0) // 20 minutes
        val tab = circleTab(owner).pastTheGuide()
        awaitThat { tab.shownMembers() == 2 }
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.rv_circle)
        // 20 minutes are 0.33 hours, shown with one decimal as 0.3小时, unlike the whole hours on
        // the route tab.
        awaitThat { rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_total_time)?.text?.toString() == "0.3小时" }

        // The settings word must read 设置 and open CircleSettingActivity.
        Taps.tap(tab.requireView().findViewById<TextView>(R.id.tv_circle_setting).also { assertEquals("设置", it.text.toString()) })
        assertEquals(CircleSettingActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAddCellOffersVipWithoutItAndTheCircleCodeWithIt() {
        assertTrue(join(inviteCode()))
        val tab = circleTab(owner).pastTheGuide()
        awaitThat { tab.shownMembers() == 2 }
        // With two members the strip has three cells; the third, at position 2, is the add cell.
        Taps.tap(tab.strip(3).findViewHolderForAdapterPosition(2)!!.itemView)
        // Without VIP the add cell opens VipTipsDialog. The first time the dialog is closed; the
        // second time its confirm button opens VipActivity.
        awaitThat { tab.childFragmentManager.findFragmentByTag("VipTipsDialog")?.view != null }
        closesOnItsWord(tab.childFragmentManager.findFragmentByTag("VipTipsDialog") as VipTipsDialog, R.id.ic_close)
        Taps.tap(tab.strip(3).findViewHolderForAdapterPosition(2)!!.itemView)
        awaitThat { tab.childFragmentManager.findFragmentByTag("VipTipsDialog")?.view != null }
        Taps.tap((tab.childFragmentManager.findFragmentByTag("VipTipsDialog") as VipTipsDialog).requireView().findViewById(R.id.btn_confirm))
        // Started intents are drained until VipActivity is found.
        assertTrue(generateSequence { shadowOf(tab.requireActivity()).nextStartedActivity }.any { it.component?.className == VipActivity::class.java.name })

        // paid by the tests' own stand-in of the payment service: the owner becomes a member
        val order = Regex("\"orderNo\": \"(\\d+)\"").find(StubServer.call(owner, "api/app/appAlipay/createOrder?memberId=1&type=1", null))!!.groupValues[1]
        StubServer.call(null, "api/app/appAlipay/notify", """{"out_trade_no":"$order","trade_status":"TRADE_SUCCESS"}""")
        UserViewModel().getUserInfo()
        awaitThat { MainManager.isVip() }
        // With VIP, the add cell opens CircleInviteDialog, which must show the tab's invite code.
        Taps.tap(tab.strip(3).findViewHolderForAdapterPosition(2)!!.itemView)
        awaitThat { tab.childFragmentManager.findFragmentByTag("CircleInviteDialog")?.view != null }
        val invite = tab.childFragmentManager.findFragmentByTag("CircleInviteDialog") as CircleInviteDialog
        assertEquals(tab.inviteCode, invite.requireView().findViewById<TextView>(R.id.tv_invite_code).text.toString())
        Taps.tap(invite.requireView().findViewById(R.id.fl_close))
        // The close control must remove the dialog.
        awaitThat { !invite.isAdded }
    }
}
