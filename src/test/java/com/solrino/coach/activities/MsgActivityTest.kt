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
import com.solrino.coach.fragments.MsgFragment
import org.junit.Assert.assertEquals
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
        val token = signIn().second
        uploadJourney(token, "2026-12-03 08:00:00", 4200) // its review comes first, above the welcome message
        val activity = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        val all = activity.supportFragmentManager.fragments.first { it is MsgFragment && it.type == 0 }
        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_msg)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root_msg).performClick()

        idleUntil { call(token, "api/app/userMsg/getNumCount", null).contains("\"unreadMsgCount\": 1") }
        // the row is bound again on the list's next layout, which may come after the server's answer
        idleUntil { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_msg_red).visibility == View.GONE }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MsgDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(MsgDetailActivity::class.java, opened).setup().get()
        assertEquals("4.20公里", detail.findViewById<TextView>(R.id.tv_distance_content).text.toString())
    }

    @Test
    fun theListRefreshesThenLoadsItsSecondPage() {
        val token = signIn().second
        repeat(21) { uploadJourney(token, "2026-11-%02d 08:00:00".format(it + 1), 1000) }
        val activity = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        val all = activity.supportFragmentManager.fragments.first { it is MsgFragment && it.type == 0 }
        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_msg)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.size == 20 } // the first page, asked for by the refresh layout's listener
        list.scrollToPosition(19)
        idleUntil { adapter.data.size == 22 } // the rest, asked for by the adapter's load-more
    }

    @Test
    fun journeyReviewAndSystemTabsListOnlyTheirOwnMessages() {
        uploadJourney(signIn().second, "2026-12-05 08:00:00", 2000) // a journey review besides the welcome message
        val activity = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        for (type in listOf(1, 3)) {
            activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(type)!!.select()
            awaitThat { activity.supportFragmentManager.fragments.any { it is MsgFragment && it.type == type && it.isResumed } }
            val tab = activity.supportFragmentManager.fragments.first { it is MsgFragment && it.type == type }
            val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_msg).adapter as BaseQuickAdapter<*, *>
            awaitThat { list.data.isNotEmpty() }
            assertEquals(listOf(type), list.data.map { (it as MessageBean).msgType })
        }
    }
}
