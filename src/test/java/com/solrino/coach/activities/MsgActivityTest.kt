package com.solrino.coach.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import com.solrino.coach.MainActivityTest.Companion.idleUntil
import com.solrino.coach.MainActivityTest.Companion.signIn
import app.dallatra.com.testing.StubServer
import com.solrino.coach.fragments.MsgFragment
import com.solrino.coach.viewmodel.MessageViewModel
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
        signIn()
        val activity = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        val all = activity.supportFragmentManager.fragments.first { it is MsgFragment && it.type == 0 }
        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_msg)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }

        list.getChildAt(0).findViewById<View>(R.id.root_msg).performClick()

        assertEquals(MsgDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val counts = MessageViewModel()
        idleUntil {
            counts.requestMessageNum()
            Thread.sleep(200)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            counts.messageNum.value == 0 && cn.evvitra.ad.inland.ja.TripContext.INSTANCE.totalCount == 0
        }
    }
}
