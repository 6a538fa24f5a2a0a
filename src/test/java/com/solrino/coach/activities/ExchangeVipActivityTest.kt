package com.solrino.coach.activities

import android.os.Looper
import app.dallatra.com.testing.StubServer
import com.gyf.cactus.core.manager.MainManager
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
    fun aBadExchangeCodeIsRefused() {
        StubServer.signIn("1360000${(1000..9999).random()}")
        val activity = Robolectric.buildActivity(ExchangeVipActivity::class.java).setup().get()
        val field = activity.mViewBinding.evInvite
        assertTrue(field.isShown && field.width > field.height && field.hint.isNotEmpty())
        field.setText("NOT-A-CODE")
        assertEquals("立即兑换", activity.mViewBinding.btnConfirm.text.toString())
        Taps.tap(activity.mViewBinding.btnConfirm)
        for (i in 1..300) {
            if (ShadowToast.getTextOfLatestToast() != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("兑换码无效或已被使用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(MainManager.isVip())
    }
}
