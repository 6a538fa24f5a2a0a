/*
 * Checks phone login through LoginViewModel against StubServer, which is started once for the
 * class. The test asks for a code, reads the code the server sent from StubServer.code, tries a
 * code that differs from it, and then the real one. A failed login emits null on loginModel; a
 * successful one emits a login with an access token and stores the phone as the account in
 * TripContext.
 */
package com.solrino.coach.viewmodel

import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import cn.evvitra.ad.inland.ja.TripContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone login against the backend stand-in: the code the server sends logs in, a wrong one doesn't. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    /**
     * Starts the server once, before any test in the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StubServer.start()
    }

    @Before
    fun local() {
        // TripContext.INSTANCE is shared by the whole process, so the env is set again before
        // every test.
        TripContext.INSTANCE.env = "local"
    }

    @Test
    fun phoneLoginWithTheCodeTheServerSent() {
        val phone = "13800000001"
        val model = LoginViewModel()
        model.sendCode(phone)
        assertTrue(awaitEvent(model.smsCodeMode.flow))
        val code = StubServer.code(phone)
        // The wrong code is chosen so it can never equal the sent code: if the sent code is 111111
        // the test uses 222222, and otherwise it uses 111111.
        model.login(phone, if (code == "111111") "222222" else "111111")
        assertNull("a wrong code does not log in", awaitEvent(model.loginModel.flow))

        // The right code must log in on the same model after a failed try.
        model.login(phone, code)
        val login = awaitEvent(model.loginModel.flow)!!
        assertTrue(login.accessToken.isNotEmpty())
        assertEquals(phone, TripContext.INSTANCE.userAccount)
    }
}
