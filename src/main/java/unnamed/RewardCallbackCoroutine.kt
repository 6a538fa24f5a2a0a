/*
 * Builds a RewardReportSuspend request from the shared server config, version "v1" and the body,
 * and returns whatever executeSafely yields.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

/**
 * 激励视频回调上报
 */
suspend fun reportReward(body: RewardCallbackBody): Any? {
        val serverConfig = AppInitStore.getInstanceLazy().value
        val apiVersion = "v1"
        return executeSafely(
            RewardReportSuspend(
                serverConfig,
                apiVersion,
                body,
                null
            )
        )
}
