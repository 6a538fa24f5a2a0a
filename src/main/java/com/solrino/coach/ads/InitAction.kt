/*
 * Starts ad SDK initialization or queues the caller on it, based on the shared init state.
 */
package com.solrino.coach.ads

import android.content.Context

/**
 * 初始化广告 SDK 的实现。
 */
internal class InitAction(
    private val callback: ((Boolean) -> Unit)?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // READY answers true at once. INITIALIZING only queues the callback, so startInit is not
        // called twice. IDLE and FAILED queue it and set INITIALIZING before calling startInit, so
        // a failed init is retried.
        when (TosinAdManager.initState) {
            TosinAdManager.InitState.READY -> callback?.invoke(true)
            TosinAdManager.InitState.INITIALIZING -> if (callback != null) TosinAdManager.initCallbacks.add(callback)
            TosinAdManager.InitState.IDLE, TosinAdManager.InitState.FAILED -> {
                if (callback != null) TosinAdManager.initCallbacks.add(callback)
                TosinAdManager.initState = TosinAdManager.InitState.INITIALIZING
                // The application context is passed on rather than the caller's context, which may
                // be an Activity.
                val appContext = context.applicationContext
                TosinAdManager.startInit(appContext)
            }
        }
    }
}
