/*
 * Runs the remote algorithm config query on the IO dispatcher and returns its response, suspending
 * the caller until it completes.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchAlgorithmConfig(
    model: CactusViewModel
): ZMResponse<BaseAlgorithmConfig> = withContext(Dispatchers.IO) {
    queryAlgorithmConfigRemote(model)
}
