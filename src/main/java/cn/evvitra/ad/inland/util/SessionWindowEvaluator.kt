/*
 * Measures, per session, how long each of three conditions has held without a break and returns
 * the index of the first one that has lasted windowMinutes. State is kept between calls, so
 * evaluate must be called repeatedly with rising timestamps for windows to accumulate.
 */
package cn.evvitra.ad.inland.util

/**
 * 记录三个条件各自持续成立的起始时间，返回第一个已持续 windowMinutes 分钟的条件下标。
 * 会话变化、时间回退或两次调用间隔超过 15 秒时重置所有窗口起始时间。
 */
internal class SessionWindowEvaluator {

    private var lastSession: String = ""
    private var lastTimeMillis: Long = -1L
    private val windowStartsMillis = longArrayOf(-1L, -1L, -1L)

    fun evaluate(
        session: String,
        sessionTimeMillis: Long,
        windowMinutes: Int,
        sceneCreateTimeActive: Boolean,
        timeRangeActive: Boolean,
        durationActive: Boolean
    ): Int? {
        // A first call, a session change, a clock going backwards or a gap over 15 seconds clears
        // every start, so a condition counts only while it is sampled continuously.
        if (session != lastSession ||
            lastTimeMillis < 0L ||
            sessionTimeMillis < lastTimeMillis ||
            sessionTimeMillis - lastTimeMillis > 15_000L
        ) {
            windowStartsMillis.fill(-1L)
            lastSession = session
        }
        lastTimeMillis = sessionTimeMillis

        // lastTimeMillis is already updated here, so a rejected call still counts as a sample for
        // the next gap check.
        if (windowMinutes !in 5..180 || session.isBlank()) {
            windowStartsMillis.fill(-1L)
            return null
        }

        val flags = booleanArrayOf(sceneCreateTimeActive, timeRangeActive, durationActive)
        for (i in windowStartsMillis.indices) {
            if (!flags[i]) {
                windowStartsMillis[i] = -1L
            } else if (windowStartsMillis[i] < 0L) {
                windowStartsMillis[i] = sessionTimeMillis
            }
        }

        return windowStartsMillis.indices.firstOrNull { i ->
            val start = windowStartsMillis[i]
            // With windowMinutes 5 and a start at 1,000, a call at 301,000 gives 300,000 ≥ 300,000
            // and that index is returned; when several qualify, the lowest index wins.
            start >= 0L && sessionTimeMillis - start >= windowMinutes * 60_000L
        }
    }
}
