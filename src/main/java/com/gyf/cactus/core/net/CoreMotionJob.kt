/*
 * Runs coreMotionRequest on the IO dispatcher, suspending the caller until its ZMResponse is
 * ready.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.CoreMotion
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CactusViewModel.coreMotionJob(): ZMResponse<CoreMotion> = withContext(Dispatchers.IO) {
    coreMotionRequest()
}
