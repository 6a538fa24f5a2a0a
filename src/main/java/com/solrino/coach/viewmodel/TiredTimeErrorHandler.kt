/*
 * Error callback that discards every throwable, so a failure has no effect.
 */
package com.solrino.coach.viewmodel

/**
 * 忽略请求错误
 */
internal object TiredTimeErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
