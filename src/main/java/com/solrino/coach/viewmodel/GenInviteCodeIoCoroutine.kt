/*
 * Runs the invite-code request on the IO dispatcher and returns its response, so callers can
 * suspend without blocking the main thread.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GenInviteCodeIoCoroutine(
    private val model: CircleViewModel
) {
    suspend fun run(): ZMResponse<String> {
        return withContext(Dispatchers.IO) {
            GenInviteCodeRequestCoroutine(model).run()
        }
    }
}
