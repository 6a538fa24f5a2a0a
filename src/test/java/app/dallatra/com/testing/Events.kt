package app.dallatra.com.testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

private object None

/** The next value of [flow], idling the main looper while the app's coroutines and the server answer. */
@Suppress("UNCHECKED_CAST")
fun <T> awaitEvent(flow: Flow<T>, seconds: Int = 15): T {
    var result: Any? = None
    val job = CoroutineScope(Dispatchers.Unconfined).launch { result = flow.first() }
    repeat(seconds * 20) {
        if (result !== None) return result as T
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    job.cancel()
    throw AssertionError("no event within $seconds s")
}

/** Idles the main looper until [condition] holds (lists whose layouts give them no room are read from their adapters). */
fun awaitThat(seconds: Int = 15, condition: () -> Boolean) {
    repeat(seconds * 20) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("not so within $seconds s")
}
