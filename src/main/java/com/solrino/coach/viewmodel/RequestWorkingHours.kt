/*
 * Runs fetchWorkingHours on the IO dispatcher so the network call stays off the calling thread.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.WorkHour
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.requestWorkingHours(): ZMResponse<List<WorkHour>?> =
    withContext(Dispatchers.IO) {
        fetchWorkingHours()
    }
