package cn.evvitra.ad.inland.util

import java.util.concurrent.Executor

/** Runs submitted tasks on the given executor. */
class TaskExecutor(private val executor: Executor) {
    fun submit(task: () -> Unit) {
        executor.execute(task)
    }
}
