package com.solrino.coach.activities

import app.dallatra.com.testing.StubServer
import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.UploadBean
import com.google.gson.Gson
import java.util.Calendar

/**
 * Users and their journeys on the server stand-in. A journey goes to insertJourney as the app's upload sends it (its
 * UploadBean as JSON); the app's own upload call is not used because it logs through XLog, which the app never initialises.
 */
object ScoreJourneys {
    private var token = ""

    /** Signs a new user in and makes it the app's user (token and id, as LoginCodeActivity keeps them); returns its token. */
    fun newUser(): String {
        StubServer.start()
        val token = StubServer.login("137" + (10000000..99999999).random())
        use(token)
        TripContext.INSTANCE.setUserId((call("api/app/user/getUserInfo", null)["data"] as Map<*, *>)["id"].let { (it as Double).toInt() })
        return token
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
        return (call("api/app/journey/insertJourney", Gson().toJson(bean))["data"] as Double).toInt()
    }

    /** The server's answer (code, msg, data) to a POST of `json` (a GET when null) as the current user. */
    fun call(path: String, json: String?): Map<*, *> {
        return Gson().fromJson(StubServer.call(token, path, json), Map::class.java)
    }
}
