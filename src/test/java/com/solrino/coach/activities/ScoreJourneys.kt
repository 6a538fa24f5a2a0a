package com.solrino.coach.activities

import android.os.Looper
import app.dallatra.com.testing.StubServer
import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.UploadBean
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.util.Calendar

/**
 * Users and their journeys on the server stand-in. A journey goes to insertJourney as the app's upload sends it (its
 * UploadBean as JSON); the app's own upload call is not used because it logs through XLog, which the app never initialises.
 */
object ScoreJourneys {
    private var token = ""

    /** Signs a new user in and makes it the app's user; returns its token. */
    fun newUser(): String {
        StubServer.start()
        return StubServer.login("137" + (10000000..99999999).random()).also { use(it) }
    }

    fun use(token: String) {
        this.token = token
        TripContext.INSTANCE.setToken(token)
        TripContext.INSTANCE.setEnv("local")
    }

    /** Today at hh:mm, or the first of the month `monthsBack` months ago. */
    fun at(hour: Int, minute: Int, monthsBack: Int = 0): Calendar = Calendar.getInstance().apply {
        if (monthsBack > 0) { add(Calendar.MONTH, -monthsBack); set(Calendar.DAY_OF_MONTH, 1) }
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** A journey of `metres` starting at `start`, with one event per dangerousBehavior code given; the server's id. */
    fun upload(start: Calendar, metres: Double, vararg behaviours: Int): Int {
        val bean = UploadBean().apply {
            startTime = start.timeInMillis.toString()
            endTime = (start.timeInMillis + 20 * 60_000).toString()
            distance = metres
            totalDistance = metres
            detailDaoList = behaviours.map { code -> DangerousAddress().apply { dangerousBehavior = code; happenTime = startTime } }
        }
        val c = URL("http://127.0.0.1:${System.getProperty("http.proxyPort")}/api/app/journey/insertJourney")
            .openConnection(Proxy.NO_PROXY) as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.write(Gson().toJson(bean).toByteArray())
        return Gson().fromJson(c.inputStream.reader(), Map::class.java)["data"].let { (it as Double).toInt() }
    }

    fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("not within 15 s")
    }
}
