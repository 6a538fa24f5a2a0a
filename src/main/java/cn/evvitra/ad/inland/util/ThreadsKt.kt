/*
 * Provides a ThreadLocal lookup that computes and stores a default, and a Thread builder that
 * applies only the settings it is given before optionally starting the thread. The suppressions
 * allow the internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.evvitra.ad.inland.util

@kotlin.internal.InlineOnly
inline fun <T> ThreadLocal<T>.getOrPut(default: () -> T): T {
    get()?.let {
        return it
    }
    return default().also { set(it) }
}

fun thread(
        start: Boolean = true,
        isDaemon: Boolean = false,
        contextClassLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon)
        thread.isDaemon = true
    if (priority > 0)
        thread.priority = priority
    if (name != null)
        thread.name = name
    if (contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    if (start)
        thread.start()
    return thread
}
