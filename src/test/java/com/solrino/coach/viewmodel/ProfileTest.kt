/*
 * Checks that profile edits made through UserViewModel are kept on the server. The test logs in by
 * putting a token from StubServer.login straight into TripContext, skipping the SMS code. It
 * changes the nickname and sex, logs in again, and reads the user info with a new model, so the
 * values can only come from the server.
 */
package com.solrino.coach.viewmodel

import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import cn.evvitra.ad.inland.ja.TripContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile as the Personal screens change it: nickname and sex are kept on the server across logins. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Starts the server once, before any test in the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StubServer.start()
    }

    @Test
    fun nicknameAndSexAreKeptAfterLoggingInAgain() {
        // No @Before sets the env here, so the test sets it itself before any request is made.
        TripContext.INSTANCE.env = "local"
        val phone = "13800000077"
        // The token is set before the model sends its first request.
        TripContext.INSTANCE.token = StubServer.login(phone)
        val model = UserViewModel()
        model.requestUpdateNickName("Driver77")
        assertTrue(awaitEvent(model.updateUserName.flow))
        // Sex is sent as the string "2" but read back as the number 2.
        model.requestUpdateSex("2")
        assertTrue(awaitEvent(model.updateSex.flow))

        // A second login replaces the token, and the new UserViewModel starts with none of the
        // first model's state.
        TripContext.INSTANCE.token = StubServer.login(phone)
        val again = UserViewModel() // the screens after logging in again
        again.getUserInfo()
        val info = awaitEvent(again.userInfo.flow)!!
        assertEquals("Driver77", info.nickName)
        assertEquals(2, info.sex)
    }
}
