/*
 * Robolectric tests of the message screens against StubServer, which is started once for the
 * class. Each test signs in through MainActivityTest's helpers, which also give the token for
 * direct server calls. Journeys uploaded for that user add review messages next to a welcome
 * message. MsgActivity holds one MsgFragment per tab, told apart by type. Tests find the fragment,
 * wait for rows in its RecyclerView, tap them and follow the started Intent into
 * MsgDetailActivity. Reads, deletes and paging are then checked on the server by matching the JSON
 * text that call returns.
 */
package com.solrino.coach.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer.call
import com.solrino.coach.MainActivityTest.Companion.idleUntil
import com.solrino.coach.MainActivityTest.Companion.signIn
import com.solrino.coach.MainActivityTest.Companion.uploadJourney
import android.widget.TextView
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitThat
import com.google.android.material.tabs.TabLayout
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.MainActivity
import com.solrino.coach.fragments.MsgFragment
import androidx.fragment.app.DialogFragment
import com.velviren.core.widget.ProgressDialog
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MsgActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    @Test
    fun readingAMessageOpensItAndMarksItReadOnTheServer() {
        // The second element of the pair is the token, used for direct server calls below.
        val token = signIn().second
        uploadJourney(token, "2026-12-03 08:00:00", 4200) // its review comes first, above the welcome message
        val activity = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        // The type-0 fragment lists messages of every type; setup has already created its view.
        val all = activity.supportFragmentManager.fragments.first { it is MsgFragment && it.type == 0 }
        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_msg)
        // Rows bind only after the list loads, so position 0 appears once data arrives.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }

        // The click both opens the detail and reports the message as read to the server.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root_msg).performClick()

        // An unread count of 1 shows that the server recorded the read; the JSON is matched as
        // text, spacing included.
        idleUntil { call(token, "api/app/userMsg/getNumCount", null).contains("\"unreadMsgCount\": 1") }
        // the row is bound again on the list's next layout, which may come after the server's answer
        idleUntil { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_msg_red).visibility == View.GONE }
        // nextStartedActivity takes the Intent started by the row click.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MsgDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(MsgDetailActivity::class.java, opened).setup().get()
        // The uploaded 4200 is shown as 4.20 kilometres, so the distance is treated as metres and
        // shown with two decimals.
        assertEquals("4.20公里", detail.findViewById<TextView>(R.id.tv_distance_content).text.toString())
    }

    @Test
    fun theListRefreshesThenLoadsItsSecondPage() {
        val token = signIn().second
        // 21 uploads, each with its own start time from the format, give 21 reviews; with the
        // welcome message that makes 22 messages.
        repeat(21) { uploadJourney(token, "2026-11-%02d 08:00:00".format(it + 1), 1000) }
        val activity = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        val all = activity.supportFragmentManager.fragments.first { it is MsgFragment && it.type == 0 }
        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_msg)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.size == 20 } // the first page, asked for by the refresh layout's listener
        // Scrolling to the last row of the first page triggers the adapter's load-more.
        list.scrollToPosition(19)
        idleUntil { adapter.data.size == 22 } // the rest, asked for by the adapter's load-more
        list.scrollToPosition(22) // the footer says there is no more
        // Position 22 is the footer row after the 22 messages; the wait ends once it is bound and
        // shown.
        idleUntil { list.findViewHolderForAdapterPosition(22)?.itemView?.findViewById<TextView>(R.id.tv_prompt)?.isShown == true }
        assertEquals("没有更多了", list.findViewHolderForAdapterPosition(22)!!.itemView.findViewById<TextView>(R.id.tv_prompt).text.toString())
    }

    @Test
    fun announcementsHaveTheirTabWithItsCountAndOpen() {
        uploadJourney(signIn().second, "2026-12-06 08:00:00", 2000) // a journey review besides the welcome message
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        Taps.tap(main.findViewById(R.id.item_mine))
        idleUntil { TripContext.INSTANCE.totalCount == 2 } // Me asks for the counts
        Taps.tap(main.findViewById(R.id.iv_msg))
        val activity = Robolectric.buildActivity(MsgActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Each tab's custom view has its own count label.
        val counts = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_msg_count) }
        // 全部, 行程点评, 天气预警 (none), 系统消息 (the welcome), 公告 (the stand-in's one announcement), each read whole
        assertEquals(listOf("2", "1", "", "1", "1"), counts.map { if (it.isShown) it.text.toString() else "" })
        // Every shown count must fit in its label's width after padding, so no digit is cut off.
        counts.filter { it.isShown }.forEach { assertTrue(it.width - it.totalPaddingLeft - it.totalPaddingRight >= it.paint.measureText(it.text.toString())) }

        // Tab 4 holds the announcements.
        Taps.tap(tabs.getTabAt(4)!!.view)
        // A tab's fragment is resumed only after its tab is selected, so the test waits for the
        // type-4 fragment to be resumed.
        awaitThat { activity.supportFragmentManager.fragments.any { it is MsgFragment && it.type == 4 && it.isResumed } }
        val list = activity.supportFragmentManager.fragments.first { it is MsgFragment && it.type == 4 }.requireView().findViewById<RecyclerView>(R.id.rv_msg)
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("服务公告", row.findViewById<TextView>(R.id.tv_msg_title).text.toString())
        Taps.tap(row.findViewById(R.id.root_msg))
        val detail = Robolectric.buildActivity(MsgDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("服务公告", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_delete).visibility) // an announcement is not the user's to delete
    }

    @Test
    fun deletingAMessageShowsTheProgressAndClosesTheDetail() {
        val token = signIn().second
        // This user has only the welcome message, so position 0 is that message.
        val activity = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.fragments.first { it is MsgFragment && it.type == 0 }.requireView().findViewById<RecyclerView>(R.id.rv_msg)
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true } // the welcome message
        Taps.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.root_msg))
        val detail = Robolectric.buildActivity(MsgDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Delete first opens a confirmation dialog tagged DeleteMessageDialog; its right button
        // confirms.
        Taps.tap(detail.findViewById(R.id.tv_delete))
        val confirm = (detail.supportFragmentManager.findFragmentByTag("DeleteMessageDialog") as DialogFragment).requireDialog()
        Taps.tap(confirm.findViewById(R.id.fl_right))
        // While the delete request runs, the progress dialog is the latest dialog, and its message
        // must fit its width.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        val words = progress.findViewById<TextView>(com.velviren.core.R.id.mMessageView)
        assertEquals("加载中...", words.text.toString())
        assertTrue(words.width >= words.paint.measureText(words.text.toString()))
        // The detail closes when the server answers, and the success toast follows.
        awaitThat { detail.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(call(token, "api/app/userMsg/pageMsg", "{}").contains("\"total\": 0")) // the welcome message is gone
    }

    @Test
    fun journeyReviewAndSystemTabsListOnlyTheirOwnMessages() {
        uploadJourney(signIn().second, "2026-12-05 08:00:00", 2000) // a journey review besides the welcome message
        val activity = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        // Tab position equals fragment type here, so getTabAt(type) selects the fragment of that
        // type.
        for (type in listOf(1, 3)) {
            activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(type)!!.select()
            awaitThat { activity.supportFragmentManager.fragments.any { it is MsgFragment && it.type == type && it.isResumed } }
            val tab = activity.supportFragmentManager.fragments.first { it is MsgFragment && it.type == type }
            val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_msg).adapter as BaseQuickAdapter<*, *>
            awaitThat { list.data.isNotEmpty() }
            // Each message in the tab must have its tab's msgType; the server holds both a review
            // and a welcome message, so a mixed list would fail here.
            assertEquals(listOf(type), list.data.map { (it as MessageBean).msgType })
        }
    }
}
