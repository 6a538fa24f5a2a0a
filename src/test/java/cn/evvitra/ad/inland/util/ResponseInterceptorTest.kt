package cn.evvitra.ad.inland.util

import android.app.Instrumentation
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import app.dallatra.com.testing.StubServer
import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.Cactus
import com.solrino.coach.App
import com.solrino.coach.activities.LoginActivity
import com.solrino.coach.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/** A token the server refuses (401) ends the login: it is cleared and the login screen opens. */
@RunWith(RobolectricTestRunner::class)
class ResponseInterceptorTest {

    @Test
    fun refusedTokenClearsTheLoginAndOpensLogin() {
        StubServer.start()
        TripContext.INSTANCE.env = "local"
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
        // The core keeps the context it was first registered with (an earlier test's application when another test
        // class of this run registered it first): the login screen is started through that context's instrumentation.
        val mainThread = ReflectionHelpers.getField<Any>((Cactus.instance.mContext as ContextWrapper).baseContext, "mMainThread")
        val instrumentation = ReflectionHelpers.callInstanceMethod<Instrumentation>(mainThread, "getInstrumentation")
        val next = ReflectionHelpers.callInstanceMethod<Intent>(Shadow.extract<Any>(instrumentation), "getNextStartedActivity")
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }
}
