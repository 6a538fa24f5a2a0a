package com.solrino.coach.viewmodel

import android.os.Looper
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.App
import com.solrino.coach.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Phone login against the backend stand-in: the code the server sends logs in, a wrong one doesn't; a refused token logs out. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StubServer.start()
    }

    @Before
    fun local() {
        TripContext.INSTANCE.env = "local"
    }

    @Test
    fun phoneLoginWithTheCodeTheServerSent() {
        val phone = "13800000001"
        val model = LoginViewModel()
        model.sendCode(phone)
        assertTrue(awaitEvent(model.smsCodeMode.flow))
        val code = StubServer.code(phone)
        model.login(phone, if (code == "111111") "222222" else "111111")
        assertNull("a wrong code does not log in", awaitEvent(model.loginModel.flow))

        model.login(phone, code)
        val login = awaitEvent(model.loginModel.flow)!!
        assertTrue(login.accessToken.isNotEmpty())
        assertEquals(phone, TripContext.INSTANCE.userAccount)
    }

    @Test
    fun refusedTokenClearsTheLoginAndOpensLogin() {
        App.instance().startKeepLive()
        TripContext.INSTANCE.token = "expired-token"
        UserViewModel().getUserInfo()
        for (i in 0 until 100) {
            if (TripContext.INSTANCE.token.isEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", TripContext.INSTANCE.token)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }
}
