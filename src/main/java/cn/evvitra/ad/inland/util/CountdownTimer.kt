package cn.evvitra.ad.inland.util

/** CountdownTimerHelper with Kotlin's named and default arguments (one tick a second). */
class CountdownTimer(totalTimeMillis: Long, intervalMillis: Long = 1000L, onTick: (String) -> Unit, onFinish: () -> Unit) {
    private val helper = CountdownTimerHelper(totalTimeMillis, intervalMillis, onTick, onFinish)

    fun start() = helper.start()
    fun stop() = helper.stop()
    fun isRunning(): Boolean = helper.isRunning()
}
